// Plain stand-in for PlayerBase's DataSource (the video player library is not served): holds the
// address of the media to play.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {
    /**
     * Only the address is kept here, whereas PlayerBase's DataSource also carries other fields,
     * such as a title and a start position.
     */
    private String data;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
