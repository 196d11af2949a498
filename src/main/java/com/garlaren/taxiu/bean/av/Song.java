/*
 * One audio file on the device, as read from the media store.
 */
package com.garlaren.taxiu.bean.av;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object serialises with no extra handling.
 */
public class Song implements Serializable {

    /**
     * id and albumId are longs and are kept apart, so the song's own id and its album's id never
     * mix.
     */
    private long id;
    private long albumId;
    private String name;
    private String singer;
    private String path;
    /**
     * Unlike VideoInfo's long duration, this one is an int of milliseconds, which tops out at
     * 2,147,483,647 ms, about 24.8 days.
     */
    private int duration;  //毫秒
    /**
     * The file size is kept as a long.
     */
    private long size;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSinger() { return singer; }
    public void setSinger(String singer) { this.singer = singer; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
