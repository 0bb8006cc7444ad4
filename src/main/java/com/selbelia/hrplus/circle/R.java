package com.selbelia.hrplus.circle;

public final class R {
  private R() {}

  public static final class color {
    public static final int circle_bg = 2131099911;

    public static final int circle_bg_group = 2131099912;

    public static final int circle_bg_pop = 2131099913;

    public static final int circle_bg_unable = 2131099914;

    public static final int circle_blue_unenable = 2131099915;

    public static final int circle_icon_tint = 2131099916;

    public static final int circle_line = 2131099917;

    public static final int circle_line_pop = 2131099918;

    public static final int circle_text_address = 2131099919;

    public static final int circle_text_all = 2131099920;

    public static final int circle_text_count = 2131099921;

    public static final int circle_text_edit_hint = 2131099922;

    public static final int circle_text_gray = 2131099923;

    public static final int circle_text_gray1 = 2131099924;

    public static final int circle_text_repost = 2131099925;

    public static final int circle_text_search_hint = 2131099926;

    public static final int circle_text_time = 2131099927;

    public static final int circle_text_title = 2131099928;

    public static final int circle_text_topic = 2131099929;

    public static final int circle_text_unable = 2131099930;

    private color() {}
  }

  public static final class drawable {
    public static final int circle_personal_tab_indicator = 2131230889;

    public static final int circle_upload_progress = 2131230890;

    private drawable() {}
  }

  public static final class id {
    public static final int tv_head = 2131297959;

    public static final int appbar = 2131296373;

    public static final int b_right = 2131296428;

    public static final int circle_tab_text_watcher = 2131296517;

    public static final int cl_head_info = 2131296529;

    public static final int cl_panel = 2131296530;

    public static final int cl_repost = 2131296532;

    public static final int ctl = 2131296613;

    public static final int et_content = 2131296695;

    public static final int et_search = 2131296707;

    public static final int fl_bg = 2131296735;

    public static final int fl_container = 2131296740;

    public static final int fl_group = 2131296745;

    public static final int fl_heads = 2131296746;

    public static final int fl_history = 2131296747;

    public static final int fl_title = 2131296749;

    public static final int fl_topic_list = 2131296751;

    public static final int fl_video = 2131296752;

    public static final int flag_topic_bottom = 2131296757;

    public static final int g_progress = 2131296787;

    public static final int g_search_history = 2131296790;

    public static final int gl_left = 2131296797;

    public static final int gl_right = 2131296798;

    public static final int hv_head1 = 2131296974;

    public static final int hv_head2 = 2131296975;

    public static final int hv_head3 = 2131296976;

    public static final int i_topic1 = 2131296977;

    public static final int i_topic2 = 2131296978;

    public static final int i_topic3 = 2131296979;

    public static final int igv_imgs = 2131297003;

    public static final int igv_repost_imgs = 2131297004;

    public static final int indicator = 2131297013;

    public static final int isv = 2131297033;

    public static final int iv = 2131297043;

    public static final int iv1 = 2131297044;

    public static final int iv2 = 2131297045;

    public static final int iv3 = 2131297046;

    public static final int iv4 = 2131297047;

    public static final int iv5 = 2131297048;

    public static final int iv_address = 2131297071;

    public static final int iv_at = 2131297075;

    public static final int iv_banner = 2131297078;

    public static final int iv_check = 2131297086;

    public static final int iv_clear = 2131297088;

    public static final int iv_close = 2131297090;

    public static final int iv_comment = 2131297091;

    public static final int iv_del = 2131297095;

    public static final int iv_edit = 2131297096;

    public static final int iv_group_img = 2131297100;

    public static final int iv_head = 2131297103;

    public static final int iv_history_clear = 2131297105;

    public static final int iv_icon = 2131297106;

    public static final int iv_img = 2131297109;

    public static final int iv_interact = 2131297112;

    public static final int iv_like = 2131297113;

    public static final int iv_post = 2131297131;

    public static final int iv_repost = 2131297137;

    public static final int iv_repost_img = 2131297138;

    public static final int iv_search = 2131297147;

    public static final int iv_topic = 2131297161;

    public static final int iv_video_cover = 2131297163;

    public static final int iv_video_del = 2131297164;

    public static final int iv_video_play = 2131297165;

    public static final int lc = 2131297192;

    public static final int ll1 = 2131297216;

    public static final int ll2 = 2131297217;

    public static final int ll3 = 2131297218;

    public static final int ll4 = 2131297219;

    public static final int ll5 = 2131297220;

    public static final int ll_comment = 2131297230;

    public static final int ll_group = 2131297236;

    public static final int ll_interact = 2131297241;

    public static final int ll_like = 2131297242;

    public static final int ll_repost = 2131297248;

    public static final int ll_repost_check = 2131297249;

    public static final int ll_search = 2131297254;

    public static final int map = 2131297293;

    public static final int miTabs = 2131297313;

    public static final int mi_tabs = 2131297315;

    public static final int msc_container = 2131297330;

    public static final int nsv = 2131297374;

    public static final int root_layout = 2131297563;

    public static final int rv_my_group = 2131297572;

    public static final int s_bottom = 2131297574;

    public static final int s_top = 2131297575;

    public static final int tablayout = 2131297716;

    public static final int tb_title = 2131297732;

    public static final int toolbar = 2131297806;

    public static final int tv = 2131297826;

    public static final int tv1 = 2131297827;

    public static final int tv2 = 2131297828;

    public static final int tv3 = 2131297829;

    public static final int tv4 = 2131297830;

    public static final int tv5 = 2131297831;

    public static final int tv_address = 2131297882;

    public static final int tv_at_count = 2131297888;

    public static final int tv_btn = 2131297895;

    public static final int tv_comment = 2131297915;

    public static final int tv_content = 2131297921;

    public static final int tv_count = 2131297924;

    public static final int tv_count_show = 2131297925;

    public static final int tv_delete = 2131297930;

    public static final int tv_follow = 2131297951;

    public static final int tv_group = 2131297954;

    public static final int tv_group_all = 2131297955;

    public static final int tv_group_count = 2131297956;

    public static final int tv_group_name = 2131297957;

    public static final int tv_group_title = 2131297958;

    public static final int tv_history_title = 2131297960;

    public static final int tv_info = 2131297963;

    public static final int tv_label = 2131297968;

    public static final int tv_like = 2131297971;

    public static final int tv_moment_count = 2131297980;

    public static final int tv_name = 2131297987;

    public static final int tv_photo = 2131297999;

    public static final int tv_position = 2131298001;

    public static final int tv_post_delete = 2131298002;

    public static final int tv_progress = 2131298004;

    public static final int tv_read_count = 2131298009;

    public static final int tv_repost = 2131298011;

    public static final int tv_repost_address = 2131298012;

    public static final int tv_repost_content = 2131298013;

    public static final int tv_repost_to = 2131298014;

    public static final int tv_see = 2131298023;

    public static final int tv_statis = 2131298026;

    public static final int tv_submit = 2131298029;

    public static final int tv_text_all = 2131298048;

    public static final int tv_time = 2131298049;

    public static final int tv_title = 2131298052;

    public static final int tv_topic = 2131298053;

    public static final int tv_topic_all = 2131298054;

    public static final int tv_topic_content = 2131298055;

    public static final int tv_topic_info = 2131298056;

    public static final int tv_topic_tag = 2131298057;

    public static final int tv_topic_title = 2131298058;

    public static final int tv_video = 2131298075;

    public static final int v_bg = 2131298107;

    public static final int v_group_bg = 2131298120;

    public static final int v_line = 2131298123;

    public static final int v_line_2 = 2131298130;

    public static final int v_topic1_bg = 2131298142;

    public static final int v_topic_bg = 2131298143;

    public static final int viewpager = 2131298181;

    public static final int vp = 2131298190;

    private id() {}
  }

  public static final class layout {
    public static final int circle_view_head = 2131493394;

    public static final int circle_activity_address = 2131493002;

    public static final int circle_activity_comment_post = 2131493003;

    public static final int circle_activity_map = 2131493004;

    public static final int circle_activity_moment_detail = 2131493005;

    public static final int circle_activity_moment_post = 2131493006;

    public static final int circle_activity_moments_search = 2131493007;

    public static final int circle_activity_personal_home = 2131493008;

    public static final int circle_activity_topic_square = 2131493009;

    public static final int circle_dialog_post_select = 2131493010;

    public static final int circle_fragment_fans = 2131493011;

    public static final int circle_fragment_moment_list = 2131493012;

    public static final int circle_fragment_moments_main = 2131493013;

    public static final int circle_fragment_topic_list = 2131493014;

    public static final int circle_item_address = 2131493015;

    public static final int circle_item_banner = 2131493016;

    public static final int circle_item_btn = 2131493017;

    public static final int circle_item_comment = 2131493018;

    public static final int circle_item_fans = 2131493019;

    public static final int circle_item_group_list = 2131493020;

    public static final int circle_item_image_select = 2131493021;

    public static final int circle_item_like = 2131493022;

    public static final int circle_item_moment = 2131493023;

    public static final int circle_item_my_group = 2131493024;

    public static final int circle_item_topic = 2131493025;

    public static final int circle_item_topic_list = 2131493026;

    public static final int circle_view_group_detail_top = 2131493027;

    public static final int circle_view_group_top = 2131493028;

    public static final int circle_view_interact = 2131493029;

    public static final int circle_view_main_title = 2131493030;

    public static final int circle_view_main_top = 2131493031;

    public static final int circle_view_main_top1 = 2131493032;

    public static final int circle_view_personal_tab = 2131493033;

    public static final int circle_view_topic_card = 2131493034;

    public static final int circle_view_topic_title = 2131493035;

    public static final int circle_view_topic_top = 2131493036;

    private layout() {}
  }

  public static final class mipmap {
    public static final int circle_checked = 2131558405;

    public static final int circle_head_default = 2131558406;

    public static final int circle_icon_address = 2131558407;

    public static final int circle_icon_at = 2131558408;

    public static final int circle_icon_at1 = 2131558409;

    public static final int circle_icon_check = 2131558410;

    public static final int circle_icon_comment = 2131558411;

    public static final int circle_icon_group = 2131558412;

    public static final int circle_icon_interact = 2131558413;

    public static final int circle_icon_like = 2131558414;

    public static final int circle_icon_member = 2131558415;

    public static final int circle_icon_post = 2131558416;

    public static final int circle_icon_post1 = 2131558417;

    public static final int circle_icon_pv = 2131558418;

    public static final int circle_icon_pv1 = 2131558419;

    public static final int circle_icon_repost = 2131558420;

    public static final int circle_icon_search = 2131558421;

    public static final int circle_icon_topic = 2131558422;

    public static final int circle_icon_topic1 = 2131558423;

    public static final int circle_icon_unlike = 2131558424;

    public static final int circle_image_add = 2131558425;

    public static final int circle_img_topic = 2131558426;

    public static final int circle_personal_edit = 2131558427;

    public static final int circle_select_bg_photo = 2131558428;

    public static final int circle_select_bg_video = 2131558429;

    public static final int circle_unchecked = 2131558430;

    private mipmap() {}
  }

  public static final class style {
    public static final int CircleTheme_Tran = 2131820780;

    private style() {}
  }

  public static final class styleable {
    public static final int[] HeadView = {2130969316};

    public static final int HeadView_hv_textSize = 0;

    private styleable() {}
  }
}
