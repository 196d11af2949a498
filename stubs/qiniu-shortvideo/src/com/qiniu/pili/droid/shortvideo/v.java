/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served (the app calls this listener by
 * its obfuscated name): the outcome of writing a video (recorder join, editor save, trimmer).
 * f(path) = written to path, b(errorCode) = failed, b() = cancelled, a(progress) = progress 0..1.
 * Always called on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

public interface v {

    void f(String path);

    void b(int errorCode);

    void b();

    void a(float progress);
}
