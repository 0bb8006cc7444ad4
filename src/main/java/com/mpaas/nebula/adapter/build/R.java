package com.mpaas.nebula.adapter.build;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int H5_AU_COLOR_SEARCH_INPUT_HINT = 2131099709;
        public static final int H5_AU_COLOR_SEARCH_INPUT_ICON = 2131099710;
        public static final int h5_web_loading_default_bg = 2131100091;
        public static final int h5_web_loading_dot_dark = 2131100092;
        public static final int h5_web_loading_dot_dark_new = 2131100093;
        public static final int h5_web_loading_dot_light = 2131100094;
        public static final int h5_web_loading_dot_light_new = 2131100095;
        public static final int h5_web_loading_text = 2131100096;
        public static final int mpadapter_UIControlStateHighlighted = 2131100173;
        public static final int mpadapter_black = 2131100174;
        public static final int mpadapter_gray = 2131100175;

        private color() {
        }
    }

    public static final class dimen {
        public static final int h5_loading_back_button_width = 2131166013;
        public static final int h5_loading_divider_height = 2131166017;
        public static final int h5_loading_divider_width = 2131166018;
        public static final int h5_loading_dot_margin = 2131166019;
        public static final int h5_loading_dot_margin_center = 2131166020;
        public static final int h5_loading_dot_margin_top = 2131166021;
        public static final int h5_loading_dot_margin_top_new = 2131166022;
        public static final int h5_loading_dot_size = 2131166023;
        public static final int h5_loading_icon_margin_top = 2131166024;
        public static final int h5_loading_icon_size = 2131166025;
        public static final int h5_loading_title_height = 2131166026;
        public static final int h5_loading_title_margin_left = 2131166027;
        public static final int h5_loading_title_margin_top = 2131166028;
        public static final int h5_loading_title_margin_top_new = 2131166029;
        public static final int h5_loading_title_width = 2131166030;
        public static final int h5_loading_titlebar_height = 2131166031;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int default_nebulaadapter_loading_icon = 2131230950;
        public static final int h5_title_bar_back_btn = 2131231065;
        public static final int h5_title_bar_back_btn_press = 2131231067;
        public static final int mp_nebula_adapter_h5_title_bar_back_btn_bg_selector = 2131231162;
        public static final int mp_nebula_adapter_h5_title_bar_back_btn_selector = 2131231163;
        public static final int mpaas_default_title_back = 2131231166;
        public static final int mpaas_default_title_close = 2131231167;
        public static final int mpadapter_btn_keyboard_key = 2131231178;
        public static final int mpadapter_ic_ime_delete = 2131231179;
        public static final int mpadapter_iconfont_enter = 2131231180;

        private drawable() {
        }
    }

    public static final class id {
        public static final int h5_bt_image = 2131296833;
        public static final int h5_bt_image1 = 2131296834;
        public static final int h5_bt_options = 2131296835;
        public static final int h5_bt_options1 = 2131296836;
        public static final int h5_bt_text = 2131296837;
        public static final int h5_bt_text1 = 2131296838;
        public static final int h5_h_divider_intitle = 2131296872;
        public static final int h5_ll_title = 2131296883;
        public static final int h5_nav_close = 2131296903;
        public static final int h5_nav_options = 2131296908;
        public static final int h5_nav_options1 = 2131296909;
        public static final int h5_rl_title = 2131296921;
        public static final int h5_rl_title_bar = 2131296922;
        public static final int h5_status_bar_adjust_view = 2131296929;
        public static final int h5_title_bar = 2131296937;
        public static final int h5_title_bar_layout = 2131296938;
        public static final int h5_tv_nav_back = 2131296941;
        public static final int h5_tv_subtitle = 2131296946;
        public static final int h5_tv_title = 2131296947;
        public static final int h5_tv_title_img = 2131296948;
        public static final int h5_v_divider = 2131296949;
        public static final int keyboard_layout = 2131297171;
        public static final int keyboard_view = 2131297172;
        public static final int my_longclickdialog_itemtxt = 2131297356;

        private id() {
        }
    }

    public static final class layout {
        public static final int mp_nebula_adapter_h5_keyboard = 2131493227;
        public static final int mpaas_default_title_bar = 2131493235;

        private layout() {
        }
    }

    public static final class string {
        public static final int add_favorites_failed = 2131755056;
        public static final int add_favorites_success = 2131755057;
        public static final int cancel = 2131755154;
        public static final int canceldownload = 2131755160;
        public static final int dec_qrcode = 2131755276;
        public static final int download = 2131755303;
        public static final int downloadfail = 2131755318;
        public static final int downloading = 2131755319;
        public static final int downloadsuccess = 2131755321;
        public static final int favoriteurl = 2131755372;
        public static final int getcontact_failed_auth = 2131755434;
        public static final int h5_app_update_data = 2131755456;
        public static final int h5_biz_cannot_find_service = 2131755458;
        public static final int h5_biz_cannot_save_result = 2131755459;
        public static final int h5_biz_no_permission = 2131755460;
        public static final int h5_biz_service_already_started = 2131755461;
        public static final int h5_cancel = 2131755467;
        public static final int h5_choose_album = 2131755469;
        public static final int h5_download_warn = 2131755484;
        public static final int h5_download_warn_not_wifi = 2131755485;
        public static final int h5_download_warn_title = 2131755486;
        public static final int h5_error_app_msg = 2131755490;
        public static final int h5_error_getAppInfo = 2131755491;
        public static final int h5_error_message = 2131755492;
        public static final int h5_file_notFound = 2131755503;
        public static final int h5_list_empty = 2131755511;
        public static final int h5_no_right = 2131755548;
        public static final int h5_no_right_invoke = 2131755549;
        public static final int h5_photo = 2131755553;
        public static final int h5_provider = 2131755554;
        public static final int h5_shareurl = 2131755576;
        public static final int h5_update_again = 2131755587;
        public static final int h5_update_fail = 2131755588;
        public static final int h5_update_loading = 2131755589;
        public static final int h5_upload_file = 2131755590;
        public static final int h5_video = 2131755592;
        public static final int inputsafe = 2131755805;
        public static final int invalidparam = 2131755818;
        public static final int locate_failed = 2131755893;
        public static final int locate_failed_auth = 2131755894;
        public static final int locate_failed_gps = 2131755895;
        public static final int locate_net_error = 2131755897;
        public static final int locate_timeout = 2131755898;
        public static final int locationmsg = 2131755903;
        public static final int locationnegbtn = 2131755904;
        public static final int locationposbtn = 2131755905;
        public static final int logoutfail = 2131755920;
        public static final int long_string_error = 2131755921;
        public static final int lossparam = 2131755922;
        public static final int nav_share = 2131756038;
        public static final int networkbusi = 2131756060;
        public static final int norightinvoke = 2131756082;
        public static final int not_get_value = 2131756089;
        public static final int notagreeuseloc = 2131756094;
        public static final int ok = 2131756138;
        public static final int ppdownload = 2131756215;
        public static final int registerfail = 2131756331;
        public static final int rpc_exception = 2131756354;
        public static final int rpc_exception_message = 2131756355;
        public static final int save_failed = 2131756371;
        public static final int save_image_failed = 2131756372;
        public static final int save_image_to = 2131756373;
        public static final int save_to_phone = 2131756379;
        public static final int send_to_contact = 2131756403;
        public static final int send_to_favorites = 2131756404;
        public static final int startdownload = 2131756480;
        public static final int syncupfail = 2131756490;
        public static final int whetherdownload = 2131756682;
        public static final int wifidownload = 2131756684;

        private string() {
        }
    }

    public static final class style {
        public static final int mp_nebula_adapter_TransparentNoAnimationTheme = 2131821307;
        public static final int mp_nebula_adapter_h5noTitleTransBgDialogStyle = 2131821308;

        private style() {
        }
    }

    public static final class xml {
        public static final int mpadapter_h5_input_num = 2131951623;

        private xml() {
        }
    }
}
