/*
 * A plain ViewHolder that holds only the view it is given.
 */
package com.naver.series.common.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
