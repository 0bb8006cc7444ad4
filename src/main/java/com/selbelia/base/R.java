package com.selbelia.base;

public final class R {
  private R() {}

  public static final class id {
    public static final int animation_view = 2131296369;

    public static final int clCommonRight = 2131296520;

    public static final int clCommonTitle = 2131296521;

    public static final int ivCommonBack = 2131297054;

    public static final int ivCommonRightIcon = 2131297055;

    public static final int ivLoadView = 2131297062;

    public static final int lavAnimaView = 2131297180;

    public static final int llPopListLayout = 2131297222;

    public static final int loading_ll = 2131297271;

    public static final int pbCommonProgress = 2131297424;

    public static final int pbLoadView = 2131297425;

    public static final int tvCommonRightText = 2131297839;

    public static final int tvCommonTitle = 2131297840;

    public static final int tvLoadText = 2131297854;

    public static final int tvLoadText02 = 2131297855;

    public static final int tvPopConfirm = 2131297863;

    public static final int tvPopContent = 2131297864;

    private id() {}
  }

  public static final class layout {
    public static final int base_loading_layout = 2131492998;

    public static final int common_title_layout = 2131493051;

    public static final int loading_dialog_layout = 2131493195;

    public static final int pop_token_layout = 2131493292;

    private layout() {}
  }

  public static final class xml {
    public static final int file_paths = 2131951618;

    private xml() {}
  }
}
