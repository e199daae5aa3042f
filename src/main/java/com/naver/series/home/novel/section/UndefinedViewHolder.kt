/*
 * A view holder with no binding logic that only wraps the given item view.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UndefinedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
