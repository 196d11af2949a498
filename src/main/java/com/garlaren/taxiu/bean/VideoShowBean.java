/*
 * Pairs a video's cover and URL, both set by the constructor and stored as given.
 */
package com.garlaren.taxiu.bean;

public class VideoShowBean {

    public String videoCover;
    public String videoUrl;

    public VideoShowBean(String videoCover, String videoUrl) {
        this.videoCover = videoCover;
        this.videoUrl = videoUrl;
    }
}
