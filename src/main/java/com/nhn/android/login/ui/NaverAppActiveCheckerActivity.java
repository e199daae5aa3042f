/*
 * Reports this activity's resume and pause to a class looked up by name at runtime, if it is
 * present. onResume calls its "resume" method at once; onPause posts pauseCallback to the decor
 * view, so "pause" runs later from the UI thread's queue rather than inside onPause.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

public class NaverAppActiveCheckerActivity extends Activity {
    
    protected final Runnable pauseCallback = new Runnable(){
        @Override
        public void run() {
            invokeAppActiveChecker("pause");
        };
    };    

    /**
     * Finds a public method named methodName that takes a Context and invokes it with this
     * activity; every failure, from a missing class to an invocation error, is swallowed, so the
     * activity works without the class.
     */
    private void invokeAppActiveChecker(String methodName){
        try {
            Class checkerClass = Class
                    .forName("com.nhn.android.system.AppActiveChecker");
            if (checkerClass != null){
                Method appActiveChecker = checkerClass.getMethod(methodName,
                        new Class[] { Context.class });
                if (appActiveChecker != null) {
                    appActiveChecker.invoke(checkerClass,
                            new Object[] { this });
                }
            }
                
        } catch (Exception e) {                    
        } 
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().post(pauseCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeAppActiveChecker("resume");
    }
    	
}
