/*
 * Implements both loop callbacks as empty methods, so a subclass overrides only the hook it needs.
 */
package com.naver.playback.utils;

public class DefaultLoopCallback implements LoopTaskHelper.LoopScheduleCallback {
    
    @Override
    public void updateViewScheduled() {
    }
    
    @Override
    public void onBackgroundScheduled() {
    }
}
