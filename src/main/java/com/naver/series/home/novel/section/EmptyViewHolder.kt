/*
 * A RecyclerView holder that wraps the given view and adds no binding logic.
 */
package com.naver.series.home.novel.section

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

}
