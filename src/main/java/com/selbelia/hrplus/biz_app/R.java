package com.selbelia.hrplus.biz_app;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int umcsdk_check_image = 2131231429;

    public static final int umcsdk_uncheck_image = 2131231447;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int logo = 2131558541;

    public static final int logo_spring = 2131558544;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131755081;

    private string() {}
  }

  public static final class style {
    public static final int Theme_MyApplication = 2131821035;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    public static final int network_security_config = 2131951624;

    private xml() {}
  }
}
