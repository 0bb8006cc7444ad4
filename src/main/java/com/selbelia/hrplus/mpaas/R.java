package com.selbelia.hrplus.mpaas;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int h5_default_titlebar_color = 2131100079;

        private color() {
        }
    }

    public static final class raw {
        public static final int custom_page_error = 2131689474;

        private raw() {
        }
    }

    public static final class drawable {
        public static final int download_cancel_normal = 2131230959;
        public static final int download_cancel_press = 2131230960;
        public static final int download_progress_horizontal = 2131230963;
        public static final int mpaas_custom_scan_ray = 2131231165;
        public static final int mpaas_icon_torch_off = 2131231168;
        public static final int mpaas_icon_torch_on = 2131231169;
        public static final int mpaas_scan_from_gallery = 2131231170;
        public static final int mpaas_scan_window_corner_left_bottom = 2131231171;
        public static final int mpaas_scan_window_corner_left_top = 2131231172;
        public static final int mpaas_scan_window_corner_right_bottom = 2131231173;
        public static final int mpaas_scan_window_corner_right_top = 2131231174;
        public static final int mpaas_selector_torch = 2131231175;
        public static final int mpaas_update_btn = 2131231176;
        public static final int mpaas_update_close = 2131231177;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int mpaas_shadowColor = 2130969619;

        private attr() {
        }
    }

    public static final class id {
        public static final int about_process_icon = 2131296281;
        public static final int back = 2131296429;
        public static final int download_process_bar = 2131296656;
        public static final int download_process_title_txt = 2131296657;
        public static final int finder_view = 2131296727;
        public static final int gallery = 2131296794;
        public static final int ll_title = 2131297257;
        public static final int progress_text = 2131297467;
        public static final int ray_view = 2131297503;
        public static final int relativeLayout1 = 2131297521;
        public static final int scan_view = 2131297593;
        public static final int surface_view = 2131297708;
        public static final int tip_tv = 2131297777;
        public static final int torch = 2131297815;
        public static final int update_cancel_btn = 2131298086;

        private id() {
        }
    }

    public static final class layout {
        public static final int download_progress = 2131493105;
        public static final int mpaas_activity_custom_scan = 2131493234;
        public static final int mpaas_view_scan = 2131493236;

        private layout() {
        }
    }

    public static final class string {
        public static final int apk_path = 2131755079;
        public static final int cancel = 2131755154;
        public static final int checking_upgrade = 2131755177;
        public static final int cur_ver_is = 2131755232;
        public static final int custom_interval_upgrade = 2131755239;
        public static final int custom_interval_upgrade_tip = 2131755240;
        public static final int data_invalid = 2131755242;
        public static final int default_interval_upgrade = 2131755278;
        public static final int default_interval_upgrade_tip = 2131755279;
        public static final int download_cancel = 2131755305;
        public static final int download_exception = 2131755307;
        public static final int download_finish = 2131755310;
        public static final int downloading = 2131755319;
        public static final int fast_check = 2131755365;
        public static final int fast_check_get = 2131755366;
        public static final int fast_check_get_tip = 2131755367;
        public static final int fast_check_has = 2131755368;
        public static final int fast_check_has_tip = 2131755369;
        public static final int fast_check_tip = 2131755370;
        public static final int force_upgrade = 2131755420;
        public static final int has_no_new_version = 2131755596;
        public static final int install_new = 2131755810;
        public static final int mpaas_camera_no_permission = 2131755978;
        public static final int mpaas_camera_open_error = 2131755979;
        public static final int mpaas_custom_title = 2131755980;
        public static final int mpaas_scan_tip = 2131755982;
        public static final int multi_upgrade = 2131756027;
        public static final int notice = 2131756095;
        public static final int single_upgrade = 2131756453;
        public static final int unknown_upgrade_state = 2131756599;
        public static final int upgrade = 2131756614;
        public static final int upgrade_exception = 2131756616;
        public static final int upgrade_less_than_interval = 2131756617;
        public static final int upgrade_release = 2131756619;
        public static final int warning_updating = 2131756673;

        private string() {
        }
    }

    public static final class style {
        public static final int AppThemeNew = 2131820557;
        public static final int Download_ProgressBar_Horizontal = 2131820783;
        public static final int notify_progress = 2131821311;
        public static final int notify_title = 2131821312;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131951618;
        public static final int mpaas_file_paths = 2131951622;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int[] mpaas_scan = new int[]{2130969619};
        public static final int mpaas_scan_mpaas_shadowColor = 0;

        private styleable() {
        }
    }
}
