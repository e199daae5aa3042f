/*
 * Wraps a single GFP advertisement in a one-row RecyclerView adapter. The holder is an empty
 * full-width LinearLayout. Each bind creates a fresh ad view for the key, initializes it with the
 * caller's parameters plus two fixed entries, wires its click handling, and swaps it into the
 * layout.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.advertisement.gfp.GFPAdvertisementView
import com.naver.series.common.ui.SimpleViewHolder
import timber.log.Timber

class GfpAdsViewAdapter(
    private val key: String,
    private val adsParameter: Map<String, String>,
    private val getAdvertiseInAppWebViewActivityIntent: (url: String) -> Intent,
) : RecyclerView.Adapter<SimpleViewHolder>() {

    companion object

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        })
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        GFPAdvertisementView
            .createView(key, holder.itemView.context)
            .apply {
                // The caller's map is copied before the fixed entries are written, so adsParameter
                // is left unchanged and these two keys replace any caller values with the same
                // names.
                initialize(key, adsParameter.toMutableMap().also { gfpMap ->
                    gfpMap["platformType"] = "SERIES_NORMAL"
                    gfpMap["appVersion"] = "3.35.4"
                })
                setOnClick { url ->
                    val intent = if (url.startsWith("https", ignoreCase = true)) {
                        getAdvertiseInAppWebViewActivityIntent(url.trim())
                    } else {
                        Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).also {
                            if (url.startsWith("naverbooks://")) {
                                it.setPackage(holder.itemView.context.applicationContext.packageName)
                            }
                        }
                    }
                    try {
                        // If no activity accepts the intent, the exception is logged and the click
                        // does nothing.
                        holder.itemView.context.startActivity(intent)
                    } catch (ex: Exception) {
                        Timber.w(ex)
                    }
                }
            }.also {
                holder.itemView.let { layout ->
                    (layout as LinearLayout).removeAllViews()
                    layout.addView(it)
                }
            }
    }
}
