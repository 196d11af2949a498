/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served (obfuscated name): the editor's
 * frame-filter listener. a() = drawing surface created, a(width, height) = its size, a(texId, ...)
 * = one frame to filter (returns the texture to show), b() = surface destroyed. The stand-in draws
 * no frames, so only the surface calls arrive.
 */
package com.qiniu.pili.droid.shortvideo;

public interface t {

    void a();

    void a(int width, int height);

    int a(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);

    void b();
}
