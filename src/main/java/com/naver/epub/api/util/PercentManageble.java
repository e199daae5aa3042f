/*
 * Contract for an object that exposes a percent value and a progress value, with an update step
 * that refreshes them.
 */
package com.naver.epub.api.util;

public interface PercentManageble {
    int getPercent();

    void update();

    int getProgress();

}
