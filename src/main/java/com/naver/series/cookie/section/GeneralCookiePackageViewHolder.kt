/*
 * Holder that only exposes the row's data binding so the adapter can fill its views.
 */
package com.naver.series.cookie.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.CookieChargeGeneralItemBinding

class GeneralCookiePackageViewHolder(val binding: CookieChargeGeneralItemBinding) : RecyclerView.ViewHolder(binding.root)
