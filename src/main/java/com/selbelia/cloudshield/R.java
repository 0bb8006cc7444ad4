package com.selbelia.cloudshield;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099763;
    public static final int purple_200 = 2131100293;
    public static final int purple_500 = 2131100294;
    public static final int purple_700 = 2131100295;
    public static final int teal_200 = 2131100350;
    public static final int teal_700 = 2131100351;
    public static final int white = 2131100377;

    private color() {}
  }

  public static final class drawable {
    public static final int yw_1222 = 2131231495;

    private drawable() {}
  }
}
