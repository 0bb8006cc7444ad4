package com.selbelia.hrplus.map;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int address = 2131296347;
        public static final int cl_bottom = 2131296526;
        public static final int end = 2131296683;
        public static final int et_note = 2131296702;
        public static final int fl_content = 2131296741;
        public static final int fl_dialog = 2131296742;
        public static final int fl_dialog_content = 2131296743;
        public static final int fl_rest = 2131296748;
        public static final int g_bottom = 2131296781;
        public static final int g_left = 2131296785;
        public static final int g_right = 2131296788;
        public static final int g_user_info = 2131296793;
        public static final int gl_left = 2131296797;
        public static final int gl_right = 2131296798;
        public static final int gl_top = 2131296799;
        public static final int hsv = 2131296972;
        public static final int il_cards = 2131297005;
        public static final int il_intercept = 2131297006;
        public static final int il_submit = 2131297007;
        public static final int iv_add = 2131297070;
        public static final int iv_address = 2131297071;
        public static final int iv_address_state = 2131297072;
        public static final int iv_camera = 2131297083;
        public static final int iv_check_time = 2131297087;
        public static final int iv_close = 2131297090;
        public static final int iv_head = 2131297103;
        public static final int iv_img = 2131297109;
        public static final int iv_in_auto = 2131297110;
        public static final int iv_in_remind = 2131297111;
        public static final int iv_location = 2131297115;
        public static final int iv_out_auto = 2131297124;
        public static final int iv_out_remind = 2131297125;
        public static final int iv_radar = 2131297136;
        public static final int iv_tab1 = 2131297154;
        public static final int iv_tab2 = 2131297155;
        public static final int iv_tab3 = 2131297156;
        public static final int iv_tab4 = 2131297157;
        public static final int ll_btn_submit = 2131297227;
        public static final int ll_card = 2131297228;
        public static final int ll_imgs = 2131297237;
        public static final int ll_in_remind = 2131297238;
        public static final int ll_in_remind_option = 2131297239;
        public static final int ll_out_remind = 2131297243;
        public static final int ll_out_remind_option = 2131297244;
        public static final int ll_tabs = 2131297255;
        public static final int ll_time = 2131297256;
        public static final int ll_week = 2131297261;
        public static final int lv_hour = 2131297283;
        public static final int lv_minute = 2131297284;
        public static final int map = 2131297293;
        public static final int ml = 2131297320;
        public static final int msc = 2131297329;
        public static final int name = 2131297357;
        public static final int rl_tab1 = 2131297554;
        public static final int rl_tab2 = 2131297555;
        public static final int rl_tab3 = 2131297556;
        public static final int rl_tab4 = 2131297557;
        public static final int sl_bg_bottom = 2131297654;
        public static final int sl_bg_user_info = 2131297655;
        public static final int sl_btn_submit = 2131297657;
        public static final int sl_tabs = 2131297659;
        public static final int start = 2131297690;
        public static final int tb_title = 2131297732;
        public static final int tv_address = 2131297882;
        public static final int tv_address_flag = 2131297883;
        public static final int tv_btn = 2131297895;
        public static final int tv_buka = 2131297896;
        public static final int tv_check_time = 2131297912;
        public static final int tv_flag = 2131297947;
        public static final int tv_goout = 2131297953;
        public static final int tv_in_remind_time = 2131297961;
        public static final int tv_info = 2131297963;
        public static final int tv_jiaban = 2131297964;
        public static final int tv_label = 2131297968;
        public static final int tv_location = 2131297973;
        public static final int tv_name = 2131297987;
        public static final int tv_note = 2131297990;
        public static final int tv_out_remind_time = 2131297996;
        public static final int tv_pic = 2131298000;
        public static final int tv_qingjia = 2131298007;
        public static final int tv_rest = 2131298015;
        public static final int tv_rule = 2131298019;
        public static final int tv_statistics = 2131298027;
        public static final int tv_submit = 2131298029;
        public static final int tv_submit_time = 2131298030;
        public static final int tv_tab1 = 2131298034;
        public static final int tv_tab2 = 2131298035;
        public static final int tv_tab3 = 2131298036;
        public static final int tv_tab4 = 2131298037;
        public static final int tv_time = 2131298049;
        public static final int tv_week = 2131298077;
        public static final int tv_xiaojia = 2131298078;
        public static final int tv_yuancheng = 2131298079;
        public static final int v = 2131298106;
        public static final int v_bg = 2131298107;
        public static final int v_flag = 2131298118;
        public static final int v_handle = 2131298121;
        public static final int v_line = 2131298123;
        public static final int v_line1 = 2131298127;
        public static final int v_line2 = 2131298128;
        public static final int v_map_mask = 2131298137;
        public static final int viewpager = 2131298181;
        private id() {
        }
    }

    public static final class layout {
        public static final int map_activity_attendance = 2131493202;
        public static final int map_activity_check_in = 2131493203;
        public static final int map_activity_out_sign = 2131493204;
        public static final int map_activity_sign_in_setting = 2131493205;
        public static final int map_activity_test = 2131493206;
        public static final int map_fragment_check_in = 2131493207;
        public static final int map_fragment_date_select = 2131493208;
        public static final int map_fragment_gps = 2131493209;
        public static final int map_item_check_in_card = 2131493210;
        public static final int map_item_poi = 2131493211;
        public static final int map_view_location = 2131493212;
        private layout() {
        }
    }

    public static final class mipmap {
        public static final int map_address_error = 2131558545;
        public static final int map_address_right = 2131558546;
        public static final int map_bg_gps = 2131558547;
        public static final int map_check_nor = 2131558548;
        public static final int map_check_sel = 2131558549;
        public static final int map_checked = 2131558550;
        public static final int map_ic_setting = 2131558552;
        public static final int map_icon_buka = 2131558553;
        public static final int map_icon_camera = 2131558554;
        public static final int map_icon_goout = 2131558555;
        public static final int map_icon_jiaban = 2131558556;
        public static final int map_icon_qingjia = 2131558557;
        public static final int map_icon_xiaojia = 2131558558;
        public static final int map_icon_yuancheng = 2131558559;
        public static final int map_location = 2131558560;
        public static final int map_location_icon_nor = 2131558561;
        public static final int map_location_icon_sel = 2131558562;
        public static final int map_location_icon_wifi = 2131558563;
        public static final int map_my_location_icon = 2131558564;
        public static final int map_radar = 2131558565;
        public static final int map_rest_time = 2131558566;
        public static final int map_tab1_nor = 2131558567;
        public static final int map_tab1_sel = 2131558568;
        public static final int map_tab2_nor = 2131558569;
        public static final int map_tab2_sel = 2131558570;
        public static final int map_tab3_nor = 2131558571;
        public static final int map_tab3_sel = 2131558572;
        public static final int map_tab4_nor = 2131558573;
        public static final int map_tab4_sel = 2131558574;
        public static final int map_tab_add = 2131558575;
        public static final int map_tab_bg = 2131558576;
        public static final int map_tab_home_nor = 2131558577;
        public static final int map_tab_home_sel = 2131558578;
        public static final int map_tab_overview_nor = 2131558579;
        public static final int map_tab_overview_sel = 2131558580;
        public static final int map_unchecked = 2131558581;
        private mipmap() {
        }
    }

    public static final class xml {
        public static final int map_fragment_check_in_scene = 2131951621;
        private xml() {
        }
    }
}
