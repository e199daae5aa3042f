/*
 * A Parcelable snapshot of one view holder: its view hierarchy state, extra per-id Parcelables and
 * a Bundle.
 */
package com.naver.series.core.ui.recyclerview.state

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewHolderState(
    val viewHierarchyState: SparseArray<Parcelable>,
    val extraViewState: SparseArray<Parcelable>,
    val viewHolderStateBundle: Bundle
) : Parcelable
