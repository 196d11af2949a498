/*
 * Stand-in for the FaceUnity effect item (FaceUnity's demo module is not served; the app calls it by
 * its obfuscated name com.faceunity.a.a_2): one face sticker/prop shown in the effect list.
 * b() is the label, c() the effect type (11 = an effect that comes with music), f() the icon
 * drawable (0 = none: the stand-in ships no images).
 */
package com.faceunity.a;

public class a_2 {

    private final String name;
    private final int iconRes;
    private final String label;
    private final int type;

    public a_2(String name, int iconRes, String label, int type) {
        this.name = name;
        this.iconRes = iconRes;
        this.label = label;
        this.type = type;
    }

    /** The label shown under the icon. */
    public String b() {
        return label;
    }

    /** The effect type. */
    public int c() {
        return type;
    }

    /** The icon drawable resource (0 = none). */
    public int f() {
        return iconRes;
    }

    @Override
    public String toString() {
        return name;
    }
}
