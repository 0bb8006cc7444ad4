// Stand-in for the Tencent Beacon SDK (not served), written from this app's callers: one analytics
// event with its code, parameters, type and app key.
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public class BeaconEvent {
    private final String code;
    private final Map<String, String> params;
    private final EventType type;
    private final String appKey;

    private BeaconEvent(Builder builder) {
        this.code = builder.code;
        this.params = builder.params;
        this.type = builder.type;
        this.appKey = builder.appKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public EventType getType() {
        return type;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private String code;
        private Map<String, String> params = new HashMap<>();
        private EventType type = EventType.NORMAL;
        private String appKey;

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
