package io.element.android.x;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "ru.goga.chat.internal.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "gplay";
  public static final int VERSION_CODE = 202609210;
  public static final String VERSION_NAME = "26.09.2-goga.26";
  public static final String GIT_BRANCH_NAME = "codex/golos-galaktiki-resume-021";
  public static final String GIT_REVISION = "99e2e8de";
  public static final String SHORT_FLAVOR_DESCRIPTION = "G";
  public static final String FLAVOR_DESCRIPTION = "GooglePlay";
}
