// Stand-in for the Tencent Beacon SDK (not served), written from this app's callers: the settings
// given at start.
package com.tencent.beacon.event.open;

public class BeaconConfig {
    private final boolean socketMode;
    private final String androidID;
    private final String uploadHost;

    private BeaconConfig(Builder builder) {
        this.socketMode = builder.socketMode;
        this.androidID = builder.androidID;
        this.uploadHost = builder.uploadHost;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUploadHost() {
        return uploadHost;
    }

    public static class Builder {
        private boolean socketMode;
        private String androidID;
        private String uploadHost;

        public Builder setIsSocketMode(boolean socketMode) {
            this.socketMode = socketMode;
            return this;
        }

        public Builder setAndroidID(String androidID) {
            this.androidID = androidID;
            return this;
        }

        public Builder setUploadHost(String uploadHost) {
            this.uploadHost = uploadHost;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
