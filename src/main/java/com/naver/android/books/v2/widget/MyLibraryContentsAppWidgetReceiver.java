/*
 * Widget provider for the library contents list, acting as its own content receiver. onUpdate
 * builds each widget's views: the stack bound to the collection service, a broadcast template that
 * sends item clicks back here as LAUNCH_VIEWER, and an empty-state panel. The panel's text and
 * target depend on whether the first library sync is done. An UPDATE_LIBRARY broadcast either
 * rebuilds everything or only asks the stack to reload its data. Enabling and disabling log
 * install and uninstall events.
 */
package com.naver.android.books.v2.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;

import java.util.Random;

public class MyLibraryContentsAppWidgetReceiver extends MyLibraryCommonWidgetReceiver implements MyLibraryCommonWidgetReceiver.ContentUpdateReceiver{

    /**
     * Adds a random offset to the service intent extra each time onUpdate runs.
     */
    private Random random = new Random();

    public MyLibraryContentsAppWidgetReceiver() {
        super();
    }
    
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        NClicks.getInstance().enqueue("w34.install", 0 , 0);
        
    }
    
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        NClicks.getInstance().enqueue("w34.uninstall", 0 , 0);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            Intent svcIntent = new Intent(context, MyLibraryContentsAppWidgetService.class);
            // Add the following to make each widget 's intent is unique
            svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId + random.nextInt());
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
            
            System.out.println("widgetcheck onUpdate rebuilding");
            
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.appwidget_mylibrary_contents);
            rv.setRemoteAdapter(R.id.widget_stack, svcIntent);

            // The empty view is displayed when the collection has no items.
            // It should be in the same layout used to instantiate the
            // RemoteViews
            // object above.
            rv.setEmptyView(R.id.widget_stack, R.id.widget_library_init);
            
            Intent targetIntent = new Intent(context, MyLibraryContentsAppWidgetReceiver.class);
            targetIntent.setAction(LAUNCH_VIEWER);

            // Reusing the service URI gives each widget's template distinct data, so
            // PendingIntents with request code 101 do not collide between widgets.
            targetIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // The launcher activity reads this extra and logs it when an item is opened.
            targetIntent.putExtra("appWidgetNClicks", "w34.list");
            PendingIntent viewerLaunchIntent = 
                    PendingIntent.getBroadcast(context, 101, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setPendingIntentTemplate(R.id.widget_stack, viewerLaunchIntent);     
                                    
            // Bind the click intent for the empty to the widget
            Intent intent = new Intent(context, UriSchemeActivity.class);
            String uri = null;
            // Before the first sync, the empty panel shows the three prompt texts and opens the
            // store URI. After it, the layout's own texts stay and the panel opens the library
            // URI.
            if (!PreferenceHelper.getInstance().isCombineMyLibraryFirstSync()) {
                uri = "naverbooks://onlineStore?version=4";
                rv.setTextViewText(R.id.widget_init_start1, context.getResources().getString(R.string.widget_library_empty1));
                rv.setTextViewText(R.id.widget_init_start2, context.getResources().getString(R.string.widget_library_empty2));
                rv.setTextViewText(R.id.widget_init_start3, context.getResources().getString(R.string.widget_library_empty3));
            } else {
                uri = "naverbooks://myLibrary?version=3";
            }
            intent.setData(Uri.parse(uri));
            // Request code 102 is shared by all widgets; FLAG_UPDATE_CURRENT replaces extras of an
            // existing equal PendingIntent.
            PendingIntent intentForEmptyLibrary = PendingIntent.getActivity(context, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.widget_init_start1, intentForEmptyLibrary);
            rv.setOnClickPendingIntent(R.id.widget_init_start2, intentForEmptyLibrary);
            rv.setOnClickPendingIntent(R.id.widget_init_start3, intentForEmptyLibrary);
            
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(widgetId, rv);
        }

    }

    @Override
    protected ContentUpdateReceiver getContentUpdateReceiver() {
        // Returning this enables both custom routes in the base class; a null return would disable
        // both.
        return this;
    }

    @Override
    public void onContentUpdated(Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Covers every widget instance of this provider; none yields an empty array.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        
        // a theme change rebuilds the whole widget, otherwise only the list data is refreshed
        if (intent.getIntExtra("theme", 0) == 1) {
            onUpdate(context, appWidgetManager, appWidgetIds);
        } 
        else {
            // A missing theme extra reads as 0 and lands here; the platform then calls the
            // factory's onDataSetChanged.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_stack);
        }
    }
}
