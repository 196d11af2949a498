/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: the save listener under its
 * public name. It is the obfuscated v, so an object implementing it can be passed wherever v is asked.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener extends v {
}
