/*
 * Transition listener type, adding nothing to RecyclerView's item touch listener.
 */
package com.naver.webtoon.toonviewer.internal.transition

import androidx.recyclerview.widget.RecyclerView

internal interface TransitionListener : RecyclerView.OnItemTouchListener
