/*
 * A ViewHolder that adds nothing beyond wrapping the given view.
 */
package com.naver.series.core.ui.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
