/*
 * Stand-in for the Qiniu PLDroid short-video SDK, which is not served: what PLShortVideoRecorder
 * reports about recording, always on the main thread. U() = ready to record (after prepare and
 * resume), onError(code), fa() = the recording is too short, V() = a section started,
 * b(sectionMs, totalMs, sections) = a section is being recorded, M() = the section stopped,
 * a(sectionMs, totalMs, sections) = a section was added, c(sectionMs, totalMs, sections) = the last
 * section was deleted, P() = the maximum duration was reached.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {

    void U();

    void onError(int errorCode);

    void fa();

    void V();

    void b(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void M();

    void a(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void c(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void P();
}
