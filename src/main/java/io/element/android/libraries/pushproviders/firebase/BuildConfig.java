package io.element.android.libraries.pushproviders.firebase;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "io.element.android.libraries.pushproviders.firebase";
  public static final String BUILD_TYPE = "debug";
  public static final String PUSHER_HTTP_URL = "https://push.chat.example/_matrix/push/v1/notify";
}
