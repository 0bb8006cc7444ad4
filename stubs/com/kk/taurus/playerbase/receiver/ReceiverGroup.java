// Plain stand-in for PlayerBase's ReceiverGroup (the video player library is not served): the
// receivers of one video view, each under a unique key, in the order they were added.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {
    private final Map<String, IReceiver> receivers = new LinkedHashMap<>();

    public void addReceiver(String key, IReceiver receiver) {
        if (receiver instanceof BaseReceiver) {
            ((BaseReceiver) receiver).setKey(key);
        }
        receivers.put(key, receiver);
    }

    public void removeReceiver(String key) {
        receivers.remove(key);
    }

    public IReceiver getReceiver(String key) {
        return receivers.get(key);
    }

    public List<IReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }
}
