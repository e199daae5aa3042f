package com.navercorp.nid.login.api;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the login server connections: tracks how many background requests run (isBusy) and
 * lets them be cancelled together. AsyncExecutor runs a Callable as one such request.
 */
public class CommonConnection {

    private static final AtomicInteger running = new AtomicInteger();
    private static volatile boolean cancelled = false;

    /** True while a request started through an AsyncExecutor has not finished. */
    public static boolean isBusy() {
        return running.get() > 0;
    }

    /** Asks the running requests to stop: their results are dropped. */
    public static void cancel() {
        cancelled = running.get() > 0;
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static class AsyncExecutor<T> {

        public AsyncTask<Void, Void, T> createTask(final Callable<T> callable) {
            return new AsyncTask<Void, Void, T>() {
                @Override
                protected void onPreExecute() {
                    if (running.getAndIncrement() == 0) {
                        cancelled = false;
                    }
                }

                @Override
                protected T doInBackground(Void... voids) {
                    try {
                        return callable.call();
                    } catch (Exception e) {
                        Log.e("CommonConnection", "background request failed", e);
                        return null;
                    } finally {
                        running.decrementAndGet();
                    }
                }
            };
        }
    }
}
