/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: focus events of the
 * recorder's camera. a(result) = a manual focus started, b(result) = it ended (true = in focus),
 * Q() = a manual focus was cancelled, L() = auto focus started, W() = auto focus ended.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLFocusListener {

    void a(boolean result);

    void b(boolean result);

    void Q();

    void L();

    void W();
}
