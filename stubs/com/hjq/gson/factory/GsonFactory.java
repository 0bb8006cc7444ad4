// Stand-in for GsonFactory (com.hjq.gson.factory, not served), written from this app's callers:
// hands out real Gson builders (gson 2.10.1). The library's lenient type adapters are not
// reproduced: parsing is Gson's own.
package com.hjq.gson.factory;

import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private GsonFactory() {
    }

    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }
}
