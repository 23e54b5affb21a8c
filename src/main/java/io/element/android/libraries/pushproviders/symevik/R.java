package io.element.android.libraries.pushproviders.symevik;

public final class R {
  private R() {}

  public static final class plurals {
    public static int troubleshoot_notifications_test_unified_push_success;

    static {
      R.plurals.troubleshoot_notifications_test_unified_push_success = 2131755055;
    }

    private plurals() {}
  }

  public static final class string {
    public static int troubleshoot_notifications_test_unified_push_description;

    public static int troubleshoot_notifications_test_unified_push_failure;

    public static int troubleshoot_notifications_test_unified_push_title;

    static {
      R.string.troubleshoot_notifications_test_unified_push_description = 2131888278;

      R.string.troubleshoot_notifications_test_unified_push_failure = 2131888279;

      R.string.troubleshoot_notifications_test_unified_push_title = 2131888280;
    }

    private string() {}
  }
}
