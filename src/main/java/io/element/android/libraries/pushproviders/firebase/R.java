package io.element.android.libraries.pushproviders.firebase;

public final class R {
  private R() {}

  public static final class string {
    public static int default_web_client_id;

    public static int firebase_database_url;

    public static int gcm_defaultSenderId;

    public static int google_api_key;

    public static int google_app_id;

    public static int google_crash_reporting_api_key;

    public static int google_storage_bucket;

    public static int project_id;

    public static int troubleshoot_notifications_test_firebase_availability_description;

    public static int troubleshoot_notifications_test_firebase_availability_failure;

    public static int troubleshoot_notifications_test_firebase_availability_success;

    public static int troubleshoot_notifications_test_firebase_availability_title;

    public static int troubleshoot_notifications_test_firebase_token_description;

    public static int troubleshoot_notifications_test_firebase_token_failure;

    public static int troubleshoot_notifications_test_firebase_token_success;

    public static int troubleshoot_notifications_test_firebase_token_title;

    static {
      R.string.default_web_client_id = 2131886617;

      R.string.firebase_database_url = 2131886751;

      R.string.gcm_defaultSenderId = 2131886754;

      R.string.google_api_key = 2131886758;

      R.string.google_app_id = 2131886759;

      R.string.google_crash_reporting_api_key = 2131886760;

      R.string.google_storage_bucket = 2131886761;

      R.string.project_id = 2131886998;

      R.string.troubleshoot_notifications_test_firebase_availability_description = 2131888262;

      R.string.troubleshoot_notifications_test_firebase_availability_failure = 2131888263;

      R.string.troubleshoot_notifications_test_firebase_availability_success = 2131888264;

      R.string.troubleshoot_notifications_test_firebase_availability_title = 2131888265;

      R.string.troubleshoot_notifications_test_firebase_token_description = 2131888266;

      R.string.troubleshoot_notifications_test_firebase_token_failure = 2131888267;

      R.string.troubleshoot_notifications_test_firebase_token_success = 2131888268;

      R.string.troubleshoot_notifications_test_firebase_token_title = 2131888269;
    }

    private string() {}
  }
}
