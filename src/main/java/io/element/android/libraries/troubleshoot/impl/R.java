package io.element.android.libraries.troubleshoot.impl;

public final class R {
  private R() {}

  public static final class string {
    public static int screen_push_history_title;

    public static int troubleshoot_notifications_screen_action;

    public static int troubleshoot_notifications_screen_action_again;

    public static int troubleshoot_notifications_screen_failure;

    public static int troubleshoot_notifications_screen_notice;

    public static int troubleshoot_notifications_screen_quick_fix_action;

    public static int troubleshoot_notifications_screen_success;

    public static int troubleshoot_notifications_screen_title;

    public static int troubleshoot_notifications_screen_waiting;

    static {
      R.string.screen_push_history_title = 2131887586;

      R.string.troubleshoot_notifications_screen_action = 2131888231;

      R.string.troubleshoot_notifications_screen_action_again = 2131888232;

      R.string.troubleshoot_notifications_screen_failure = 2131888233;

      R.string.troubleshoot_notifications_screen_notice = 2131888234;

      R.string.troubleshoot_notifications_screen_quick_fix_action = 2131888235;

      R.string.troubleshoot_notifications_screen_success = 2131888236;

      R.string.troubleshoot_notifications_screen_title = 2131888237;

      R.string.troubleshoot_notifications_screen_waiting = 2131888238;
    }

    private string() {}
  }
}
