/*
 * One video file on the device, as read from the media store.
 */
package com.garlaren.taxiu.bean;

/**
 * Fields are private and filled one by one through setters; the constructor sets nothing.
 */
public class VideoInfo {

    private String videoName;
    private String videoPath;
    /**
     * createTime is kept as a string; this class fixes no format for it.
     */
    private String createTime;
    private long duration;  //毫秒

    public String getVideoName() { return videoName; }
    public void setVideoName(String videoName) { this.videoName = videoName; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    /**
     * The duration is a long, in milliseconds, as noted on its field.
     */
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
