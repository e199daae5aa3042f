/*
 * Supplies the rows of the list widget. Each adapter request gets a new
 * ContentsRemoteViewsFactory, which is given this service as its ContentsRemoteViewsProvider.
 * viewsFor builds one row per item: it picks the row layout from the saved theme, fills in the
 * title, the author and the badge icon, and attaches a fill-in intent that the list's broadcast
 * template completes on a tap.
 */
package com.naver.android.books.v2.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.neo.home.content.BadgeString;

public class MyLibraryListAppWidgetService extends RemoteViewsService
		implements ContentsRemoteViewsFactory.ContentsRemoteViewsProvider {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new ContentsRemoteViewsFactory(this, true);
	}

	@Override
	public int displayLimit() {
		return 20;
	}

	@Override
	public RemoteViews viewsFor(
			ContentsRemoteViewsFactory.ContentsItem item) {

		Context context = this.getApplicationContext();

		RemoteViews remoteViews = null;

		int theme = PreferenceHelper.getInstance().getWidgetTheme();

		if (theme == 0) {
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.appwidget_mylibrary_list_item);
		} else {
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.appwidget_mylibrary_list_item_black_theme);
		}

		remoteViews.setTextViewText(R.id.widget_item_contents_name,
				makeTextEllipse(item.data.getTitle(), 13));

		remoteViews.setTextViewText(R.id.widget_item_contents_author,
				makeTextEllipse(item.data.getDisplayAuthorName(), 10));

		System.out.println("widget badge apply: [" + item.badge + "]");
		// Only a badge equal to the UP value, ignoring case, shows the icon; empty, null or other
		// badges get a transparent image.
		if (!TextUtils.isEmpty(item.badge)
				&& item.badge.equalsIgnoreCase(BadgeString.UP.toString())) {
			remoteViews.setImageViewResource(R.id.widget_item_contents_up,
					R.drawable.icon_up);
		} else {
			remoteViews.setImageViewResource(R.id.widget_item_contents_up,
					R.drawable.transparent);
		}

		Intent in;
        in = MyLibraryAppWidgetViewerLauncherActivity.buildIntentForViewerActivity(context, item.data());

		remoteViews.setOnClickFillInIntent(R.id.widget_item_all, in);

		return remoteViews;
	}

	/**
	 * Cuts text longer than limit down to limit characters ending in "..."; for example, a
	 * 20-character title with limit 13 becomes its first 10 characters plus "...". value must not
	 * be null, because its length() is read first.
	 */
	private CharSequence makeTextEllipse(String value, int limit) {
		String result = value;

		if (value.length() > limit) {
			result = value.substring(0, limit - 3) + "...";
		}

		return result;
	}
}
