/*
 * Runs tasks strictly one after another. c(nextTask) makes this queue the task's completion
 * listener and enqueues it, starting it only when nothing is running. When a task reports
 * completion through a(), the next queued task is taken and started on the single-thread executor.
 */
package com.iab.omid.library.navercorp.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c implements b.a_2 {
    private final ArrayDeque<b> c = new ArrayDeque<b>();
    /**
     * Task now running; null means idle, which is the only state in which c(nextTask) starts work
     * at once.
     */
    private b d = null;
    private final BlockingQueue a = new LinkedBlockingQueue();
    private final ThreadPoolExecutor b;

    public c() {
        b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, a);
    }

    private void b() {
        d = (b) c.poll();

        if (d != null) {
            d.c(b);
        }

    }

    @Override
    public void a(b pTask) {
        d = null;
        b();
    }

    public void c(b nextTask) {
        nextTask.a(this);
        c.add(nextTask);
        if (d == null) {
            b();
        }

    }
}
