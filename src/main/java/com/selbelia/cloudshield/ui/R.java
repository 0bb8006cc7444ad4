package com.selbelia.cloudshield.ui;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int yw_1222 = 2131231495;

    private drawable() {}
  }

  public static final class id {
    public static final int cardItemRootLayout = 2131296488;
    public static final int clAddDomainDomain = 2131296519;
    public static final int clLoginDomain = 2131296522;
    public static final int clUpdatePwdDomain = 2131296523;
    public static final int ctAddDomainTitle = 2131296581;
    public static final int ctAgreementTitle = 2131296582;
    public static final int ctDeviceTitle = 2131296583;
    public static final int ctOldPwd = 2131296584;
    public static final int ctUpdatePwdTitle = 2131296585;
    public static final int ct_verificationcod = 2131296611;
    public static final int ctchangepwdTitle = 2131296612;
    public static final int etAddDomainPwd = 2131296690;
    public static final int etAddDomainUserName = 2131296691;
    public static final int etNewpasswordName = 2131296692;
    public static final int etUpdatePwdPwd = 2131296693;
    public static final int img_error = 2131297010;
    public static final int ivAddDomainArrow = 2131297049;
    public static final int ivAddDomainDelete = 2131297050;
    public static final int ivAddDomainPwdIcon = 2131297051;
    public static final int ivErrorIcon = 2131297059;
    public static final int ivNewpasswordAgainIcon = 2131297063;
    public static final int ivNewpasswordIcon = 2131297064;
    public static final int ivOldpasswordIcon = 2131297065;
    public static final int ivUpdatePwdIcon = 2131297068;
    public static final int ivtvDomainArrow = 2131297166;
    public static final int ivtvVerificationCode = 2131297167;
    public static final int llNetFailLayout = 2131297221;
    public static final int llPopListLayout = 2131297222;
    public static final int ll_container = 2131297231;
    public static final int msc = 2131297329;
    public static final int pbLoading = 2131297426;
    public static final int poz_title = 2131297455;
    public static final int rcDeviceList = 2131297504;
    public static final int rcDoMainList = 2131297505;
    public static final int rcPopList = 2131297506;
    public static final int rlPopListLayout = 2131297551;
    public static final int tvAddDomainDomain = 2131297832;
    public static final int tvAddDomainSubmit = 2131297833;
    public static final int tvAddDomainTitle01 = 2131297834;
    public static final int tvAddDomainTitle02 = 2131297835;
    public static final int tvAddDomainTitle03 = 2131297836;
    public static final int tvDomain = 2131297841;
    public static final int tvDomainName = 2131297842;
    public static final int tvErrorText = 2131297843;
    public static final int tvHintPopCancel = 2131297844;
    public static final int tvHintPopConfirm = 2131297845;
    public static final int tvHintPopContent = 2131297846;
    public static final int tvHintPopLine = 2131297847;
    public static final int tvItemDeviceName = 2131297848;
    public static final int tvItemDeviceOsType = 2131297849;
    public static final int tvItemDeviceTime = 2131297850;
    public static final int tvItemDomainName = 2131297851;
    public static final int tvItemUpdatePwd = 2131297852;
    public static final int tvItemUserName = 2131297853;
    public static final int tvLoading = 2131297856;
    public static final int tvLoginDomain = 2131297857;
    public static final int tvLogoutCancel = 2131297858;
    public static final int tvLogoutConfirm = 2131297859;
    public static final int tvNetFailedReload = 2131297860;
    public static final int tvNewpasswordAgainName = 2131297861;
    public static final int tvOldpasswordName = 2131297862;
    public static final int tvPopListText = 2131297865;
    public static final int tvSubmitBtn = 2131297866;
    public static final int tvTitle01 = 2131297868;
    public static final int tvTitle03 = 2131297869;
    public static final int tvTitle04 = 2131297870;
    public static final int tvTitle05 = 2131297871;
    public static final int tvTitle4 = 2131297872;
    public static final int tvUpdatePwdSubmit = 2131297873;
    public static final int tvUpdatePwdTitle01 = 2131297874;
    public static final int tvUpdatePwdTitle02 = 2131297875;
    public static final int tvUpdatePwdTitle03 = 2131297876;
    public static final int tvUpdatePwdUserName = 2131297877;
    public static final int tvVerificationCode = 2131297878;
    public static final int tv_add_domain = 2131297881;
    public static final int tv_changepwd = 2131297911;
    public static final int tv_delete_device = 2131297931;
    public static final int tv_device_logintime = 2131297934;
    public static final int tv_device_name = 2131297935;
    public static final int tv_device_sys = 2131297936;
    public static final int tv_error_msg = 2131297943;
    public static final int tv_pwd_rule = 2131298006;
    public static final int tv_retry = 2131298016;
    public static final int webview = 2131298200;

    private id() {}
  }

  public static final class layout {
    public static final int activity_add_domain = 2131492909;
    public static final int activity_device_list = 2131492914;
    public static final int activity_domain_list = 2131492915;
    public static final int activity_forgotpwd = 2131492917;
    public static final int activity_update_pwd = 2131492925;
    public static final int adddomain_pop_layout = 2131492926;
    public static final int empty_items = 2131493106;
    public static final int home_hint_layout = 2131493156;
    public static final int item_adddomain_list = 2131493176;
    public static final int item_credible_device_list = 2131493179;
    public static final int item_device_list = 2131493180;
    public static final int item_device_title = 2131493181;
    public static final int item_domain_list = 2131493182;
    public static final int item_domain_title = 2131493183;
    public static final int item_login_list = 2131493187;
    public static final int item_logout_layout = 2131493188;
    public static final int login_pop_layout = 2131493200;
    public static final int pop_loading_layout = 2131493291;

    private layout() {}
  }

  public static final class raw {
    public static final int keep = 2131689488;

    private raw() {}
  }

  public static final class string {
    public static final int app_name_debug = 2131755082;
    public static final int app_name_release = 2131755083;
    public static final int camera_scan_tip = 2131755151;

    private string() {}
  }

  public static final class xml {
    public static final int file_paths = 2131951618;
    public static final int network_security_config = 2131951624;

    private xml() {}
  }
}
