/*
 * Abstract generic view-holder base whose constructor passes null as the item view.
 */
package com.naver.series.common.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class AirsGridListVH<T> protected constructor() : RecyclerView.ViewHolder(null)
