/*
 * Runs a widget that shows a tappable library entry with a guide badge. The constructor builds a
 * ContentsRemoteViewsFactory with this receiver as its provider and calls its onCreate, so the
 * factory exists before any callback. onUpdate asks the factory whether everything is downloaded
 * and uses the answer to pick the badge image. onContentUpdated reruns onUpdate for every instance
 * of this widget class, and enable and disable events are queued through NClicks.
 */
package com.naver.android.books.v2.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import old.com.nhn.android.nbooks.nclicks.NClicks;

public class MyLibraryGuideReceiver extends MyLibraryCommonWidgetReceiver implements
		MyLibraryCommonWidgetReceiver.ContentUpdateReceiver,
		ContentsRemoteViewsFactory.ContentsRemoteViewsProvider {

	private ContentsRemoteViewsFactory contents;

	public MyLibraryGuideReceiver() {
		super();

		this.contents = new ContentsRemoteViewsFactory(this, false);
		this.contents.onCreate();
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);

		NClicks.getInstance().enqueue("w11.install", 0, 0);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);

		NClicks.getInstance().enqueue("w11.uninstall", 0, 0);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// One PendingIntent, with request code 99, is built once and shared by every instance;
		// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these extras.
		Intent intent = new Intent(context, UriSchemeActivity.class);
		intent.setData(Uri.parse("naverbooks://myLibrary?version=3"));
		intent.putExtra("appWidgetNClicks", "w11.exe");
		PendingIntent pendingLauncherIntent = PendingIntent.getActivity(
				context, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Read once before the loop, so every instance shows the same badge state.
		boolean isAllDownloaded = contents.allDownloaded();

		for (int appWidgetId : appWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.appwidget_mylibrary_guide);

			remoteViews.setOnClickPendingIntent(
					R.id.appwidget_library_image_id, pendingLauncherIntent);

			Bitmap guideImageBitmap;

			// When all are downloaded, the badge slot gets a transparent image, which hides the
			// new-content mark; otherwise the new-content image is shown.
			if(isAllDownloaded) {
				guideImageBitmap = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.transparent);
			}
			else {
				guideImageBitmap = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.img_mybooks_new);
			}

			remoteViews.setImageViewBitmap(R.id.appwidget_library_guide_new,
					guideImageBitmap);

			// Caught per instance, so a failure for one widget id does not stop the updates of the
			// rest.
			try {
				appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	protected ContentUpdateReceiver getContentUpdateReceiver() {
		return this;
	}

	@Override
	public void onContentUpdated(Context context, Intent intent) {
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Collects the ids of all instances of the runtime class, so a subclass would refresh its
		// own widgets.
		final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));

		onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public int displayLimit() {
		return 20;
	}

	@Override
	public RemoteViews viewsFor(ContentsRemoteViewsFactory.ContentsItem item) {
		return null;
	}

}
