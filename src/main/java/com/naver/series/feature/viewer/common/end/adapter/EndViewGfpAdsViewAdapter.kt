/*
 * Supplies a single RecyclerView row that hosts a GFP advertisement view. Each holder starts as an
 * empty LinearLayout. On each bind, the adapter obtains the ad view for key, loads an ad with the
 * current parameters, autoplay behavior and dark-theme flag, and makes that view the container's
 * only child. The two setters change this state and ask for position 0 to be rebound, which
 * reloads the ad. Ad clicks open https links in the in-app web view and any other link through an
 * ACTION_VIEW intent.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.advertisement.gfp.GFPAdvertisementView
import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.core.ui.widget.recyclerview.SimpleViewHolder
import com.naver.series.feature.viewer.common.R
import timber.log.Timber

class EndViewGfpAdsViewAdapter(
    private val key: String,
    private var adsParameter: Map<String, String>,
    private val platformType: String,
    private val versionName: String,
    private var videoAutoPlayBehavior: GfpVideoAutoPlayBehavior,
    private val getAdvertiseInAppWebViewActivityIntent: (String) -> Intent
) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LinearLayout(parent.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val context = holder.itemView.context
        // This runs on every bind, including the rebinds the setters trigger, so each bind calls
        // loadAd again.
        val view = GFPAdvertisementView.obtainView(key, context).also {
            it.loadAd(
                key,
                adsParameter,
                platformType,
                versionName,
                videoAutoPlayBehavior,
                context.isDarkTheme()
            )
            it.onClick = { clickLink ->
                handleAdClick(holder, clickLink)
            }
        }

        val container = holder.itemView as LinearLayout
        // Clearing the container first keeps it at one child when a holder is bound again.
        container.removeAllViews()
        container.addView(view)
    }

    private fun handleAdClick(viewHolder: SimpleViewHolder, clickLink: String) {
        // For example, an https link goes to the injected web-view intent, while an http link or a
        // custom scheme falls through to ACTION_VIEW.
        val intent = if (URLUtil.isHttpsUrl(clickLink)) {
            getAdvertiseInAppWebViewActivityIntent(clickLink.trim())
        } else {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(clickLink.trim())
            ).apply {
                // Links with this scheme are limited to the app's own package, so no other app
                // handles them.
                if (clickLink.startsWith("naverbooks://")) {
                    setPackage(viewHolder.itemView.context.applicationContext.packageName)
                }
            }
        }

        // If startActivity fails, for example because no activity matches the intent, the
        // exception is logged and not rethrown.
        try {
            viewHolder.itemView.context.startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun getItemCount() = 1

    fun setAdsParameter(newParams: Map<String, String>) {
        // Map equality is structural, so a different map instance with equal entries does not
        // cause a reload.
        if (this.adsParameter == newParams) {
            return
        }

        this.adsParameter = newParams
        notifyItemChanged(0)
    }

    fun setVideoAutoPlayBehavior(newBehavior: GfpVideoAutoPlayBehavior) {
        // Unlike setAdsParameter, this check compares by identity, so only a different instance
        // causes a reload.
        if (this.videoAutoPlayBehavior === newBehavior) {
            return
        }

        this.videoAutoPlayBehavior = newBehavior
        notifyItemChanged(0)
    }
}

/**
 * Any nonzero data for the isDarkTheme attribute counts as dark, and zero returns false.
 */
private fun Context.isDarkTheme(): Boolean {
    val value = TypedValue()
    theme.resolveAttribute(R.attr.isDarkTheme, value, true)
    return value.data != 0
}
