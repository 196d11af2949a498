/*
 * Receives results one at a time, each with a second value (a frame and the step between frames).
 */
package com.garlaren.taxiu.utils

interface FrameCallback<T, U> {
    fun onResult(result: T, extra: U)
}
