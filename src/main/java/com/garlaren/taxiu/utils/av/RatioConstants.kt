/*
 * Fixed choices of the recorder: DURATION_SCALES are the recording speeds (the recording cap and the
 * minimum length are scaled by them), values the encoding bitrates in bits per second.
 */
package com.garlaren.taxiu.utils.av

object RatioConstants {

    @JvmField
    val DURATION_SCALES = doubleArrayOf(0.5, 0.75, 1.0, 1.5, 2.0)

    @JvmField
    val values = intArrayOf(500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000)
}
