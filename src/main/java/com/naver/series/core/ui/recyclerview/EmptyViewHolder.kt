/*
 * ViewHolder holding the given view, with no binding logic of its own.
 */
package com.naver.series.core.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
