package com.selbelia.hrplus.login;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int in_activity = 2130772013;

    public static final int out_activity = 2130772017;

    private anim() {
    }
  }

  public static final class attr {
    public static final int iv_hint = 2130969380;

    public static final int iv_mode = 2130969381;

    public static final int iv_right_img = 2130969382;

    public static final int iv_right_img_height = 2130969383;

    public static final int iv_right_img_width = 2130969384;

    private attr() {
    }
  }

  public static final class id {
    public static final int account = 2131296316;

    public static final int b_right = 2131296428;

    public static final int captcha = 2131296486;

    public static final int captcha_img = 2131296487;

    public static final int ed_content = 2131296674;

    public static final int et_phone_verify = 2131296705;

    public static final int iv_account = 2131297069;

    public static final int iv_captcha = 2131297085;

    public static final int iv_close = 2131297090;

    public static final int iv_logo = 2131297116;

    public static final int iv_privacy = 2131297133;

    public static final int iv_pwd = 2131297134;

    public static final int iv_right_img = 2131297140;

    public static final int iv_right_img1 = 2131297141;

    public static final int ll_privacy = 2131297247;

    public static final int mi_indicator = 2131297314;

    public static final int nsv_content = 2131297375;

    public static final int password = 2131297419;

    public static final int phone = 2131297432;

    public static final int returnId = 2131297535;

    public static final int tv_account_warn = 2131297880;

    public static final int tv_agree = 2131297885;

    public static final int tv_cancel = 2131297900;

    public static final int tv_content = 2131297921;

    public static final int tv_forgotpwd = 2131297952;

    public static final int tv_language = 2131297969;

    public static final int tv_login_type = 2131297974;

    public static final int tv_onekey = 2131297991;

    public static final int tv_privacy = 2131298003;

    public static final int tv_right_text = 2131298018;

    public static final int tv_submit = 2131298029;

    public static final int tv_title = 2131298052;

    public static final int tv_verify_code = 2131298073;

    public static final int vg_phone_verify = 2131298164;

    public static final int vg_pwd = 2131298166;

    public static final int web_container = 2131298199;

    private id() {
    }
  }

  public static final class layout {
    public static final int login_activity = 2131493196;

    public static final int login_dialog_privacy = 2131493197;

    public static final int login_oauth_root_view = 2131493198;

    public static final int login_onekey_privacy_title_layout = 2131493199;

    public static final int login_view_input = 2131493201;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int login_logo = 2131558536;

    public static final int login_privacy_check = 2131558537;

    public static final int login_privacy_uncheck = 2131558538;

    public static final int login_pwd_hide = 2131558539;

    public static final int login_pwd_show = 2131558540;

    private mipmap() {
    }
  }

  public static final class styleable {
    public static final int[] InputView = {
      2130969380, 2130969381, 2130969382, 2130969383
    , 2130969384};

    public static final int InputView_iv_hint = 0;

    public static final int InputView_iv_mode = 1;

    public static final int InputView_iv_right_img = 2;

    public static final int InputView_iv_right_img_height = 3;

    public static final int InputView_iv_right_img_width = 4;

    private styleable() {
    }
  }
}
