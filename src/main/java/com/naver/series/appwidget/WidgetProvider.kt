/*
 * Draws the recent-reads widget. createRemoteViews builds one instance's RemoteViews: a list
 * backed by WidgetService, refresh, library and settings buttons wired to PendingIntents, a click
 * template for list rows, and colours and background alpha read from SeriesPreference. onUpdate
 * applies these views to each id and makes the list re-query its data, and WidgetConfigureActivity
 * calls createRemoteViews again after the settings change.
 */
package com.naver.series.appwidget

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.createUriIntent
import timber.log.Timber

class WidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Throws if the system passes null ids. Each id gets its own RemoteViews because its
        // PendingIntents carry that id.
        for (appWidgetId in appWidgetIds!!) {
            appWidgetManager?.updateAppWidget(appWidgetId, createRemoteViews(context, appWidgetId))
        }
        // Makes the host reload the list from WidgetViewsFactory, rerunning getCount and
        // getViewAt.
        appWidgetManager?.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listview_appwidget)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("TEST onReceive $intent")
        // AppWidgetProvider routes ACTION_APPWIDGET_UPDATE broadcasts, including the refresh
        // button's, to onUpdate.
        super.onReceive(context, intent)
    }

    companion object {
        fun createRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.appwidget_layout)

            // set widget view adapter
            val widgetService = Intent(context, WidgetService::class.java).apply {
                // Stores the intent's own URI form as its data. Data, unlike extras, takes part in
                // Intent.filterEquals, which the system uses to tell adapter intents apart.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            views.setRemoteAdapter(R.id.listview_appwidget, widgetService)

            // set empty view
            views.setEmptyView(R.id.listview_appwidget, R.id.textview_appwidget_empty)

            // create pending flags
            val pendingFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later the list template must be mutable, or the fill-in
                    // extras each row adds on click would be dropped.
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

            // set redraw widget button
            val updateWidgetIntent = Intent(
                context,
                WidgetProvider::class.java,
            ).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Only this widget's id is sent, so a refresh redraws just this instance. The
                // broadcast uses the id as its request code, so each widget keeps its own
                // PendingIntent.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }

            views.setOnClickPendingIntent(
                R.id.btn_widget_refresh,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    updateWidgetIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )

            val scheme = context.getString(R.string.scheme_naverbooks)
            val url = "$scheme://library/recent"
            // Its PendingIntent below uses request code 0 for every widget, so FLAG_UPDATE_CURRENT
            // replaces the extras with those of the most recently built widget.
            val startIntent = context.createUriIntent(url).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            // set series button
            views.setOnClickPendingIntent(
                R.id.btn_widget_locker,
                PendingIntent.getActivity(
                    context,
                    0,
                    startIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )

            // configure button
            val configureIntent = Intent(context, WidgetConfigureActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Uses appWidgetId as the request code, so each widget's settings button opens the
            // activity with that widget's own id.
            views.setOnClickPendingIntent(
                R.id.btn_widget_configure,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    configureIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )

            // list item click template
            val itemDetailIntent = TaskStackBuilder.create(context)
                .addNextIntent(context.createUriIntent(url))
                .addNextIntent(
                    Intent(context, ContentsHomeActivity::class.java).apply {
                        // The stack places the library deep link beneath ContentsHomeActivity, so
                        // going back from the content returns to the library. A row's fill-in
                        // intent carrying contentsNo is merged into this last intent.
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                )
                .getPendingIntent(0, pendingFlags)

            views.setPendingIntentTemplate(R.id.listview_appwidget, itemDetailIntent)

            // Colours come from an app-wide preference, so all widgets share one theme.
            if (SeriesPreference.isAppWidgetThemeWhite()) {
                views.setImageViewResource(R.id.imageview_appwidget_bg, R.drawable.bg_round_all_3dp_appwidget_white)
                views.setImageViewResource(R.id.imageview_appwidget_logo, R.drawable.image_series_logo)
                views.setTextColor(R.id.textview_appwidget_item_title, ContextCompat.getColor(context, R.color.p01))
                views.setTextColor(R.id.textview_appwidget_empty, ContextCompat.getColor(context, R.color.p01))
            } else {
                views.setImageViewResource(R.id.imageview_appwidget_bg, R.drawable.bg_round_all_3dp_appwidget_black)
                views.setImageViewResource(R.id.imageview_appwidget_logo, R.drawable.image_series_logo_white)
                views.setTextColor(R.id.textview_appwidget_item_title, ContextCompat.getColor(context, R.color.p02))
                views.setTextColor(R.id.textview_appwidget_empty, ContextCompat.getColor(context, R.color.p02))
            }
            // setAlpha takes 0..255, so a stored alpha of 0.5 gives 127. Only the background image
            // fades, not the text.
            views.setInt(R.id.imageview_appwidget_bg, "setAlpha", (SeriesPreference.getAppWidgetAlpha() * 255).toInt())
            return views
        }
    }
}
