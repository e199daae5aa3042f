/*
 * Sends click-tracking codes as HTTP GET requests from one background thread, so callers never
 * wait on the network. getSingleton supplies the shared instance. requestNClick turns a code plus
 * an optional rank and id into a query fragment, appends it to a list under the instance lock,
 * then starts or wakes the thread. The run loop sends one queued fragment per pass through
 * doClickRequest, and the wait flag decides whether the thread sleeps after a pass. stopAction
 * ends the loop.
 */
package com.nhn.android.nbooks.nclicks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class NClicks extends Thread {

    private static final String TAG = "NClicks";
    private static NClicks instance = null;

    private static final String NSC_CODE = "androidapp.books2";
    /**
     * Built once at class load, so the host stays fixed by the build's host type for the whole
     * process.
     */
    private static final String NCLICKS_URL_START = "https://" + getNClicksHostName() + "/cc?nsc=" + NSC_CODE + "&a=";
    private static final String NCLICKS_URL_RANK = "&r=%d";
    private static final String NCLICKS_URL_ID = "&i=%d";
    private static final String NCLICKS_URL_ID_STRING = "&i=%s";
    private static final String NCLICKS_URL_END = "&m=0&u=about%3Ablank";

    private static final String NCLICKS_REFERER = "Referer";
    private static final String NCLICKS_REFERER_VALUE = "client://books";
    private static final String NCLICKS_USER_AGENT = "User-Agent";
    private static final String NCLICKS_HOST = "Host";
    private static final String NCLICKS_COOKIE = "Cookie";
    private static final String USER_AGENT_PRODUCT_NAME = "Books";

    private boolean run;
    /**
     * Starts true, so after its first pass the loop sleeps until resumeAction, or pauseAction
     * finding queued items, clears it.
     */
    private boolean wait = true;

    private ArrayList<String> nClicks;

    private static String getNClicksHostName() {
        String host = null;

        // The two staging types and the gateway type select the non-alpha host; every other build
        // type falls to the alpha host.
        switch (NaverBooksBuild.HOST_TYPE) {
            case STAGING:
            case STAGING_NON_GATEWAY:
            case GATEWAY:
                host = "cc.naver.com";
                break;
            default:
                host = "alpha-cc.naver.com";
                break;
        }

        return host;
    }

    // Nclick referer값
    public static String getNClicksReferer() {
        return NCLICKS_REFERER_VALUE;
    }

    /**
     * Creates the single instance on first call; the queue inside it is also created on the first
     * request.
     */
    public static NClicks getSingleton() {
        if (instance == null) {
            instance = new NClicks();
        }
        return instance;
    }

    private NClicks() {
    }

    /**
     * wait is set under the lock, only while the queue is still empty; run() checks it under the
     * lock before waiting.
     */
    private void pauseAction() {
        synchronized (this) {
            wait = (nClicks == null) || nClicks.isEmpty();
            this.notify();
        }
    }

    private void resumeAction() {
        wait = false;
        synchronized (this) {
            this.notify();
        }
    }

    /**
     * Rank and id are added only when positive, and an id of -1 becomes the literal ADULT. Code
     * x.y with rank 3 and id 42 gives x.y&r=3&i=42; rank 0 with id -1 gives x.y&i=ADULT. A null
     * code is ignored.
     */
    public void requestNClick(String nClickCode, int rank, int id) {
        if (nClickCode != null) {
            StringBuffer sb = new StringBuffer();
            if (nClicks == null) {
                nClicks = new ArrayList<String>();
            }

            sb.append(nClickCode);
            if (rank > 0) {
                sb.append(String.format(NCLICKS_URL_RANK, rank));
            }

            if (id > 0) {
                sb.append(String.format(NCLICKS_URL_ID, id));
            } else if (id == -1) {
                sb.append(String.format(NCLICKS_URL_ID_STRING, "ADULT"));
            }

            synchronized (this) {
                nClicks.add(sb.toString());
            }

            // The first request starts the thread; later ones wake it only when the wait flag says
            // it is sleeping or about to sleep.
            if (!isAlive()) {
                this.start();
            } else if (wait) {
                resumeAction();
            }
        }
    }

    public void stopAction() {
        // Clearing run and notifying wakes a sleeping loop, so it sees the flag and returns after
        // the current pass.
        run = false;
        synchronized (this) {
            this.notify();
        }
    }

    @Override
    public void run() {
        run = true;
        while (run) {
            doClickRequest();
            synchronized (this) {
                if (wait) {
                    try {
                        this.wait();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void doClickRequest() {
        boolean nClickListEmpty = false;
        synchronized (this) {
            if (nClicks == null || nClicks.isEmpty()) {
                nClickListEmpty = true;
            }
        }

        if (nClickListEmpty) {
            pauseAction();
        } else {
            String nCodeParameter = null;
            // Only the removal holds the lock; the network call below runs outside it, so
            // requestNClick callers are not held up by it.
            synchronized (this) {
                nCodeParameter = nClicks.remove(0);
            }

            if (!TextUtils.isEmpty(nCodeParameter)) {
                // The fragment sits between the fixed prefix and suffix, ending as
                // ...&a=x.y&r=3&i=42&m=0&u=about%3Ablank.
                String nClickUrl = NCLICKS_URL_START + nCodeParameter + NCLICKS_URL_END;

                URL url;
                HttpURLConnection urlConn = null;

                try {
                    url = new URL(nClickUrl);
                    urlConn = (HttpURLConnection) url.openConnection();
                    urlConn.setRequestMethod("GET");
                    urlConn.setRequestProperty(NCLICKS_REFERER, NCLICKS_REFERER_VALUE);
                    urlConn.setRequestProperty(NCLICKS_HOST, getNClicksHostName());
                    urlConn.setRequestProperty(NCLICKS_USER_AGENT, getUserAgent());

                    // A login cookie is attached only when LogInHelper returns a non-empty one.
                    String logInCookies = LogInHelper.getCookie();

                    if (!TextUtils.isEmpty(logInCookies)) {
                        urlConn.setRequestProperty(NCLICKS_COOKIE, logInCookies);
                    }

                    urlConn.connect();
                    int response = urlConn.getResponseCode();

                    DebugLogger.d(TAG, "[HttpResponse] : " + response);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                }
            }
        }
    }

    /**
     * Yields Books/ followed by the app's versionName, or Books/0.0.0 when the package lookup
     * throws or returns null.
     */
    private String getUserAgent() {
        // default version
        String productVersion = "0.0.0";

        try {
            Context context = NaverBooksApplication.getContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pInfo == null) {
                DebugLogger.e(TAG, "Error! pInfo is null");
            } else {
                productVersion = pInfo.versionName;
            }
        } catch (Exception e) {
            DebugLogger.e(TAG, "Error! getUserAgent() : " + e.getMessage());
        }

        return String.format("%s/%s", USER_AGENT_PRODUCT_NAME, productVersion);
    }
}
