package io.element.android.x;

public final class R {
  private R() {}

  public static final class color {
    public static int splashscreen_bg_dark;

    public static int splashscreen_bg_light;

    static {
      R.color.splashscreen_bg_dark = 2131100440;

      R.color.splashscreen_bg_light = 2131100441;
    }

    private color() {}
  }

  public static final class drawable {
    public static int goga_splash_logo;

    public static int transparent;

    static {
      R.drawable.goga_splash_logo = 2131230967;

      R.drawable.transparent = 2131231383;
    }

    private drawable() {}
  }

  public static final class string {
    public static int app_name;

    public static int login_redirect_scheme;

    static {
      R.string.app_name = 2131886323;

      R.string.login_redirect_scheme = 2131886781;
    }

    private string() {}
  }

  public static final class style {
    public static int Theme_ElementX;

    public static int Theme_ElementX_Splash;

    static {
      R.style.Theme_ElementX = 2131952244;

      R.style.Theme_ElementX_Splash = 2131952245;
    }

    private style() {}
  }

  public static final class xml {
    public static int automotive_app_desc;

    public static int backup_rules;

    public static int data_extraction_rules;

    public static int file_providers;

    public static int locales_config;

    public static int network_security_config;

    public static int shortcuts;

    static {
      R.xml.automotive_app_desc = 2132082688;

      R.xml.backup_rules = 2132082689;

      R.xml.data_extraction_rules = 2132082690;

      R.xml.file_providers = 2132082691;

      R.xml.locales_config = 2132082693;

      R.xml.network_security_config = 2132082694;

      R.xml.shortcuts = 2132082696;
    }

    private xml() {}
  }
}
