/*
 * Counts signals so one thread can block until another has signalled at least once. awaitDone then
 * clears the count, so one wait consumes all pending signals.
 */
package com.naver.epub.transition;

public class PrePostJobFinishLock {
    private int jobCount;

    public PrePostJobFinishLock() {
        this.jobCount = 0;
    }

    public synchronized void signalDone() {
        ++this.jobCount;
        this.notifyAll();
    }

    public synchronized void awaitDone() {
        // A signal sent before the wait makes this return at once; an interrupt is printed and the
        // method returns anyway.
        if (this.jobCount <= 0) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        this.jobCount = 0;
    }
}
