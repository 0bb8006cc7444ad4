package com.selbelia.hrplus.contact;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int contact_icon_call = 2131230911;
        public static final int contact_incoming_bg = 2131230912;
        public static final int contact_incoming_head_bg = 2131230913;
        public static final int contact_order_add = 2131230914;
        public static final int contact_order_handle = 2131230915;
        public static final int contact_order_remove = 2131230916;

        private drawable() {
        }
    }

    public static final class layout {

        public static final int contact_activity_incoming_tel = 2131493065;
        public static final int contact_activity_level = 2131493066;
        public static final int contact_activity_memeber = 2131493067;
        public static final int contact_activity_search = 2131493068;
        public static final int contact_caller = 2131493069;
        public static final int contact_fragment_home = 2131493070;
        public static final int contact_fragment_level = 2131493071;
        public static final int contact_fragment_list = 2131493072;
        public static final int contact_fragment_manager_service = 2131493073;
        public static final int contact_item_level = 2131493074;
        public static final int contact_item_level_members = 2131493075;
        public static final int contact_item_manager_order = 2131493076;
        public static final int contact_item_manager_order_divider = 2131493077;
        public static final int contact_item_manager_service = 2131493078;
        public static final int contact_item_members = 2131493079;
        public static final int contact_item_select_department = 2131493080;
        public static final int contact_select_department = 2131493081;

        private layout() {
        }
    }

    public static final class id {

        public static final int cl_renew = 2131296531;
        public static final int et_search = 2131296707;
        public static final int fl = 2131296734;
        public static final int fl_content = 2131296741;
        public static final int hsv_breadcrumb = 2131296973;
        public static final int iv_arrow = 2131297074;
        public static final int iv_call = 2131297082;
        public static final int iv_cancel = 2131297084;
        public static final int iv_check = 2131297086;
        public static final int iv_clear = 2131297088;
        public static final int iv_close = 2131297090;
        public static final int iv_handle = 2131297102;
        public static final int iv_head = 2131297103;
        public static final int iv_icon = 2131297106;
        public static final int iv_icon_search = 2131297107;
        public static final int iv_loading = 2131297114;
        public static final int iv_lower_level = 2131297117;
        public static final int iv_more = 2131297119;
        public static final int iv_operation = 2131297123;
        public static final int iv_sex = 2131297150;
        public static final int iv_shadow = 2131297151;
        public static final int iv_struct = 2131297152;
        public static final int iv_switch = 2131297153;
        public static final int label_department = 2131297173;
        public static final int label_position = 2131297174;
        public static final int label_userid = 2131297175;
        public static final int label_userno = 2131297176;
        public static final int lc = 2131297192;
        public static final int ll_breadcrumb = 2131297226;
        public static final int ll_title = 2131297257;
        public static final int ll_update = 2131297260;
        public static final int msc = 2131297329;
        public static final int refresh = 2131297519;
        public static final int rv = 2131297570;
        public static final int tb_title = 2131297732;
        public static final int tv_breadcrumb = 2131297894;
        public static final int tv_call = 2131297898;
        public static final int tv_cancel = 2131297900;
        public static final int tv_confirm = 2131297918;
        public static final int tv_department = 2131297932;
        public static final int tv_manager = 2131297975;
        public static final int tv_name = 2131297987;
        public static final int tv_open_status = 2131297992;
        public static final int tv_org = 2131297994;
        public static final int tv_org_name = 2131297995;
        public static final int tv_position = 2131298001;
        public static final int tv_tel = 2131298045;
        public static final int tv_title = 2131298052;
        public static final int tv_update = 2131298061;
        public static final int tv_update_time = 2131298063;
        public static final int tv_updating = 2131298064;
        public static final int tv_userid = 2131298068;
        public static final int tv_userno = 2131298069;
        public static final int v_blank = 2131298111;
        public static final int v_head = 2131298122;
        public static final int vg_call = 2131298147;
        public static final int vg_head = 2131298155;
        public static final int vg_my_struct = 2131298161;
        public static final int vg_name = 2131298162;
        public static final int vg_search = 2131298167;
        public static final int vg_struct = 2131298170;

        private id() {
        }
    }
}
