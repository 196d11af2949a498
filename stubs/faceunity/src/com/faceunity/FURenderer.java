/*
 * Stand-in for FaceUnity's FURenderer (FaceUnity's demo module is not served): the beauty/sticker
 * renderer the recorder and editor filter their frames through. The stand-in renders nothing: it
 * remembers the chosen effect, filter, beauty levels and camera, and every frame call returns the
 * texture it was given. Built with new FURenderer.Builder(context).a(inputProp).a() or
 * new FURenderer.a_2(context).a(). Obfuscated names kept as the app calls them.
 */
package com.faceunity;

import android.content.Context;

import com.faceunity.a.b_2;

public class FURenderer implements w {

    private final Context context;
    private int inputProp;
    private int cameraFacing = 1;
    private boolean surfaceCreated;
    private com.faceunity.a.a_2 effect = EffectEnum.EffectNone.effect();
    private b_2 filter;
    private long musicTimeMs;
    private final float[] levels = new float[11];

    FURenderer(Context context, int inputProp) {
        this.context = context;
        this.inputProp = inputProp;
    }

    /** Builder used by the shooting screen: a(inputProp) sets the camera orientation, a() builds. */
    public static class Builder {
        private final Context context;
        private int inputProp;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the camera orientation in degrees. */
        public Builder a(int inputProp) {
            this.inputProp = inputProp;
            return this;
        }

        /** Builds the renderer. */
        public FURenderer a() {
            return new FURenderer(context, inputProp);
        }
    }

    /** Builder used by the edit screen (obfuscated name): a() builds a renderer with defaults. */
    public static class a_2 {
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the renderer. */
        public FURenderer a() {
            return new FURenderer(context, 0);
        }
    }

    /** The drawing surface was created. */
    public void b() {
        surfaceCreated = true;
    }

    /** The drawing surface was destroyed. */
    public void c() {
        surfaceCreated = false;
    }

    /** Filters one texture frame; returns the texture to show (the same one here). */
    public int a(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return texId;
    }

    /** Filters one camera frame with its texture; returns the texture to show (the same one here). */
    public int b(byte[] frame, int texId, int texWidth, int texHeight) {
        return texId;
    }

    /** Sets the camera orientation in degrees. */
    public void b(int inputProp) {
        this.inputProp = inputProp;
    }

    /** Sets which camera is used (0 = back, 1 = front). */
    public void a(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    /** Chooses the sticker effect. */
    public void a(com.faceunity.a.a_2 effect) {
        this.effect = effect != null ? effect : EffectEnum.EffectNone.effect();
    }

    /** Chooses the colour filter. */
    public void a(b_2 filter) {
        this.filter = filter;
    }

    /** Tells a music effect where its music is, in ms. */
    public void a(long musicTimeMs) {
        this.musicTimeMs = musicTimeMs;
    }

    @Override
    public void a(float level) {
        levels[0] = level;
    }

    @Override
    public void d(float level) {
        levels[1] = level;
    }

    @Override
    public void f(float level) {
        levels[2] = level;
    }

    @Override
    public void g(float level) {
        levels[3] = level;
    }

    @Override
    public void h(float level) {
        levels[4] = level;
    }

    @Override
    public void i(float level) {
        levels[5] = level;
    }

    @Override
    public void k(float level) {
        levels[6] = level;
    }

    @Override
    public void l(float level) {
        levels[7] = level;
    }

    @Override
    public void m(float level) {
        levels[8] = level;
    }

    @Override
    public void n(float level) {
        levels[9] = level;
    }

    @Override
    public void o(float level) {
        levels[10] = level;
    }
}
