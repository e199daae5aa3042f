/*
 * Keeps at most one LoopTask at a time and forwards its UI and worker hooks to a
 * LoopScheduleCallback; starting again stops the previous task first.
 */
package com.naver.playback.utils;

public class LoopTaskHelper {
    
    private LoopTask loopTask;
    
    public void startTask(long delay, final LoopScheduleCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback == null");
        }
        
        stopTask();
        
        loopTask = new LoopTask(delay) {
            @Override
            public void scheduleLoopUiThread() {
                callback.updateViewScheduled();
            }
            
            @Override
            public void scheduleLoopWorkerThread() {
                callback.onBackgroundScheduled();
            }
        };
        
        loopTask.startTask();
    }
    
    public void stopTask() {
        if (loopTask != null) {
            // Clearing the flag ends the loop after its current sleep, and dropping the reference
            // makes a second stopTask call do nothing.
            loopTask.setRunning(false);
            loopTask.cancel(true);
            loopTask = null;
        }
    }
    
    public interface LoopScheduleCallback {
        void updateViewScheduled();
        void onBackgroundScheduled();
    }
}
