// Plain stand-in for the mPaaS framework SPI type MpaasComponentSpi (the framework is not served by
// any registry), written from how this app's callers use it (only as a map value type).
package com.mpaas.core.spi;

public interface MpaasComponentSpi {
}
