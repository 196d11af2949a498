/*
 * Stand-in for FaceUnity's filter catalogue (FaceUnity's demo module is not served): the colour
 * filters offered, by filter type (1 = beauty filters). getFiltersByFilterType returns a new list
 * each call (empty for other types). The names and labels are the stand-in's own; no icons.
 */
package com.faceunity;

import com.faceunity.a.b_2;

import java.util.ArrayList;
import java.util.List;

public enum FilterEnum {

    Natural("natural", "自然", 1),
    Fresh("fresh", "清新", 1),
    Rosy("rosy", "红润", 1),
    Soft("soft", "柔和", 1),
    Warm("warm", "暖阳", 1),
    Mono("mono", "黑白", 1);

    private final String filterName;
    private final String label;
    private final int type;

    FilterEnum(String filterName, String label, int type) {
        this.filterName = filterName;
        this.label = label;
        this.type = type;
    }

    /** The filters of the given type, in a new list the caller may change. */
    public static List<b_2> getFiltersByFilterType(int filterType) {
        List<b_2> filters = new ArrayList<b_2>();
        for (FilterEnum f : values()) {
            if (f.type == filterType) {
                filters.add(new b_2(f.filterName, 0, f.label, f.type));
            }
        }
        return filters;
    }
}
