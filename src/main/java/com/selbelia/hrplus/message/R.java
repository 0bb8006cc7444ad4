package com.selbelia.hrplus.message;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int et_content = 2131296695;

    public static final int g_like = 2131296786;

    public static final int g_time_day = 2131296792;

    public static final int hb_head = 2131296953;

    public static final int ivBgTitle = 2131297053;

    public static final int iv_back = 2131297076;

    public static final int iv_head = 2131297103;

    public static final int iv_img = 2131297109;

    public static final int iv_like = 2131297113;

    public static final int iv_title = 2131297160;

    public static final int iv_unlike = 2131297162;

    public static final int lc = 2131297192;

    public static final int ll_content = 2131297233;

    public static final int ll_day = 2131297235;

    public static final int ll_like = 2131297242;

    public static final int ll_req = 2131297250;

    public static final int ll_title = 2131297257;

    public static final int ll_unlike = 2131297259;

    public static final int mi = 2131297312;

    public static final int refresh = 2131297519;

    public static final int rv = 2131297570;

    public static final int sl_btn_bottom = 2131297656;

    public static final int tb_title = 2131297732;

    public static final int tv_btn = 2131297895;

    public static final int tv_content = 2131297921;

    public static final int tv_count = 2131297924;

    public static final int tv_delete = 2131297930;

    public static final int tv_failed = 2131297944;

    public static final int tv_like = 2131297971;

    public static final int tv_mark_read = 2131297976;

    public static final int tv_read_all = 2131298008;

    public static final int tv_refresh = 2131298010;

    public static final int tv_subtitle = 2131298031;

    public static final int tv_time = 2131298049;

    public static final int tv_time_day = 2131298050;

    public static final int tv_title = 2131298052;

    public static final int tv_unlike = 2131298060;

    public static final int v_flag = 2131298118;

    public static final int v_line_left = 2131298133;

    public static final int v_line_right = 2131298134;

    public static final int v_line_title = 2131298135;

    public static final int vg_time = 2131298171;

    public static final int vp = 2131298190;
  }

  public static final class layout {
    private layout() {}

    public static final int message_activity_chat = 2131493214;

    public static final int message_activity_msg_list = 2131493215;

    public static final int message_fragment_msg = 2131493216;

    public static final int message_fragment_msg_account_list = 2131493217;

    public static final int message_item_msg = 2131493218;

    public static final int message_item_msg_account = 2131493219;

    public static final int message_item_questions = 2131493220;

    public static final int message_item_relaed_questions = 2131493221;

    public static final int message_item_reply = 2131493222;

    public static final int message_item_send = 2131493223;

    public static final int message_item_waiting = 2131493224;

    public static final int message_view_time = 2131493225;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int message_bg_questions_title = 2131558582;

    public static final int message_ic_head_robot = 2131558583;

    public static final int message_icon_quesition = 2131558584;

    public static final int message_icon_read_all = 2131558585;

    public static final int message_icon_to_bottom = 2131558586;

    public static final int message_reply_like_nor = 2131558587;

    public static final int message_text_guess = 2131558588;

    public static final int message_text_hot = 2131558589;
  }
}
