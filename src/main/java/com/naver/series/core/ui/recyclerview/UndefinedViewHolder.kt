/*
 * A view holder that only wraps its item view, with nothing bound.
 */
package com.naver.series.core.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UndefinedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
