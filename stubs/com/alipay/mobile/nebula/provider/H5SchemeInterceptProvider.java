// Plain stand-in for the mPaaS Nebula interface H5SchemeInterceptProvider (the framework is not
// served by any registry), written from this app's callers: asked when a page navigates to a url
// whose scheme is not a web one (weixin:, tel:, intent:, ...); true means handled, and the web view
// does not load it.
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;

public interface H5SchemeInterceptProvider {

    boolean handlerOnScheme(String url, H5Page page);
}
