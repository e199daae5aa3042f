/*
 * Shows one multi-reward ad row. Each view is looked up from the row layout the first time it is
 * used. bind then fills the thumbnail, title and subtitle from the ad's view assets and routes row
 * clicks to the callback given at construction.
 */
package co.vellezo.offerwall.ui.base.list

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.ImageLoader

internal class AoMultiRewardHolder(
    private val rootView: View,
    private val onMultiRewardClick: (pubAd: AOGPubAd) -> Unit
): RecyclerView.ViewHolder(rootView) {
    /**
     * Each view is found once, on first access, and cached for later binds.
     */
    private val thumbnail: AppCompatImageView by lazy {
        rootView.findViewById<AppCompatImageView>(R.id.thumbnail)
    }

    private val title: AppCompatTextView by lazy {
        rootView.findViewById<AppCompatTextView>(R.id.title)
    }

    private val subTitle: AppCompatTextView by lazy {
        rootView.findViewById<AppCompatTextView>(R.id.sub_title)
    }

    private val cta by lazy {
        rootView.findViewById<AppCompatTextView>(R.id.cta)
    }

    fun bind(pubAd: AOGPubAd) {
        val context = rootView.context
        ImageLoader.loadImage(context, pubAd.viewAssets.thumbnailFeed, thumbnail)

        title.text = pubAd.viewAssets.title
        subTitle.text = pubAd.viewAssets.subtitle

        // Set again on every bind, so a click reports the ad currently shown rather than one from
        // an earlier bind.
        itemView.setOnClickListener { onMultiRewardClick(pubAd) }
    }
}
