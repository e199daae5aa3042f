/*
 * A RecyclerView holder that keeps only the cookie oven banner binding, whose root becomes the
 * item view.
 */
package com.naver.series.oven

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.CookieOvenBannerInListBinding

class CookieOvenBannerViewHolder(
    val dataBinding: CookieOvenBannerInListBinding
) : RecyclerView.ViewHolder(dataBinding.root) {

}
