/*
 * Declares the four click callbacks for the contents info title area.
 * ContentsInfoTitleClickDelegateImpl implements them, and ContentsInfoPresenter forwards them.
 */
package com.naver.series.end.presenter

import android.view.View
import com.naver.series.data.model.viewer.end.EndContentsModel

interface ContentsInfoTitleClickDelegate {
    fun onClickRelatedContents(view: View, contentsNo: Int, eventCode: String)
    fun onClickComment(view: View, contents: EndContentsModel)
    fun onClickThumbnail(view: View, contentsNo: Int, previewUrl: String?)
    fun onClickAuthor(view: View, contents: EndContentsModel)
}
