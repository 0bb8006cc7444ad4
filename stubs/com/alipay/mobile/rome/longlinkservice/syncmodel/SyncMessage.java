// Plain stand-in for the mPaaS framework value class SyncMessage (the framework is not served by
// any registry), written from how this app's callers use it: one batch of a business's messages.
package com.alipay.mobile.rome.longlinkservice.syncmodel;

public class SyncMessage {
    public String userId;
    public String biz;
    /** The batch as a JSON array of entries. */
    public String msgData;

    @Override
    public String toString() {
        return "SyncMessage{userId=" + userId + ", biz=" + biz + ", msgData=" + msgData + "}";
    }
}
