/*
 * Holds the my-cookie item binding for a RecyclerView adapter to fill in.
 */
package com.naver.series.cookie.section

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.ItemMyCookieBinding

class MyCookieViewHolder(val binding: ItemMyCookieBinding) : RecyclerView.ViewHolder(binding.root) {

}
