package com.naver.series.feature.viewer.novel.extract

import android.content.Context

import com.naver.series.feature.viewer.novel.delegate.ImageExtractEditorBase
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData

/**
 * 가이드라인을 그리지 않는 이미지 추출 편집기.
 *
 * @param context 컨텍스트
 * @param data 원본 데이터
 */

class  ImageExtractEditor(
    context: Context,
    data: NovelViewerExtractData,
    showGuideline: Boolean
) : ImageExtractEditorBase(context, data, showGuideline) {

    /**
     * Empty override: this subclass draws no guideline itself, whatever showGuideline is passed.
     */
    override fun drawGuideline() {

    }
}
