/*
 * Lists a work's volumes and highlights the row whose number equals volumeNo. A tap on a row
 * passes its MetaVolumeItem to the caller's callback and logs a screen event. volumeNo can be
 * changed, but that only affects rows bound after the change.
 */
package com.naver.series.viewer

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.recyclerview.BaseListAdapter
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.android.layoutInflater
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.home.model.MetaVolumeItem
import timber.log.Timber

class EpisodeListAdapter(var volumeNo: Int, private val onClickVolume: (MetaVolumeItem) -> Unit) :
    BaseListAdapter<MetaVolumeItem, EpisodeListAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val volume = getItem(position)
        holder.item.apply {
            findViewById<TextView>(R.id.episodelist_volume_name).text = volume.displayVolumeName.trim()
            // Rows that are not current resolve the theme textColor on every bind. This resets
            // recycled rows that were last drawn in the highlight color.
            if (volume.volumeNo == this@EpisodeListAdapter.volumeNo) {
                findViewById<TextView>(R.id.episodelist_volume_name).setTextColor(Color.parseColor("#2cc946"))
            } else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.textColor, typedValue, true)
                Timber.d("volume item($position) textColor resId ${typedValue.resourceId}. volume name ${findViewById<TextView>(R.id.episodelist_volume_name).text}")
                findViewById<TextView>(R.id.episodelist_volume_name).setTextColor(ContextCompat.getColor(context, typedValue.resourceId))
            }

            // The listener is set again on each bind, replacing the previous one, so a recycled
            // row reports the volume it currently shows.
            setOnSingleClickListener {
                onClickVolume(volume)
                NdsEventLogger.eventOnCurrentScreen("volumeListItem")
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.context.layoutInflater
        return ViewHolder(inflater.inflate(R.layout.layout_viewer_episode_list_item, parent, false))
    }

    /**
     * Keeps the inflated row; its views are looked up by id at bind time.
     */
    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item)
}
