package com.nhn.android.nbooks.model.handler;

import android.os.Handler;

/**
 * App. 이 Life Cycle 중 일 때 동작하도록 하는 기능을 제공하는 Handler
 * App. Widget 같이 App. Life Cycle 을 타지 않는 경우에는 AppWidgetEnsureHandler 을 사용한다.
 * 
 */
public class AliveEnsureHandler implements AppAliveChecker {
    
    private Handler handler;

    public AliveEnsureHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Wraps the runnable so the alive check happens when it runs, not when it is posted.
     */
    public boolean post(Runnable r) {
        return handler.post(new AliveEnsureRunner(r, this));
    }
    
    @Override
    public boolean isAlive() {
        return HandlerLifeCycleManager.isAlive();
    }

    public boolean isUIHandler() {
        return true;
    }
}
