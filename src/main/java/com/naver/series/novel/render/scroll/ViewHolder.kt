/*
 * RecyclerView holder that uses the renderer's view as its item view and keeps the renderer so it
 * can be reached or replaced.
 */
package com.naver.series.novel.render.scroll

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.novel.render.common.TocRenderable

class ViewHolder(
    var renderer: TocRenderable,
) : RecyclerView.ViewHolder(renderer.view)
