/*
 * Broadcasts the library-updated action in three forms: a general update with -1 for contentId and
 * volumeNo, an update carrying a given content id and volume, and a reset. The list receiver only
 * reloads its rows for the first two, because they carry no theme extra.
 */
package com.naver.android.books.v2.widget;

import android.content.Context;
import android.content.Intent;

public class MyLibraryWidgetUtility {

	public static void updateContentDownloadStatus(Context context) {
		Intent i = new Intent();

		i.putExtra("contentId", -1);
		i.putExtra("volumeNo", -1);
        i.setAction("com.naver.android.books.v2.widget.MyLibaryUpdated");

		context.sendBroadcast(i);
	}

	public static void updateContentDownloadStatus(Context context,
			final int contentId, final int volumeNo) {

		Intent i = new Intent();

		i.putExtra("contentId", contentId);
		i.putExtra("volumeNo", volumeNo);
        i.setAction("com.naver.android.books.v2.widget.MyLibaryUpdated");

		context.sendBroadcast(i);
	}

	public static void resetContentDownloadStatus(Context context) {
		Intent i = new Intent();

		i.putExtra("contentId", -1);
		i.putExtra("volumeNo", -1);
		// The theme extra is what separates a reset from a plain update; the list receiver's
		// onContentUpdated rebuilds every frame when it is 1.
		i.putExtra("theme", 1);
        i.setAction("com.naver.android.books.v2.widget.MyLibaryUpdated");

		context.sendBroadcast(i);
	}

}
