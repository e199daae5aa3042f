/*
 * Base widget provider that routes two custom broadcasts before standard handling. UPDATE_LIBRARY
 * goes to the subclass's content receiver, and LAUNCH_VIEWER starts the launcher activity. Both
 * routes require a non-null getContentUpdateReceiver. Every broadcast then reaches
 * AppWidgetProvider.
 */
package com.naver.android.books.v2.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class MyLibraryCommonWidgetReceiver extends AppWidgetProvider {
    public static final String UPDATE_LIBRARY = "com.naver.android.books.v2.widget.MyLibaryUpdated";
    public static final String LAUNCH_VIEWER = "com.naver.android.books.v2.widget.LaunchViewer";
    
    /**
     * Evaluated once when the class loads; true from API 16 on.
     */
    protected static final boolean SUPPORT_WIDGET_OPTION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with a null action throws here.
        if (intent.getAction().equals(UPDATE_LIBRARY) && getContentUpdateReceiver() != null) {
            getContentUpdateReceiver().onContentUpdated(context, intent);
        }
        else if (intent.getAction().equals(LAUNCH_VIEWER) && getContentUpdateReceiver() != null) {
            MyLibraryAppWidgetViewerLauncherActivity.runViewerActivity(context, intent);
        }
        
        // Always called, so the standard widget actions are still dispatched; AppWidgetProvider
        // ignores the custom ones.
        super.onReceive(context, intent);
    }
    
    protected abstract ContentUpdateReceiver getContentUpdateReceiver();
    
    public interface ContentUpdateReceiver {
        public void onContentUpdated(Context context, Intent intent);
    }
}
