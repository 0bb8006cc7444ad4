// Plain stand-in for the mPaaS Nebula class H5EventFilter (the framework is not served by any
// registry), written from this app's callers: the set of event names (actions) a plugin adds in
// onPrepare; the container offers a plugin only the events named here.
package com.alipay.mobile.h5container.api;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class H5EventFilter {

    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        if (action != null && !action.isEmpty()) {
            actions.add(action);
        }
    }

    public boolean hasAction(String action) {
        return action != null && actions.contains(action);
    }

    public Set<String> getActions() {
        return Collections.unmodifiableSet(actions);
    }
}
