/*
 * Stand-in for FaceUnity's beauty-parameter interface (FaceUnity's demo module is not served; the app
 * calls it by its obfuscated name com.faceunity.w): one setter per beauty level, each taking a value
 * 0..1 (h: skin smoothing, d: whitening, l: ruddiness, f: eye brightening, m: eye enlarging,
 * a: face thinning, i: chin, k: forehead, o: nose, n: mouth, g: teeth whitening).
 */
package com.faceunity;

public interface w {

    void a(float level);

    void d(float level);

    void f(float level);

    void g(float level);

    void h(float level);

    void i(float level);

    void k(float level);

    void l(float level);

    void m(float level);

    void n(float level);

    void o(float level);
}
