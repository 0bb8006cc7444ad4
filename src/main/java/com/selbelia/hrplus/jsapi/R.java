package com.selbelia.hrplus.jsapi;

public final class R {
  private R() {
  }
}
