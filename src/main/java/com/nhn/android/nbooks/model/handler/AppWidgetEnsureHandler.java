package com.nhn.android.nbooks.model.handler;

/**
 * App. Widget 과 같이 App. Life Cycle 을 타지 않는 경우 사용한다.
 */
public class AppWidgetEnsureHandler extends AliveEnsureHandler {
    public AppWidgetEnsureHandler() {
        // No Handler is kept, so post must stay overridden; the parent post would throw
        // NullPointerException.
        super(null);
    }
    
    @Override
    public boolean post(Runnable r) {
        // Runs at once on the caller's thread, with no alive check.
        r.run();
        return true;
    }
    
    @Override
    public boolean isAlive() {
        return true;
    }
    
    @Override
    public boolean isUIHandler() {
        return false;
    }
}
