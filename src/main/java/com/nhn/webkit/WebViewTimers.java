/*
 * Keeps a process-wide registry of web views so the shared web view timers are resumed when a view
 * is added while stopped, and paused when the last view is removed while running. getInstance
 * lazily creates the single instance. addAndResume and removeView update the list, a counter and a
 * NONE, RUNNING or PAUSED status.
 */
package com.nhn.webkit;

import java.util.Vector;

public class WebViewTimers {
    int viewCount = 0;
    Vector      views = new Vector();
    static WebViewTimers instance = null;
    Status status = Status.NONE;
    public static TimerStatus timerStatus = TimerStatus.None; 
    public static enum TimerStatus {None, Controlled};
    boolean ready = false;
    WebView currentView = null;

    enum Status { NONE, RUNNING, PAUSED };


    public static WebViewTimers getInstance() {
        if(instance == null) {
            instance = new WebViewTimers();
            instance.ready = false;
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores target: returns 0 when the list is empty, otherwise the counter.
     */
    public int getViewCount(WebView target) {
        if(views.size() == 0)
            return 0;
        return viewCount;
    }

    public void addView(WebView target) {
        viewCount++;
        views.add(target);
    }

    public int addAndResume(WebView target ) {
        if(!views.contains(target))
            addView(target);

        if(views.size() == 0)
            return 0;

        if ( status == Status.NONE || status == Status.PAUSED ) {

            if(target == null) {
                target = (WebView) views.lastElement();
            }

            // Status changes before resumeTimers so it already reads RUNNING during that call;
            // only the first add after NONE or PAUSED resumes the timers.
            status = Status.RUNNING; // set status first
            target.resumeTimers();
        }
        return viewCount;
    }

    public void setCurrentView(WebView target) {
        currentView = target;
    }

    public void removeView(WebView target) {
        views.removeElement(target);

        if ( status == Status.RUNNING &&
                views.size() == 0 ) {
            target.pauseTimers();
            status = Status.PAUSED;
        }
        viewCount--;
    }
}
