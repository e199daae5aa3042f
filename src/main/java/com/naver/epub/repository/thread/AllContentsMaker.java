/*
 * Runs a lazily created singleton task that parses each item named by its secretary, one at a
 * time, under a lock so it can pause between items. The secretary must be set before run. run
 * loads seekbar data first, then parses the items, and saves seekbar data only if not stopped. At
 * the end it reports completion, or the first exception.
 */
package com.naver.epub.repository.thread;

public class AllContentsMaker implements Runnable {

    private static volatile AllContentsMaker instance;

    private ContentsMakerSecretary secretary;
    private final Object lock = new Object();
    private volatile boolean paused = false;
    private volatile boolean running = true;
    private String currentItem = "";


    private AllContentsMaker() {
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the instance only once it
     * is fully built.
     */
    public static AllContentsMaker getInstance() {
        if (instance == null) {
            synchronized (AllContentsMaker.class) {
                if (instance == null) {
                    instance = new AllContentsMaker();
                }
            }
        }
        return instance;
    }

    /**
     * 싱글톤 해제한다.
     */
    public void release() {
        instance = null;
    }

    public String getCurrentItem() {
        return currentItem;
    }

    /**
     * Shares the lock with run, so clearing paused and notifying cannot slip in between run's
     * check and its wait.
     */
    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notify();
        }
    }

    public void setSecretary(ContentsMakerSecretary secretary) {
        this.secretary = secretary;
    }

    /**
     * Sends no notify: pausing takes effect before the next item, and a paused run then waits
     * until resume.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void stop() {
        this.running = false;
    }

    @Override
    public void run() {
        secretary.loadSeekbar();
        String[] fileNames = secretary.getItemNames();
        try {
            for (String fileName : fileNames) {
                synchronized (lock) { //SpineItem 단위로 일시정지시킨다.
                    if (paused) {
                        lock.wait();
                    }
                    // Checked after any wait, so calling stop and then resume ends the loop
                    // without parsing another item.
                    if (!running) {
                        break;
                    }
                    currentItem = fileName;
                    secretary.parseSection(fileName);
                    currentItem = "";
                }
            }
            // A stopped run skips saving and passes false to onFinished. An exception goes to
            // onError and skips onFinished.
            if (running) {
                secretary.saveSeekbarData();
            }
        } catch (Exception e) {
            secretary.onError(e);
            return;
        }
        secretary.onFinished(running);
    }

}
