/*
 * Stand-in for FaceUnity's effect catalogue (FaceUnity's demo module is not served): the face
 * stickers the shooting screen offers. EffectNone (first) means "no sticker"; getEffects() returns a
 * new list each call, EffectNone first. The names and labels are the stand-in's own; no icons.
 */
package com.faceunity;

import com.faceunity.a.a_2;

import java.util.ArrayList;
import java.util.List;

public enum EffectEnum {

    EffectNone("none", "无", 0),
    RabbitEars("rabbit_ears", "兔耳朵", 1),
    CatFace("cat_face", "小猫脸", 1),
    PuppyNose("puppy_nose", "小狗鼻", 1),
    Sunglasses("sunglasses", "墨镜", 1),
    FlowerCrown("flower_crown", "花环", 1),
    MusicBeat("music_beat", "音乐节拍", 11);

    private final String bundleName;
    private final String label;
    private final int type;

    EffectEnum(String bundleName, String label, int type) {
        this.bundleName = bundleName;
        this.label = label;
        this.type = type;
    }

    /** This entry as an effect item. */
    public a_2 effect() {
        return new a_2(bundleName, 0, label, type);
    }

    /** All effects, EffectNone first, in a new list the caller may change. */
    public static List<a_2> getEffects() {
        List<a_2> effects = new ArrayList<a_2>();
        for (EffectEnum e : values()) {
            effects.add(e.effect());
        }
        return effects;
    }
}
