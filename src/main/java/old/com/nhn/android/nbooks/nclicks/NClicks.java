/*
 * Sends tracking hits as HTTP GET requests on a single background thread. enqueue builds a query
 * fragment from a code and optional rank and age flags, adds it to a shared pending list, and
 * either starts the thread or wakes it. run calls sendNextRequest in a loop, and each call sends
 * the oldest pending fragment. When the list is empty the waiting flag is set and the thread
 * blocks in wait until wakeWorker notifies it. The list and the waiting recheck are guarded by
 * this object's monitor.
 */
package old.com.nhn.android.nbooks.nclicks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.naver.series.SeriesApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class NClicks extends Thread {

    /**
     * Built once at class load from getHost; each request appends its own fragment and a fixed
     * tail to it.
     */
    private static final String baseUrl = "https://" + getHost() + "/cc?nsc=androidapp.books2&a=";
    
    private static NClicks instance;
    
    private boolean running;
    private boolean waiting = true;
    /**
     * Created lazily by the first enqueue; sendNextRequest and sleepWorker treat null the same as
     * empty.
     */
    private ArrayList pendingRequests;

    private NClicks() {}

    public static NClicks getInstance() {
        if (instance == null) {
            instance = new NClicks();
        }
        return instance;
    }

    // Nclick referer값
    public static String getNClicksReferer() {
        return "client://books";
    }

    private static String getHost() {
        return "cc.tracking.example";
    }

    /**
     * Empty or null codes are dropped. Example: enqueue("nvv.font1", 3, -1) queues
     * nvv.font1&r=3&i=ADULT. A rank of 0 or less adds nothing, and so does an age of 0 or any
     * negative other than -1.
     */
    public void enqueue(String addrScheme, int rankFlag, int ageFlag) {
        if (!TextUtils.isEmpty(addrScheme)) {
            StringBuffer nclicksUrl = new StringBuffer();

            if (pendingRequests == null) {
                pendingRequests = new ArrayList();
            }
            nclicksUrl.append(addrScheme);

            if (rankFlag > 0) {
                nclicksUrl.append(String.format("&%s=%d", "r", rankFlag));
            }

            if (ageFlag > 0) {
                nclicksUrl.append(String.format("&%s=%d", "i", ageFlag));
            }
            else if (ageFlag == -1) {
                nclicksUrl.append(String.format("&%s=%s", "i", "ADULT"));
            }

            synchronized (this) {
                pendingRequests.add(nclicksUrl.toString());
            }

            // The thread is started on first use; after that it is only woken, and only when it
            // has reported that it is waiting.
            if (!isAlive()) {
                start();
            }
            else if (waiting) {
                wakeWorker();
            }
        }
    }

    /**
     * Handles at most one request per call. The empty check and the removal take the lock
     * separately, and removing index 0 sends requests in enqueue order.
     */
    private void sendNextRequest() {
    	boolean noPending;

        synchronized (this) {
            noPending = (pendingRequests == null) || pendingRequests.isEmpty();
        }

        if (noPending) {
            sleepWorker();
            return;
        }

        String addrScheme;

        synchronized (this) {
            addrScheme = (String)pendingRequests.remove(0);
        }

        if (!TextUtils.isEmpty(addrScheme)) {
            String nclicksUrl = baseUrl + addrScheme + "&m=0&u=about%3Ablank";
            
            HttpURLConnection urlConnection = null;
            // The response code is read only to log it. Failures are printed and the request is
            // not retried, and the finally block closes the connection in every case.
            try {
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(nclicksUrl).openConnection());
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Referer", "client://books");
                urlConnection.setRequestProperty("Host", getHost());
                urlConnection.setRequestProperty("User-Agent", getUserAgent());

                // The login cookie is attached only when it is non-empty, so hits from a
                // logged-out user are sent without one.
                String loginCookie = LogInHelper.getLoginCookie();

                if (!TextUtils.isEmpty(loginCookie)) {
                    urlConnection.setRequestProperty("Cookie", loginCookie);
                }

                urlConnection.connect();
                DebugLogger.verbose("NClicks", "[HttpResponse] : " + urlConnection.getResponseCode());
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Rechecks the list under the lock, so a request queued after sendNextRequest's empty check
     * leaves waiting false and run loops again instead of blocking.
     */
    private void sleepWorker() {
        synchronized (this) {
            waiting = (pendingRequests == null) || pendingRequests.isEmpty();
            this.notify();
        }
    }

    private void wakeWorker() {
        waiting = false;

        synchronized (this) {
            this.notify();
        }
    }

    @Override
    public void run() {
        running = true;

        while (running) {
            sendNextRequest();

            // wait is entered only while holding the monitor, as Object.wait requires, and only
            // when waiting is set; a notify from wakeWorker resumes the loop.
            synchronized (this) {
                if (waiting) {
                    try {
                        this.wait();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Falls back to version 0.0.0 when package info is null or the lookup throws, which gives
     * Books/0.0.0.
     */
    private String getUserAgent() {
        String version = "0.0.0";

        try {
            Context context = SeriesApplication.appContext;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            if (pInfo == null) {
                DebugLogger.error("NClicks", "Error! pInfo is null");
            }
            else {
                version = pInfo.versionName;
            }
        }
        catch (Exception e) {
            DebugLogger.error("NClicks", "Error! getUserAgent() : " + e.getMessage());
        }

        return String.format("Books/%s", version);
    }
}
