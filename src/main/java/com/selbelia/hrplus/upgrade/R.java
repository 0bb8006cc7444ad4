package com.selbelia.hrplus.upgrade;

/**
 * 自动生成
 */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int upgrade_bg_update = 2131231457;
        public static final int upgrade_progress = 2131231458;
    }

    public static final class id {
        private id() {}
        public static final int fl_btn = 2131296737;
        public static final int iv_bg = 2131297079;
        public static final int iv_close = 2131297090;
        public static final int pb = 2131297423;
        public static final int tv_btn = 2131297895;
        public static final int tv_content = 2131297921;
        public static final int tv_ver = 2131298070;
        public static final int tv_ver_title = 2131298071;
        public static final int v_bg = 2131298107;
        public static final int v_flag = 2131298118;
    }

    public static final class layout {
        private layout() {}
        public static final int upgrade_dialog_update = 2131493351;
    }
}
