package com.naver.series.extension.android.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's position in its adapter, or null while it has none (e.g. after its item was
 * removed).
 */
fun RecyclerView.ViewHolder.getBindingAdapterPositionOrNull(): Int? =
    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
