/*
 * Stand-in for the FaceUnity filter item (FaceUnity's demo module is not served; the app calls it by
 * its obfuscated name com.faceunity.a.b_2): one colour filter shown in the filter list. Built from
 * (name, icon drawable, label, filter type); a() is the label shown, c() the icon.
 */
package com.faceunity.a;

public class b_2 {

    private final String name;
    private final int iconRes;
    private final String label;
    private final int type;

    public b_2(String name, int iconRes, String label, int type) {
        this.name = name;
        this.iconRes = iconRes;
        this.label = label;
        this.type = type;
    }

    /** The label shown under the icon. */
    public String a() {
        return label;
    }

    /** The icon drawable resource (0 = none). */
    public int c() {
        return iconRes;
    }

    @Override
    public String toString() {
        return name;
    }

    int type() {
        return type;
    }
}
