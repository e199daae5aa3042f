/*
 * Holds the cookie charge header binding for a RecyclerView adapter to fill in.
 */
package com.naver.series.cookie.section

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.CookieChargeHeaderBinding

class HeaderViewHolder(val binding: CookieChargeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

}
