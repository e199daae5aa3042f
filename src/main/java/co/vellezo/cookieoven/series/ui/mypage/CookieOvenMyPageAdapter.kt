/*
 * Feeds a list of pub ads into my-page rows. ListAdapter uses PubAdDiffCallback to compare
 * submitted lists, and each holder is given a debounced click listener that passes the clicked ad
 * to onItemClick.
 */
package co.vellezo.cookieoven.series.ui.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.cookieoven.series.ext.setOnItemViewDebounceClickListener
import co.vellezo.databinding.CookieOvenMyPageItemBinding
import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal class CookieOvenMyPageAdapter(
    private val onItemClick: (AOGPubAd) -> Unit,
) : ListAdapter<AOGPubAd, CookieOvenMyPageViewHolder>(PubAdDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CookieOvenMyPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CookieOvenMyPageItemBinding.inflate(inflater, parent, false)
        return CookieOvenMyPageViewHolder(binding).apply {
            // The listener is attached once when the holder is created, not on each bind. The
            // value it passes is used as a position in getItem, so a click resolves to whatever ad
            // the list holds at that position at that moment.
            setOnItemViewDebounceClickListener {
                onItemClick.invoke(getItem(it)!!)
            }
        }
    }

    override fun onBindViewHolder(holder: CookieOvenMyPageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
