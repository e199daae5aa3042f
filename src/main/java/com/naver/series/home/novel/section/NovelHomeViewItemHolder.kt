/*
 * Plain RecyclerView view holder that only keeps its given item view.
 */
package com.naver.series.home.novel.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NovelHomeViewItemHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
