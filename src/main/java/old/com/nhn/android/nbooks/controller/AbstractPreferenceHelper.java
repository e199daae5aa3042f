/*
 * Reads shared preferences directly on the caller's thread and writes them through a queue that
 * one background thread per helper drains. putAsync adds a request to pendingRequests and then
 * makes sure a worker thread is alive. The worker polls requests in arrival order: it commits each
 * put (type 0) or remove (type 1), runs the callback for any other type, and exits once the queue
 * is empty. pendingRequests is also the lock for asyncWorker, so taking the last request and
 * clearing the worker cannot interleave with an enqueue followed by a restart check.
 */
package old.com.nhn.android.nbooks.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.naver.series.SeriesApplication;

import java.util.ArrayList;

public abstract class AbstractPreferenceHelper {

    /**
     * Holds PreferencesRequest objects in arrival order; the worker removes from index 0, so
     * writes apply first in, first out.
     */
    private final ArrayList pendingRequests = new ArrayList();
    /**
     * The current worker, or null once it has found the queue empty; it is read and written only
     * while pendingRequests is locked.
     */
    private AsyncPreferences asyncWorker;

    /**
     * Returns the next request for the worker, or null after marking the worker as gone.
     */
    static PreferencesRequest pollRequest(AbstractPreferenceHelper helper) {
        return helper.dequeueRequest();
    }

    static boolean applyPut(String fileName, String key, Object value, char valueType) {
        return savePreference(fileName, key, value, valueType);
    }

    static boolean applyRemove(String fileName, String key) {
        return removePreference(fileName, key);
    }

    /**
     * valueType picks the setter. 'I' and 'L' cast the value, so an Integer passed with 'L', or a
     * null, throws; the catch then makes the method return false. 'B' parses the value's text, so
     * anything but "true" (in any case) stores false. 'S' and any other letter store
     * String.valueOf, so null is stored as the text "null".
     */
    private static boolean savePreference(String fileName, String key, Object value, char valueType) {
        boolean commited = false;
        try {
            SharedPreferences pref		= SeriesApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            switch (valueType) {
                case 'I':
                    editor.putInt(key, (Integer) value);
                    break;
                case 'L':
                    editor.putLong(key, (Long) value);
                    break;
                case 'B':
                    editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
                    break;
                case 'S':
                    editor.putString(key, String.valueOf(value));
                    break;
                default:
                    editor.putString( key, String.valueOf(value) );
            }

            // commit writes synchronously and returns whether it succeeded; this runs on the
            // worker thread.
            commited = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commited;
    }

    /**
     * An empty queue clears asyncWorker under the same lock enqueue uses, so a request added after
     * this point finds no worker and starts a new one.
     */
    private PreferencesRequest dequeueRequest() {
        PreferencesRequest request = null;
        synchronized(pendingRequests) {
            if (pendingRequests.size() != 0) {
                Object removedObject = pendingRequests.remove(0);
                request = (PreferencesRequest) removedObject;
            } else {
                asyncWorker = null;
            }
        }
        return request;
    }

    /**
     * The list is created with the helper, so it is non-null here and in dequeue.
     */
    private void enqueueRequest(PreferencesRequest request) {
        synchronized(pendingRequests) {
            pendingRequests.add(request);
        }
    }

    /**
     * Removes the key with a synchronous commit and returns false if the commit fails or anything
     * throws.
     */
    private static boolean removePreference(String fileName, String key) {
        boolean commited = false;
        try {
            SharedPreferences pref		= SeriesApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(key);
            commited = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return commited;
    }

    /**
     * Starts a new worker when none is recorded or the recorded one has finished; check and start
     * share the queue lock, so two callers cannot both start one.
     */
    private void ensureWorkerRunning() {
        try {
            synchronized(pendingRequests) {
                if (asyncWorker == null || asyncWorker.isAlive() == false) {
                    asyncWorker = new AsyncPreferences();
                    asyncWorker.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once and the write lands later on the worker, so a getPreference right after this
     * may still see the old value.
     */
    public void putAsync(String key, Object value, char valueType, String fileName) {
        PreferencesRequest request = new PreferencesRequest();
        request.key = key;
        request.value = value;
        request.valueType = valueType;
        request.fileName = fileName;
        request.type = 0; // put async request

        enqueueRequest(request);
        // The enqueue must come first: a worker started before it could find the queue empty and
        // exit, leaving this request waiting with no worker.
        ensureWorkerRunning();
    }

    /**
     * Missing keys give -1 for 'I' and 'L', false for 'B', "" for 'S' and null for any other
     * letter. A stored value of another type makes the typed getter throw, so a key saved as a
     * String and read with 'I' yields the catch fallback 0, not -1.
     */
    protected Object getPreference(String fileName, String key, char valueType) {
        Object value = null;
        try {
            SharedPreferences pref = SeriesApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            switch (valueType) {
                case 'I':
                    value = pref.getInt(key, -1);
                    break;
                case 'L':
                    value = pref.getLong(key, -1);
                    break;
                case 'B':
                    value = pref.getBoolean(key, Boolean.parseBoolean(Boolean.FALSE.toString()));
                    break;
                case 'S':
                    value = pref.getString(key, "");
                    break;
                default:
                    value = pref.getString(key, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // These fallbacks differ from the missing-key defaults: 'I'/'L' give 0 (an Integer
            // for 'I', a Long for 'L'), and 'S' gives null.
            switch (valueType) {
                case 'I':
                    value = 0;
                    break;
                case 'L':
                    value = 0L;
                    break;
                case 'B':
                    value = Boolean.FALSE;
                    break;
                default:
                    value = null;
            }
        }

        return value;
    }

    // Definition of classes follows
    private class AsyncPreferences extends Thread {
        @Override
        public void run() {
            // The first call lowers the Linux scheduling priority of this thread, and the second
            // lowers its Java priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
            setPriority(Thread.MIN_PRIORITY);

            PreferencesRequest request;

            // Loops until pollRequest returns null; that null also cleared asyncWorker, so exiting
            // here never strands a queued request.
            while (true) {
                request = pollRequest(AbstractPreferenceHelper.this);
                if (request == null) {
                    return; // kill the worker if there is no more request
                }
                if (request.type == 0) { // apply(put async) request
                    applyPut(request.fileName, request.key, request.value, request.valueType);
                } else if (request.type == 1) { // apply(remove async) request
                    applyRemove(request.fileName, request.key);
                } else { // callback request
                    if (request.callback != null) {
                        request.callback.execute();
                    }
                }
            }
        }
    }

    /**
     * One queued operation: type 0 puts value under key in fileName, type 1 removes key, and any
     * other type runs callback.
     */
    private static class PreferencesRequest {
        int type;
        String key;
        Object value;
        char valueType;
        String fileName;
        public PreferencesInterface callback;
    }

    private interface PreferencesInterface {
        void execute();
    }

}
