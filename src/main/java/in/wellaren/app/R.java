package in.wellaren.app;

public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background = 2131099762;
    public static int ks_push = 2131099763;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background = 2131230895;
    public static int ic_launcher_foreground = 2131230896;
    public static int ic_stat_ks = 2131230906;
    public static int splash = 2131230983;

    private drawable() {}
  }

  public static final class layout {
    public static int activity_main = 2131492893;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;
    public static int ic_launcher_foreground = 2131623937;
    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131820572;
    public static int custom_url_scheme = 2131820610;
    public static int gcm_defaultSenderId = 2131820628;
    public static int google_api_key = 2131820632;
    public static int google_app_id = 2131820633;
    public static int google_crash_reporting_api_key = 2131820634;
    public static int google_storage_bucket = 2131820635;
    public static int package_name = 2131820762;
    public static int project_id = 2131820768;
    public static int title_activity_main = 2131820784;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131886091;
    public static int AppTheme_NoActionBar = 2131886093;
    public static int AppTheme_NoActionBarLaunch = 2131886094;

    private style() {}
  }

  public static final class xml {
    public static int config = 2132017153;
    public static int file_paths = 2132017154;

    private xml() {}
  }
}
