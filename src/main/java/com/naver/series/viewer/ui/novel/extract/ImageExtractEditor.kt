/*
 * Uses ImageExtractEditorBase as it is, but overrides drawGuideline to draw nothing, whatever
 * showGuideline is passed to the base.
 */
package com.naver.series.viewer.ui.novel.extract

import android.content.Context

class ImageExtractEditor(
    context: Context,
    data: NovelViewerExtractData,
    showGuideline: Boolean,
) : ImageExtractEditorBase(context, data, showGuideline) {

    override fun drawGuideline() {
        // No-op
    }
}
