/*
 * Holds the cookie charge usage guide binding so an adapter can reach its views.
 */
package com.naver.series.cookie.section

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.feature.cookie.databinding.CookieChargeUsageGuideBinding

class CookieChargeUseGuideViewHolder(val binding: CookieChargeUsageGuideBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
