package com.selbelia.hrplus.splash;

/**
 * 自动生成
 */
public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int btn_gohome = 2131296468;
        public static final int iv_guide = 2131297101;
        public static final int viewpager = 2131298181;
    }

    public static final class layout {
        private layout() {}
        public static final int activity_splash = 2131492923;
        public static final int guide_activity = 2131493114;
        public static final int guide_fragment = 2131493115;
    }

    public static final class style {
        private style() {}
        public static final int splash_Theme = 2131821317;
    }

    public static final class xml {
        private xml() {}
        public static final int shortcuts = 2131951627;
    }
}
