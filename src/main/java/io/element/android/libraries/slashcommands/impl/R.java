package io.element.android.libraries.slashcommands.impl;

public final class R {
  private R() {}

  public static final class string {
    public static int common_spoiler;

    public static int slash_command_confetti;

    public static int slash_command_description_avatar;

    public static int slash_command_description_avatar_for_room;

    public static int slash_command_description_ban_user;

    public static int slash_command_description_crash_application;

    public static int slash_command_description_deop_user;

    public static int slash_command_description_devtools;

    public static int slash_command_description_discard_session;

    public static int slash_command_description_discard_session_not_handled;

    public static int slash_command_description_emote;

    public static int slash_command_description_ignore_user;

    public static int slash_command_description_invite_user;

    public static int slash_command_description_join_room;

    public static int slash_command_description_leave_room;

    public static int slash_command_description_lenny;

    public static int slash_command_description_nick;

    public static int slash_command_description_nick_for_room;

    public static int slash_command_description_op_user;

    public static int slash_command_description_plain;

    public static int slash_command_description_rainbow;

    public static int slash_command_description_rainbow_emote;

    public static int slash_command_description_remove_user;

    public static int slash_command_description_room_avatar;

    public static int slash_command_description_room_name;

    public static int slash_command_description_shrug;

    public static int slash_command_description_spoiler;

    public static int slash_command_description_table_flip;

    public static int slash_command_description_topic;

    public static int slash_command_description_unban_user;

    public static int slash_command_description_unflip;

    public static int slash_command_description_unignore_user;

    public static int slash_command_description_upgrade_room;

    public static int slash_command_description_whois;

    public static int slash_command_error;

    public static int slash_command_not_supported_in_threads;

    public static int slash_command_parameters_error;

    public static int slash_command_snow;

    public static int slash_command_unrecognized;

    static {
      R.string.common_spoiler = 2131886537;

      R.string.slash_command_confetti = 2131888096;

      R.string.slash_command_description_avatar = 2131888097;

      R.string.slash_command_description_avatar_for_room = 2131888098;

      R.string.slash_command_description_ban_user = 2131888099;

      R.string.slash_command_description_crash_application = 2131888100;

      R.string.slash_command_description_deop_user = 2131888101;

      R.string.slash_command_description_devtools = 2131888102;

      R.string.slash_command_description_discard_session = 2131888103;

      R.string.slash_command_description_discard_session_not_handled = 2131888104;

      R.string.slash_command_description_emote = 2131888105;

      R.string.slash_command_description_ignore_user = 2131888106;

      R.string.slash_command_description_invite_user = 2131888107;

      R.string.slash_command_description_join_room = 2131888108;

      R.string.slash_command_description_leave_room = 2131888109;

      R.string.slash_command_description_lenny = 2131888110;

      R.string.slash_command_description_nick = 2131888111;

      R.string.slash_command_description_nick_for_room = 2131888112;

      R.string.slash_command_description_op_user = 2131888113;

      R.string.slash_command_description_plain = 2131888114;

      R.string.slash_command_description_rainbow = 2131888115;

      R.string.slash_command_description_rainbow_emote = 2131888116;

      R.string.slash_command_description_remove_user = 2131888117;

      R.string.slash_command_description_room_avatar = 2131888118;

      R.string.slash_command_description_room_name = 2131888119;

      R.string.slash_command_description_shrug = 2131888120;

      R.string.slash_command_description_spoiler = 2131888121;

      R.string.slash_command_description_table_flip = 2131888122;

      R.string.slash_command_description_topic = 2131888123;

      R.string.slash_command_description_unban_user = 2131888124;

      R.string.slash_command_description_unflip = 2131888125;

      R.string.slash_command_description_unignore_user = 2131888126;

      R.string.slash_command_description_upgrade_room = 2131888127;

      R.string.slash_command_description_whois = 2131888128;

      R.string.slash_command_error = 2131888129;

      R.string.slash_command_not_supported_in_threads = 2131888130;

      R.string.slash_command_parameters_error = 2131888131;

      R.string.slash_command_snow = 2131888132;

      R.string.slash_command_unrecognized = 2131888133;
    }

    private string() {}
  }
}
