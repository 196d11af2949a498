/*
 * Holds a song's display name and file path, both fixed at construction.
 */
package com.garlaren.taxiu.event

class MusicItem(musicName: String,musicPath: String) {
    val musicName: String
    val musicPath: String

    init {
        this.musicName = musicName
        this.musicPath = musicPath
    }
}
