package io.element.android.libraries.textcomposer;

public final class R {
  private R() {}

  public static final class string {
    public static int a11y_composer_choose_emoji;

    public static int rich_text_editor_a11y_add_attachment;

    public static int rich_text_editor_bullet_list;

    public static int rich_text_editor_close_formatting_options;

    public static int rich_text_editor_code_block;

    public static int rich_text_editor_composer_caption_placeholder;

    public static int rich_text_editor_composer_encrypted_placeholder;

    public static int rich_text_editor_composer_placeholder;

    public static int rich_text_editor_composer_unencrypted_placeholder;

    public static int rich_text_editor_create_link;

    public static int rich_text_editor_edit_link;

    public static int rich_text_editor_format_action;

    public static int rich_text_editor_format_bold;

    public static int rich_text_editor_format_italic;

    public static int rich_text_editor_format_state_disabled;

    public static int rich_text_editor_format_state_off;

    public static int rich_text_editor_format_state_on;

    public static int rich_text_editor_format_strikethrough;

    public static int rich_text_editor_format_underline;

    public static int rich_text_editor_full_screen_toggle;

    public static int rich_text_editor_indent;

    public static int rich_text_editor_inline_code;

    public static int rich_text_editor_link;

    public static int rich_text_editor_numbered_list;

    public static int rich_text_editor_open_compose_options;

    public static int rich_text_editor_quote;

    public static int rich_text_editor_remove_link;

    public static int rich_text_editor_unindent;

    public static int rich_text_editor_url_placeholder;

    public static int screen_media_upload_preview_caption_warning;

    public static int screen_room_voice_message_tooltip;

    static {
      R.string.a11y_composer_choose_emoji = 2131886087;

      R.string.rich_text_editor_a11y_add_attachment = 2131887005;

      R.string.rich_text_editor_bullet_list = 2131887006;

      R.string.rich_text_editor_close_formatting_options = 2131887007;

      R.string.rich_text_editor_code_block = 2131887008;

      R.string.rich_text_editor_composer_caption_placeholder = 2131887009;

      R.string.rich_text_editor_composer_encrypted_placeholder = 2131887010;

      R.string.rich_text_editor_composer_placeholder = 2131887011;

      R.string.rich_text_editor_composer_unencrypted_placeholder = 2131887012;

      R.string.rich_text_editor_create_link = 2131887013;

      R.string.rich_text_editor_edit_link = 2131887014;

      R.string.rich_text_editor_format_action = 2131887015;

      R.string.rich_text_editor_format_bold = 2131887016;

      R.string.rich_text_editor_format_italic = 2131887017;

      R.string.rich_text_editor_format_state_disabled = 2131887018;

      R.string.rich_text_editor_format_state_off = 2131887019;

      R.string.rich_text_editor_format_state_on = 2131887020;

      R.string.rich_text_editor_format_strikethrough = 2131887021;

      R.string.rich_text_editor_format_underline = 2131887022;

      R.string.rich_text_editor_full_screen_toggle = 2131887023;

      R.string.rich_text_editor_indent = 2131887024;

      R.string.rich_text_editor_inline_code = 2131887025;

      R.string.rich_text_editor_link = 2131887026;

      R.string.rich_text_editor_numbered_list = 2131887027;

      R.string.rich_text_editor_open_compose_options = 2131887028;

      R.string.rich_text_editor_quote = 2131887029;

      R.string.rich_text_editor_remove_link = 2131887030;

      R.string.rich_text_editor_unindent = 2131887031;

      R.string.rich_text_editor_url_placeholder = 2131887032;

      R.string.screen_media_upload_preview_caption_warning = 2131887502;

      R.string.screen_room_voice_message_tooltip = 2131887897;
    }

    private string() {}
  }
}
