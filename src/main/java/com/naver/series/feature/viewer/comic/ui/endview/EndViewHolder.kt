/*
 * A CutViewHolder typed to EndViewData whose item view is an EndViewFragmentContainerWrapperView.
 */
package com.naver.series.feature.viewer.comic.ui.endview

import com.naver.series.feature.viewer.common.view.EndViewFragmentContainerWrapperView
import com.naver.webtoon.toonviewer.CutViewHolder

class EndViewHolder(view: EndViewFragmentContainerWrapperView) : CutViewHolder<EndViewData>(view)
