package com.selbelia.cloudshield;

public final class R {
  private R() {}

  public static final class color {
    public static final int c_666666 = 2131100379;

    public static final int c_386BD7 = 2131100378;

    public static final int black = 2131099763;
    public static final int purple_200 = 2131100293;
    public static final int purple_500 = 2131100294;
    public static final int purple_700 = 2131100295;
    public static final int teal_200 = 2131100350;
    public static final int teal_700 = 2131100351;
    public static final int white = 2131100377;

    private color() {}
  }

  public static final class drawable {
    public static final int tab_mine_unselect = 2131231510;

    public static final int tab_mine_select = 2131231509;

    public static final int tab_home_unselect = 2131231508;

    public static final int tab_home_select = 2131231507;

    public static final int open_pwd = 2131231506;

    public static final int mine_default_head = 2131231505;

    public static final int icon_no_data = 2131231504;

    public static final int icon_network_failed = 2131231503;

    public static final int icon_login_unselect = 2131231502;

    public static final int icon_login_select = 2131231501;

    public static final int icon_arrow_up = 2131231500;

    public static final int icon_arrow_down = 2131231499;

    public static final int close_pwd = 2131231498;

    public static final int yw_1222 = 2131231495;

    private drawable() {}
  }

  public static final class id {
    private id() {}
    public static final int wbAgreement = 2131298298;

    public static final int view_sk07 = 2131298297;

    public static final int view_sk06 = 2131298296;

    public static final int view_sk05 = 2131298295;

    public static final int view_sk04 = 2131298294;

    public static final int view_sk03 = 2131298293;

    public static final int view_sk02 = 2131298292;

    public static final int view_sk01 = 2131298291;

    public static final int vUpdateMiddleLine = 2131298290;

    public static final int vUpdateLine = 2131298289;

    public static final int tv_changepwd = 2131297911;

    public static final int tvVerificationCode = 2131297878;

    public static final int tvUpdateVersion = 2131298288;

    public static final int tvUpdatePwdUserName = 2131297877;

    public static final int tvUpdatePwdTitle03 = 2131297876;

    public static final int tvUpdatePwdTitle02 = 2131297875;

    public static final int tvUpdatePwdTitle01 = 2131297874;

    public static final int tvUpdatePwdSubmit = 2131297873;

    public static final int tvUpdatePopTitle = 2131298287;

    public static final int tvUpdatePopSubtitle = 2131298286;

    public static final int tvUpdatePopProgress = 2131298285;

    public static final int tvUpdatePopConfirm = 2131298284;

    public static final int tvUpdatePopCancel = 2131298283;

    public static final int tvUpdatePopBackground = 2131298282;

    public static final int tvUpdateContent = 2131298281;

    public static final int tvTitle4 = 2131297872;

    public static final int tvTitle06 = 2131298280;

    public static final int tvTitle05 = 2131297871;

    public static final int tvTitle04 = 2131297870;

    public static final int tvTitle03 = 2131297869;

    public static final int tvTitle01 = 2131297868;

    public static final int tvTabMineText = 2131298279;

    public static final int tvTabHomeText = 2131298278;

    public static final int tvSubmitBtn = 2131297866;

    public static final int tvPopListText = 2131297865;

    public static final int tvOldpasswordName = 2131297862;

    public static final int tvNotificationTitle = 2131298277;

    public static final int tvNotificationProgress = 2131298276;

    public static final int tvNewpasswordAgainName = 2131297861;

    public static final int tvNetFailedReload = 2131297860;

    public static final int tvMineVersionRed = 2131298275;

    public static final int tvMineVersion = 2131298274;

    public static final int tvMineUserName = 2131298273;

    public static final int tvMineUserId = 2131298272;

    public static final int tvMineLogout = 2131298271;

    public static final int tvMineDomain = 2131298270;

    public static final int tvMineDevice = 2131298269;

    public static final int tvMineDepartment = 2131298268;

    public static final int tvMineAbout = 2131298267;

    public static final int tvLogoutConfirm = 2131297859;

    public static final int tvLogoutCancel = 2131297858;

    public static final int tvLoginDomain = 2131297857;

    public static final int tvLoginBtn = 2131298266;

    public static final int tvLoginAgreement = 2131298265;

    public static final int tvLoginAgree = 2131298264;

    public static final int tvLoading = 2131297856;

    public static final int tvItemUserName = 2131297853;

    public static final int tvItemUpdatePwd = 2131297852;

    public static final int tvItemDomainName = 2131297851;

    public static final int tvItemDeviceTime = 2131297850;

    public static final int tvItemDeviceOsType = 2131297849;

    public static final int tvItemDeviceName = 2131297848;

    public static final int tvHomeTopHint = 2131298263;

    public static final int tvHomeScanHint = 2131298262;

    public static final int tvHomeNoData = 2131298261;

    public static final int tvHomeNetFailReload = 2131298260;

    public static final int tvHomeItemType = 2131298259;

    public static final int tvHomeItemIp = 2131298258;

    public static final int tvHomeItemDate = 2131298257;

    public static final int tvHomeHistoryTitle = 2131298256;

    public static final int tvHintPopLine = 2131297847;

    public static final int tvHintPopContent = 2131297846;

    public static final int tvHintPopConfirm = 2131297845;

    public static final int tvHintPopCancel = 2131297844;

    public static final int tvForgotPwd = 2131298255;

    public static final int tvErrorText = 2131297843;

    public static final int tvDomainName = 2131297842;

    public static final int tvDomainListAdd = 2131298254;

    public static final int tvDomain = 2131297841;

    public static final int tvAddDomainTitle03 = 2131297836;

    public static final int tvAddDomainTitle02 = 2131297835;

    public static final int tvAddDomainTitle01 = 2131297834;

    public static final int tvAddDomainSubmit = 2131297833;

    public static final int tvAddDomainDomain = 2131297832;

    public static final int refreshHeader = 2131298253;

    public static final int rcPopList = 2131297506;

    public static final int rcHomeHistory = 2131298252;

    public static final int rcDoMainList = 2131297505;

    public static final int rcDeviceList = 2131297504;

    public static final int pbUpdatePop = 2131298251;

    public static final int pbNotification = 2131298250;

    public static final int pbLoading = 2131297426;

    public static final int llNetFailLayout = 2131297221;

    public static final int llMineLayout = 2131298249;

    public static final int llHomeNetFail = 2131298248;

    public static final int llHomeLayout = 2131298247;

    public static final int ivtvVerificationCode = 2131297167;

    public static final int ivtvDomainArrow = 2131297166;

    public static final int ivUpdatePwdIcon = 2131297068;

    public static final int ivTabMine = 2131298246;

    public static final int ivTabHome = 2131298245;

    public static final int ivOldpasswordIcon = 2131297065;

    public static final int ivNewpasswordIcon = 2131297064;

    public static final int ivNewpasswordAgainIcon = 2131297063;

    public static final int ivMineVersionArrow = 2131298244;

    public static final int ivMineHead = 2131298243;

    public static final int ivMineArrow = 2131298242;

    public static final int ivLoginTick = 2131298241;

    public static final int ivLoginPwdIcon = 2131298240;

    public static final int ivLoginLogo = 2131298239;

    public static final int ivLoginDomainArrow = 2131298238;

    public static final int ivLoginDelete = 2131298237;

    public static final int ivHomeScanBtn = 2131298236;

    public static final int ivErrorIcon = 2131297059;

    public static final int ivAddDomainPwdIcon = 2131297051;

    public static final int ivAddDomainDelete = 2131297050;

    public static final int ivAddDomainArrow = 2131297049;

    public static final int historyRefreshLayout = 2131298235;

    public static final int flWebViewContainer = 2131298234;

    public static final int flContentLayout = 2131298233;

    public static final int etUpdatePwdPwd = 2131296693;

    public static final int etNewpasswordName = 2131296692;

    public static final int etLoginUserName = 2131298232;

    public static final int etLoginPwd = 2131298231;

    public static final int etAddDomainUserName = 2131296691;

    public static final int etAddDomainPwd = 2131296690;

    public static final int ctchangepwdTitle = 2131296612;

    public static final int ct_verificationcod = 2131296611;

    public static final int ctUpdatePwdTitle = 2131296585;

    public static final int ctOldPwd = 2131296584;

    public static final int ctMineTitle = 2131298230;

    public static final int ctHomeTitle = 2131298229;

    public static final int ctDeviceTitle = 2131296583;

    public static final int ctAgreementTitle = 2131296582;

    public static final int ctAddDomainTitle = 2131296581;

    public static final int clUpdatePwdDomain = 2131296523;

    public static final int clUpdateProgress = 2131298228;

    public static final int clUpdatePopBtn = 2131298227;

    public static final int clUpdateError = 2131298226;

    public static final int clNotificationProgress = 2131298225;

    public static final int clMineDomain = 2131298224;

    public static final int clMineDevice = 2131298223;

    public static final int clMineAbout = 2131298222;

    public static final int clLoginDomain = 2131296522;

    public static final int clHomeNetFail = 2131298221;

    public static final int clAddDomainDomain = 2131296519;

    public static final int btnEnvironment = 2131298220;

    public static final int bottomTabLayout = 2131298219;

  }

  public static final class layout {
    private layout() {}
    public static final int update_popwin_layout = 2131493393;

    public static final int update_notification_view = 2131493392;

    public static final int pop_loading_layout = 2131493291;

    public static final int msg_notification_view = 2131493391;

    public static final int login_pop_layout = 2131493200;

    public static final int item_skeleton = 2131493390;

    public static final int item_logout_layout = 2131493188;

    public static final int item_login_list = 2131493187;

    public static final int item_history_list = 2131493389;

    public static final int item_footview = 2131493388;

    public static final int item_domain_list = 2131493182;

    public static final int item_device_list = 2131493180;

    public static final int item_adddomain_list = 2131493176;

    public static final int home_hint_layout = 2131493156;

    public static final int fragment_mine = 2131493387;

    public static final int fragment_home = 2131493386;

    public static final int adddomain_pop_layout = 2131492926;

    public static final int activity_update_pwd = 2131492925;

    public static final int activity_transfer = 2131493385;

    public static final int activity_splash = 2131492923;

    public static final int activity_main = 2131493384;

    public static final int activity_login = 2131493383;

    public static final int activity_forgotpwd = 2131492917;

    public static final int activity_domain_list = 2131492915;

    public static final int activity_device_list = 2131492914;

    public static final int activity_agreement = 2131493382;

    public static final int activity_add_domain = 2131492909;

  }

  public static final class mipmap {
    private mipmap() {}
    public static final int app_logo = 2131558630;

  }

  public static final class string {
    private string() {}
    public static final int version = 2131756715;

    public static final int updating = 2131756714;

    public static final int update_success = 2131756713;

    public static final int update_now = 2131756712;

    public static final int update = 2131756711;

    public static final int system = 2131756710;

    public static final int sure = 2131756709;

    public static final int retry = 2131756708;

    public static final int pwd_hint = 2131756707;

    public static final int pwd_eight_hint = 2131756706;

    public static final int no_data = 2131756705;

    public static final int next_time = 2131756704;

    public static final int new_version = 2131756703;

    public static final int new_update_msg = 2131756702;

    public static final int net_failed = 2131756701;

    public static final int manage_domain = 2131756700;

    public static final int login_time = 2131756699;

    public static final int install_now = 2131756698;

    public static final int illegal_qrcode = 2131756697;

    public static final int find_new_version = 2131756696;

    public static final int exit_app_hint = 2131756695;

    public static final int download_failed = 2131756694;

    public static final int download_apk = 2131756693;

    public static final int domain_hint = 2131756692;

    public static final int dev_domain = 2131756691;

    public static final int connect_net_failed = 2131756690;

    public static final int changetpwd = 2131756689;

    public static final int cancel = 2131755154;

    public static final int bind_success = 2131756688;

    public static final int agree_user_agreement = 2131756687;

    public static final int adviser_domain = 2131756686;

    public static final int add = 2131756685;

  }
}
