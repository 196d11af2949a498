/*
 * A picture being uploaded: its local path, a url field, and the ApiSubscriber for the
 * UploadResultBean reply.
 */
package com.garlaren.taxiu.bean;

import com.garlaren.taxiu.api.ApiSubscriber;

import java.io.Serializable;

public class PictureBean implements Serializable {

    public String path;
    public String url;
    public ApiSubscriber<UploadResultBean> response;

    /**
     * Only path is set here; url and response start out null.
     */
    public PictureBean(String path) {
        this.path = path;
    }
}
