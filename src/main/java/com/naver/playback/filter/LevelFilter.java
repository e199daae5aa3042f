/*
 * Takes a level that each filter maps onto its own cutoff range.
 */
package com.naver.playback.filter;

public interface LevelFilter {
    void setLevel(float level);
}
