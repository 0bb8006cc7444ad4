package com.selbelia.hrplus.domain.service;

public final class R {
  private R() {
  }
}
