/*
 * Drives a repeating loop on top of BaseTask: the untyped doInBackground and onProgressUpdate
 * overrides forward to Void-typed versions. Each pass publishes progress, which onProgressUpdate
 * turns into a scheduleLoopUiThread call, then runs scheduleLoopWorkerThread and sleeps for
 * delayMillis. The constructor sets running to true, and the loop ends once running is false.
 */
package com.naver.playback.utils;

/**
 * Repeats the scheduled work on a worker thread and on the UI thread
 * until it is stopped.
 */
public abstract class LoopTask extends BaseTask {
    
    private long delayMillis = 500;
    
    private boolean running;
    
    @Override
    protected Object doInBackground(Object[] params) {
        return doInBackground((Void[]) params);
    }
    
    @Override
    protected void onProgressUpdate(Object[] values) {
        onProgressUpdate((Void[]) values);
    }
    
    public LoopTask(long delayMillis) {
        this.delayMillis = delayMillis;
        this.running = true;
    }
    
    public void setRunning(boolean running) {
        this.running = running;
    }
    
    public boolean isRunning() {
        return running;
    }
    
    protected Void doInBackground(Void... unused) {
        while (running) {
            publishProgress(new Void[0]);
            scheduleLoopWorkerThread();
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
            }
        }
        return null;
    }
    
    protected void onProgressUpdate(Void... progress) {
        scheduleLoopUiThread();
    }
    
    public abstract void scheduleLoopUiThread();
    
    public abstract void scheduleLoopWorkerThread();
    
}
