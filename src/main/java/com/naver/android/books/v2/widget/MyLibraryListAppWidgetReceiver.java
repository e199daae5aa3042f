/*
 * Builds the list widget: a themed frame with navigation buttons, a background drawn at the chosen
 * transparency, and a scrolling list filled by MyLibraryListAppWidgetService. makeListWidget does
 * all the layout work and is reached from onUpdate, from size changes and from theme-change
 * notifications. Theme and transparency are read from PreferenceHelper on every build, so saving
 * them before a rebuild is enough to restyle the widget. Ordinary content changes only ask the
 * list to reload its data and leave the frame untouched.
 */
package com.naver.android.books.v2.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;

import java.util.Random;

public class MyLibraryListAppWidgetReceiver extends
		MyLibraryCommonWidgetReceiver implements
		MyLibraryCommonWidgetReceiver.ContentUpdateReceiver {

	/**
	 * Supplies a per-build offset added to the service intent's widget id, which keeps each
	 * adapter intent distinct.
	 */
	private Random random = new Random();

	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {

		// A resize gets a full rebuild, so the background bitmap matches the new maximum size.
		this.makeListWidget(context, appWidgetManager, appWidgetId, newOptions);
	}

	public void onEnabled(Context context) {
		super.onEnabled(context);

		NClicks.getInstance().enqueue("w4n.install", 0, 0);
	}

	public void onDisabled(Context context) {
		super.onDisabled(context);

		NClicks.getInstance().enqueue("w4n.uninstall", 0,
				0);
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			Bundle options = widgetSizeOption(context, appWidgetId);
			makeListWidget(context, appWidgetManager, appWidgetId, options);
		}

		// The new Intent carries no theme extra, so onContentUpdated reads 0 and only refreshes
		// the list data after the frames above are built.
		this.onContentUpdated(context, new Intent());
	}

	private void makeListWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId, Bundle options) {

		RemoteViews remoteViews;

		int theme = PreferenceHelper.getInstance().getWidgetTheme();

		int transparency = PreferenceHelper.getInstance()
				.getWidgetTransparency();

		// Converts a 0–100 transparency into an alpha byte; for example, 30 gives 70 * 255 / 100 =
		// 178, about 70% opaque.
		int alpha = (100 - transparency) * 255 / 100;

		int color;

		// Theme 0 picks the white layout and color, and any other value picks the dark one; both
		// colors have zero alpha bits, which getTransparentColor replaces.
		if (theme == 0) {
			color = 0x00ffffff;
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.appwidget_mylibrary_list);
		} else {
			color = 0x002a2c2e;
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.appwidget_mylibrary_list_black_theme);
		}

		// Clears any children that an earlier apply of these views added to the items container.
		remoteViews.removeAllViews(R.id.items);

		Intent intentHome = new Intent(context, UriSchemeActivity.class);
		intentHome.setData(Uri
				.parse("naverbooks://onlineStore?version=4"));
		intentHome.putExtra("appWidgetNClicks", "w4n.home");

		Intent intentViewer = new Intent(context, UriSchemeActivity.class);
		intentViewer.setData(Uri
				.parse("naverbooks://myLibrary?version=3"));
		intentViewer.putExtra("appWidgetNClicks",
				"w4n.library");

		Intent intentFavorite = new Intent(context, UriSchemeActivity.class);
		intentFavorite.setData(Uri
				.parse("naverbooks://favorite?version=4"));
		intentFavorite.putExtra("appWidgetNClicks",
				"w4n.star");

		Intent intentSetting = new Intent(context,
				MyLibraryListAppWidgetSettingActivity.class);
		intentSetting.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Each PendingIntent gets its own request code, 0 to 5, so the home and online-store
		// intents, which are otherwise identical, stay separate entries and one
		// FLAG_UPDATE_CURRENT update does not overwrite another's extras.
		PendingIntent pendingLauncherIntentHome = PendingIntent.getActivity(
				context, 0, intentHome, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.widget_nav_to_home,
				pendingLauncherIntentHome);
		remoteViews.setOnClickPendingIntent(R.id.widget_naver_logo,
				pendingLauncherIntentHome);

		PendingIntent pendingLauncherIntentMyLibrary = PendingIntent
				.getActivity(context, 1, intentViewer,
						PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.widget_nav_to_mylibrary,
				pendingLauncherIntentMyLibrary);

		PendingIntent pendingLauncherIntentFavorite = PendingIntent
				.getActivity(context, 2, intentFavorite,
						PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.widget_nav_to_favorite,
				pendingLauncherIntentFavorite);

		PendingIntent pendingLauncherIntentSetting = PendingIntent
				.getActivity(context, 3, intentSetting,
						PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.widget_nav_to_setting,
				pendingLauncherIntentSetting);

		if (options != null) {
			// A missing key reads as 0, which skips the bitmap branch below and leaves the
			// background unset.
			int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
			int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);

			// Converts the maximum size from dp to pixels; the height is padded by 40 dp first, so
			// 110 dp tall at density 2.0 gives 300 px.
			int width = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, maxWidth, context.getResources()
							.getDisplayMetrics());
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, maxHeight + 40, context
							.getResources().getDisplayMetrics());

			if (maxWidth > 0 && maxWidth > 0) {
				// Draws the rounded background shape, tinted with the themed color at the computed
				// alpha, into an ARGB bitmap of that pixel size, because RemoteViews carries
				// bitmaps rather than Drawable objects.
				Bitmap backgroundImage = Bitmap.createBitmap(width, height,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(backgroundImage);

				GradientDrawable back = (GradientDrawable) context
						.getResources().getDrawable(
								R.drawable.appwidget_round_background);

				back.setColor(getTransparentColor(color, alpha));
				back.setBounds(0, 0, width, height);
				back.draw(canvas);

				remoteViews.setImageViewBitmap(R.id.widget_background_imageview, backgroundImage);
			}
		} else {
			// Without size options, when widgetSizeOption returns null, the image view gets a
			// plain color with the same tint and alpha but without the rounded shape.
			remoteViews.setInt(R.id.widget_background_imageview,
					"setBackgroundColor", getTransparentColor(color, alpha));
		}

		// After the combined library's first sync, the start area opens the library; before that
		// sync, it shows the empty-library text and opens the online store instead.
		if (PreferenceHelper.getInstance().isCombineMyLibraryFirstSync()) {
			remoteViews.setOnClickPendingIntent(R.id.widget_list_start,
					pendingLauncherIntentMyLibrary);
		} else {
			Intent onlinestoreIntent = new Intent(context,
					UriSchemeActivity.class);
			onlinestoreIntent
					.setData(Uri
							.parse("naverbooks://onlineStore?version=4"));
			onlinestoreIntent.putExtra("appWidgetNClicks",
					"w4n.home");

			PendingIntent pendingOnlineStoreIntent = PendingIntent.getActivity(
					context, 5, onlinestoreIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			remoteViews.setTextViewText(R.id.widget_list_start, context
					.getResources().getString(R.string.widget_library_empty));

			remoteViews.setOnClickPendingIntent(R.id.widget_list_start,
					pendingOnlineStoreIntent);
		}

		Intent startServiceIntent = new Intent(context,
				MyLibraryListAppWidgetService.class);
		// The random offset, together with a data URI built from the intent itself, makes every
		// adapter intent unique; intents are compared by data and not by extras, so the system
		// does not hand back a factory cached for an earlier intent. If the sum overflows it wraps
		// around, which only changes the number.
		startServiceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				(random.nextInt() + appWidgetId));
		startServiceIntent.setData(Uri.parse(startServiceIntent
				.toUri(Intent.URI_INTENT_SCHEME)));
		
		remoteViews.setRemoteAdapter(R.id.widget_list, startServiceIntent);

		// The init view is shown while the adapter reports no items.
		remoteViews.setEmptyView(R.id.widget_list, R.id.widget_library_init);
		
		Intent detailIntent = new Intent(context,
				MyLibraryContentsAppWidgetReceiver.class);
		detailIntent
				.setAction("com.naver.android.books.v2.widget.LaunchViewer");
		// Setting the data to the intent's own URI form makes the intent distinct by its data.
		detailIntent.setData(Uri.parse(detailIntent
				.toUri(Intent.URI_INTENT_SCHEME)));

		detailIntent.putExtra("appWidgetNClicks", "w4n.list");
		PendingIntent pendingLauncherIntentDetail = PendingIntent
				.getBroadcast(context, 4, detailIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
		// List rows carry no PendingIntent of their own; each row's fill-in intent is merged into
		// this broadcast template, which is sent to MyLibraryContentsAppWidgetReceiver.
		remoteViews.setPendingIntentTemplate(R.id.widget_list,
				pendingLauncherIntentDetail);

		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}

	/**
	 * Keeps the RGB bits and puts the alpha in the top byte; for example, color 0x00ffffff with
	 * alpha 178 gives 0xB2FFFFFF.
	 */
	private int getTransparentColor(int color, int alpha) {
		int noAlpha = color & 0x00ffffff;
		return (alpha << 24) | noAlpha;
	}

	@Override
	protected ContentUpdateReceiver getContentUpdateReceiver() {
		return this;
	}

	@Override
	public void onContentUpdated(Context context, Intent intent) {
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));

		// A theme extra of 1 rebuilds every frame, so a new theme and transparency show; any other
		// value, including a missing extra, only reloads the list rows.
		int theme = intent.getIntExtra("theme", 0);

		if (theme == 1) {
			for (int appWidgetId : appWidgetIds) {
				Bundle options = widgetSizeOption(context, appWidgetId);
				makeListWidget(context, appWidgetManager, appWidgetId, options);
			}
		} else {
			appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds,
					R.id.widget_list);
		}
	}

	/**
	 * Returns null when SUPPORT_WIDGET_OPTION is false, which sends makeListWidget to the
	 * plain-color background.
	 */
	private Bundle widgetSizeOption(Context context, int appWidgetId) {
		Bundle options = null;
		if (SUPPORT_WIDGET_OPTION) {
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			options = appWidgetManager.getAppWidgetOptions(appWidgetId);
		}
		return options;
	}

}
