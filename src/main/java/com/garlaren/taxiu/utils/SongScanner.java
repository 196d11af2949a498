/*
 * Reads audio entries from the external media store into Song objects sorted by title key, and
 * formats millisecond durations as minutes and seconds. loadSongs keeps its per-row values in
 * static fields. It stores the result in the static songs list, replacing that list on each call,
 * so the last scan stays readable after it returns.
 */
package com.garlaren.taxiu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlaren.taxiu.bean.av.Song;

import java.util.ArrayList;
import java.util.List;

public class SongScanner {


    /**
     * 查询sd卡上所有歌曲的Uri
     */
    public static List<Song> songs;
    private static final Uri          ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * Returns an empty list when the query yields no cursor; getColumnIndexOrThrow throws if a
     * column is absent.
     */
    public static List<Song> loadSongs(Context context) {
        songs = new ArrayList<Song>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Audio.AudioColumns.TITLE_KEY);

        if (cursor != null) {

            while (cursor.moveToNext()) {
                // Each row gets a fresh Song, so entries added earlier are not overwritten;
                // currentSong is left pointing at the last row read.
                currentSong = new Song();
                displayName = cursor.getString(cursor.
                        getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                songId = cursor.getLong(cursor.
                        getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                artist = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                path = cursor.getString(cursor.
                        getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                duration = cursor.getInt(cursor.
                        getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                size = cursor.getLong(cursor.
                        getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));

                currentSong.setSinger(artist);
                currentSong.setPath(path);
                currentSong.setDuration(duration);
                currentSong.setSize(size);
                currentSong.setId(songId);
                currentSong.setAlbumId(albumId);
                // Entries under 10,000 ms are dropped after being filled in, so they never reach
                // the list.
                if(duration < 10 * 1000) {//过滤时长不足10秒的音频
                    continue;
                }
                //使用“-”分割歌名
                if (displayName.contains("-")) {
                    // A display name like "Artist-Title" splits into singer "Artist" and name
                    // "Title", overriding the artist column; names without a dash are used whole.
                    String str[] = displayName.split("-");
                    artist = str[0];
                    currentSong.setSinger(artist);
                    displayName = str[1];
                    currentSong.setName(displayName);
                } else {
                    currentSong.setName(displayName);
                }
                songs.add(currentSong);
            }
            cursor.close();
        }
        return songs;
    }

    public static String formatDuration(int dur) {
        // Integer division drops the milliseconds: 125000 becomes 125 seconds, printed as 2:05
        // with the seconds padded to two digits.
        dur /= 1000;
        if (dur % 60 < 10) {
            return dur / 60 + ":0" + dur % 60;
        }
        return dur / 60 + ":" + dur % 60;
    }

    public static Song currentSong;
    private static String displayName, artist, path;
    private static int duration;
    private static long size, songId, albumId;
}
