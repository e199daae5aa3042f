/*
 * Supplies the loop sample to play for a requested tempo.
 */
package com.naver.playback.loop;

public interface LoopSampler {

    ILoopSample findAdjacentLoopSample(float bpm);
}
