/*
 * Holds up to three cuts (full, right and left) shown together as one item, plus an image-only
 * flag.
 */
package com.naver.webtoon.toonviewer.internal.items.double_

import com.naver.webtoon.toonviewer.model.CutData

internal open class GroupItemData(
    val fullCutData: CutData?,
    val rightCutData: CutData?,
    val leftCutData: CutData?,
    val containsOnlyImageViewType: Boolean,
) : CutData(0)
