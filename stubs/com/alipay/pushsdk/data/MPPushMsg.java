// Plain stand-in for the mPaaS push SDK message MPPushMsg (the framework is not served by any
// registry), written from how this app's callers use it: a Parcelable holder of the message
// fields (set by the push channel MPPush), passed in intents under "mp_push_msg".
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MPPushMsg implements Parcelable {

    private String id;
    private boolean silent;
    private String title;
    private String content;
    private String action;
    private String url;
    private int pushStyle;
    private String iconUrl;
    private String imageUrl;
    private String customId;
    private String params;
    private String analytics;
    private String extensions;

    public MPPushMsg() {
    }

    protected MPPushMsg(Parcel in) {
        id = in.readString();
        silent = in.readInt() != 0;
        title = in.readString();
        content = in.readString();
        action = in.readString();
        url = in.readString();
        pushStyle = in.readInt();
        iconUrl = in.readString();
        imageUrl = in.readString();
        customId = in.readString();
        params = in.readString();
        analytics = in.readString();
        extensions = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPushStyle() {
        return pushStyle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCustomId() {
        return customId;
    }

    public String getParams() {
        return params;
    }

    public String getAnalytics() {
        return analytics;
    }

    public String getExtensions() {
        return extensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(silent ? 1 : 0);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(action);
        dest.writeString(url);
        dest.writeInt(pushStyle);
        dest.writeString(iconUrl);
        dest.writeString(imageUrl);
        dest.writeString(customId);
        dest.writeString(params);
        dest.writeString(analytics);
        dest.writeString(extensions);
    }

    public static final Creator<MPPushMsg> CREATOR = new Creator<MPPushMsg>() {
        @Override
        public MPPushMsg createFromParcel(Parcel in) {
            return new MPPushMsg(in);
        }

        @Override
        public MPPushMsg[] newArray(int size) {
            return new MPPushMsg[size];
        }
    };

    @Override
    public String toString() {
        return "MPPushMsg{id=" + id + ", silent=" + silent + ", title=" + title + ", content=" + content
                + ", action=" + action + ", url=" + url + ", pushStyle=" + pushStyle + ", customId=" + customId + "}";
    }
}
