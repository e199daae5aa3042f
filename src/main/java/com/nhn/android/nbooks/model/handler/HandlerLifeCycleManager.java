package com.nhn.android.nbooks.model.handler;

/**
 * Ensure Handler 들이 처리될 수 있도록 App. 의 생존 관리를 해주는 클래스
 * 
 */
public class HandlerLifeCycleManager {
       
    /**
     * Process-wide flag; synchronized access makes a change on one thread visible to others.
     */
    private static boolean isTerminated;
    
    static {
        isTerminated = false;
    }
    
    public static synchronized void appStarted() {
        isTerminated = false;
    }
    
    public static synchronized void appTerminated() {
        isTerminated = true;
    }
    
    public static synchronized boolean isAlive() {
        return !isTerminated;
    }
}
