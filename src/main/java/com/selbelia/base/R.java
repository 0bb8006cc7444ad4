package com.selbelia.base;

public final class R {
  private R() {}

  public static final class id {
    public static final int tvPopPermissionTitle = 2131298218;

    public static final int tvPopPermissionName = 2131298217;

    public static final int tvPopPermissionLine = 2131298216;

    public static final int tvPopPermissionDesc = 2131298215;

    public static final int tvPopPermissionCancel = 2131298214;

    public static final int tvPopPermissionAgree = 2131298213;

    public static final int tvMkMatchTime = 2131298212;

    public static final int tvMkExpValue = 2131298211;

    public static final int tvMkExpTitle02 = 2131298210;

    public static final int tvMkExpTitle = 2131298209;

    public static final int tvMkEcoValue = 2131298208;

    public static final int tvMkEcoTitle02 = 2131298207;

    public static final int tvMkEcoTitle = 2131298206;

    public static final int tvEmptyContent = 2131298205;

    public static final int tv = 2131297826;

    public static final int rv = 2131297570;

    public static final int llMkExpLayout = 2131298204;

    public static final int llMkEcoLayout = 2131298203;

    public static final int lgRefreshLayout = 2131298202;

    public static final int ivEmptyIcon = 2131298201;

    public static final int iv = 2131297043;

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
    public static final int test_item_text = 2131493381;

    public static final int test_item_image = 2131493380;

    public static final int permission_popup_layout = 2131493379;

    public static final int permi_pop_layout = 2131493378;

    public static final int line_marker_view = 2131493377;

    public static final int common_empty_layout = 2131493376;

    public static final int activity_test_adapter = 2131493375;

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

  public static final class drawable {
    private drawable() {}
    public static final int progress_anim02 = 2131231497;

    public static final int icon_progress02 = 2131231496;

  }
}
