/*
 * Activity that receives widget launches, picks a target and finishes at once. For each intent,
 * whether from onCreate or onNewIntent, it opens the viewer chosen by serviceContentsFileType when
 * the file_path extra names an existing file. Otherwise it opens the main screen with tab, login
 * and all-volume extras. In both cases the new intent takes the incoming data and extras, and any
 * appWidgetNClicks code is logged. Static helpers build the per-item click intent and start this
 * activity from a broadcast receiver.
 */
package com.naver.android.books.v2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.android.books.v2.main.MainActionBarActivity;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.MsgHandler;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.io.File;

public class MyLibraryAppWidgetViewerLauncherActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        MsgHandler.getInstace().addMsgHandler(null, this.getApplicationContext());
        
        Intent intent = getIntent();
        makeAction(intent);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        makeAction(intent);
    }

    private void makeAction(final Intent intent) {
        String filePath = intent.getStringExtra("file_path");

        // A missing extra, an empty path or a file that no longer exists all fall back to the main
        // screen.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            Intent i = new Intent(this, MainActionBarActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running main activity and drops activities above
            // it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("tabName", 1);
            
            i.putExtra("needSsoLogin", true);
            i.putExtra("allVolumeYn", true);
            // fillIn copies the incoming data URI and merges all incoming extras, so keys such as
            // file_path travel along and can overwrite same-named extras.
            i.fillIn(intent, Intent.FILL_IN_DATA);
            startActivity(i);
        } else {
            String serviceContentsFileType = intent.getStringExtra("serviceContentsFileType");
            Intent i = new Intent(this, ViewerUtil.getViewerActivityClass(serviceContentsFileType));
            i.fillIn(intent, Intent.FILL_IN_DATA);
            startActivity(i);
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null ) {
            // A missing code is passed on as the empty string.
            String nClicksCode = bundle.getString("appWidgetNClicks", "");
            NClicks.getInstance().enqueue(nClicksCode, 0 , 0);
        }
        
        // Finishing on every path means this activity never stays on screen.
        MyLibraryAppWidgetViewerLauncherActivity.this.finish();
    }
    
    protected static Intent buildIntentForViewerActivity(final Context context, final MyLibraryData myLibData) {
        Intent targetIntent = new Intent();
        targetIntent.setAction(MyLibraryCommonWidgetReceiver.LAUNCH_VIEWER);
        // The URI is taken before fillIntentData adds extras, so every item built here carries the
        // same data.
        targetIntent.setData(Uri.parse(targetIntent.toUri(Intent.URI_INTENT_SCHEME)));
        return buildIntentForViewerActivity(context, myLibData, targetIntent);
    }
    
    protected static Intent buildIntentForViewerActivity(final Context context, final MyLibraryData myLibData,
            Intent targetIntent) {
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Fills the item's extras through MyLibraryData.fillIntentData, marked as run by the app
        // widget.
        myLibData.fillIntentData(targetIntent, 2, RunBy.APPWIDGET);
        
        return targetIntent;
    }

    public static void runViewerActivity(Context context, Intent intent) {
        Intent activityIntent = new Intent(context, MyLibraryAppWidgetViewerLauncherActivity.class);
        
        // NEW_TASK is required because a receiver context has no task; CLEAR_TASK starts the
        // launcher in a fresh task.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityIntent.fillIn(intent, Intent.FILL_IN_DATA);
        
        context.startActivity(activityIntent);
    }
}
