package com.selbelia.isany.cache;

public final class R {
  private R() {};
}
