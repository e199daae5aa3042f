/*
 * Opens an EPUB file handed over by an external intent's data URI. An intent with no data or an
 * empty path finishes the activity without doing anything else. Otherwise it closes every activity
 * in ActivityStack, waits briefly, and starts PocketViewerEpub3Activity with the path, a title
 * taken from the file name, and fixed extras for DRM-free EPUB3 content, then finishes itself.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.utils.ViewerUtil;

public class PocketViewerExternalEpubActivity extends Activity {

	private static final String TAG = "PocketViewerExternalEpubActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No content view is ever set; the activity only forwards the intent and finishes.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		runEpubViewer(getIntent());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void runEpubViewer(Intent intent) {
		if (null == intent || null == intent.getData()) {
			finish();
		} else {
			String pathName = intent.getData().getPath();
			if (TextUtils.isEmpty(pathName)) {
				finish();
			} else {
				ActivityStack.finishAllActivities();
                // brief pause after closing the other activities
                try {
                    // This runs inside onCreate on the main thread, so the UI is held for 200 ms;
                    // an interruption is only printed and the launch goes ahead.
                    Thread.sleep(200);
                } catch(Exception e) {
                    e.printStackTrace();
                }
				
				String titleName = "";
				// Title is the last path segment: "/books/a.epub" gives "/a.epub" after the first
				// substring and "a.epub" after dropping the slash; a path ending in "/" gives an
				// empty title, and a path without "/" is used whole.
				if (pathName.lastIndexOf("/") > -1) {
					titleName = pathName.substring(pathName.lastIndexOf("/"));
                    titleName = titleName.substring(1);
				} else {
					titleName = pathName;
				}
				
				Intent runIntent = new Intent(this, PocketViewerEpub3Activity.class);
				runIntent.putExtra("open_mode", 7);
				runIntent.putExtra("file_path", pathName);
	
				runIntent.putExtra("content_Id", 0);
				runIntent.putExtra("volume", 0);
				runIntent.putExtra("volumeName", "");
				runIntent.putExtra("serviceContentsFileType", ViewerUtil.ServiceContentsFileType.EPUB3.toString());
				runIntent.putExtra("service_type", ServerAPIConstants.SERVICE_TYPE_EBOOK);
				runIntent.putExtra("drmType", "NODRM");
				runIntent.putExtra("title", titleName);
				runIntent.putExtra("serialYn", false);
				
				startActivity(runIntent);
				finish();
			}
		}	
	}

}
