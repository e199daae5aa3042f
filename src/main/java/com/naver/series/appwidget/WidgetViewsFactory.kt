/*
 * Supplies the rows of the widget's recent-reads list. getCount fetches the list for the logged-in
 * id synchronously and caches it in recentReads. getViewAt then builds one row per cached entry: a
 * Glide-loaded thumbnail, the update badge, theme colours and a fill-in intent with contentsNo
 * that completes the provider's click template. Until getCount has run, the list is empty and rows
 * fall back to the loading view.
 */
package com.naver.series.appwidget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.recentread.GetRecentReadListForWidgetsUseCase
import com.navercorp.nid.login.NidLoginManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class WidgetViewsFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val recentReadUseCase: GetRecentReadListForWidgetsUseCase,
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Replaced on each getCount call and empty until the first one.
     */
    private var recentReads: List<RecentRead> = emptyList()

    /**
     * Only the left corners come out rounded, because the round rect runs cornerRadius pixels past
     * the right edge and hides those corners. SRC_IN then keeps source pixels only where that
     * shape was drawn.
     */
    private fun roundCorners(srcBitmap: Bitmap, cornerRadius: Float): Bitmap {
        val width = srcBitmap.width
        val height = srcBitmap.height
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        val paint = Paint()
        paint.isAntiAlias = true

        val rect = Rect(0, 0, width + cornerRadius.toInt(), height)
        canvas.drawRoundRect(RectF(rect), cornerRadius, cornerRadius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(srcBitmap, 0f, 0f, paint)

        return resultBitmap
    }

    override fun onCreate() {
        onDataSetChanged()
    }

    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
    }

    override fun getCount(): Int {
        // A missing login id is passed as an empty string. The call blocks, which the host allows
        // because it calls the factory off the main thread.
        recentReads = recentReadUseCase.getWidgetRecentReadList(NidLoginManager.getEffectiveId() ?: "")
        return recentReads.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        // Positions outside the cached list get the loading view instead of throwing.
        if (position < 0 || recentReads.size <= position) {
            return getLoadingView()
        }
        val recentRead = recentReads[position]
        // widget item
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_item)

        // loads the thumbnail synchronously
        try {
            // submit().get() blocks until the bitmap is ready. Any failure is only logged, and the
            // row is left without a loaded thumbnail.
            val bitmap: Bitmap = Glide.with(context)
                .asBitmap()
                .load(recentRead.thumbnailUrl)
                .submit()
                .get()
            // 12f is a radius in bitmap pixels and is not scaled for screen density.
            remoteViews.setImageViewBitmap(R.id.imageview_appwidget_thumb, roundCorners(bitmap, 12f))
        } catch (e: Exception) {
            Timber.w("Load Thumbnail Error: ${recentRead.thumbnailUrl}")
        }

        // Only StateBadge.UP places the update badge beside the title; every other state sets no
        // drawables.
        if (recentRead.stateBadge == StateBadge.UP) {
            remoteViews.setTextViewCompoundDrawables(
                R.id.textview_appwidget_item_title,
                R.drawable.novel_badge_update,
                0,
                0,
                0,
            )
        } else {
            remoteViews.setTextViewCompoundDrawables(
                R.id.textview_appwidget_item_title,
                0,
                0,
                0,
                0,
            )
        }
        remoteViews.setTextViewText(R.id.textview_appwidget_item_title, recentRead.title)
        remoteViews.setTextViewText(R.id.textview_appwidget_caption, recentRead.latestVolumeDisplayName)
        if (SeriesPreference.isAppWidgetThemeWhite()) {
            remoteViews.setTextColor(R.id.textview_appwidget_item_title, ContextCompat.getColor(context, R.color.title_black_21))
            remoteViews.setImageViewResource(R.id.imageview_appwidget_divider, R.color.black_10p)
        } else {
            remoteViews.setTextColor(R.id.textview_appwidget_item_title, ContextCompat.getColor(context, R.color.p02))
            remoteViews.setImageViewResource(R.id.imageview_appwidget_divider, R.color.white_10p)
        }
        // set contents no for set intent
        val fillInIntent = Intent().apply {
            // Merged into the provider's template intent, so tapping the row opens
            // ContentsHomeActivity with this contentsNo.
            putExtra("contentsNo", recentRead.contentsNo)
        }


        remoteViews.setOnClickFillInIntent(R.id.layout_appwidget_item, fillInIntent)
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.item_loading)
    }

    /**
     * The loading view comes from getLoadingView, so a single row type covers every row.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the host does not match rows across
     * reloads by identity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

}
