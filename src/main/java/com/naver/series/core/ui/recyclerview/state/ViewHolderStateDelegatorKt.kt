/*
 * Builds and applies ViewHolderState. Saving fills fresh containers through the optional callback,
 * then records the item view's hierarchy. Restoring applies the hierarchy first, then the
 * callback, then clears all three containers, so one state object serves one restore. The
 * inner-RecyclerView variants keep that list's layout manager state under its view id.
 */
@file:JvmName("ViewHolderStateDelegatorKt")

package com.naver.series.core.ui.recyclerview.state

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder의 View 상태를 저장하는 함수
 * @param viewState 추가 상태를 담을 SparseArray 객체와 Bundle 객체를 받아 처리하는 함수
 */
fun RecyclerView.ViewHolder.saveViewHolderState(viewState: ((SparseArray<Parcelable>, Bundle) -> Unit)? = null): ViewHolderState {
    val extraViewState = SparseArray<Parcelable>()
    val extraBundle = Bundle()
    viewState?.invoke(extraViewState, extraBundle)
    val hierarchyState = SparseArray<Parcelable>()
    itemView.saveHierarchyState(hierarchyState)
    return ViewHolderState(hierarchyState, extraViewState, extraBundle)
}

fun RecyclerView.ViewHolder.restoreViewHolderState(
    savedState: ViewHolderState,
    restoreExtraState: ((SparseArray<Parcelable>, Bundle) -> Unit)? = null
) {
    itemView.restoreHierarchyState(savedState.viewHierarchyState)
    restoreExtraState?.invoke(savedState.extraViewState, savedState.viewHolderStateBundle)
    // After this clearing, restoring the same object a second time restores nothing.
    savedState.viewHierarchyState.clear()
    savedState.extraViewState.clear()
    savedState.viewHolderStateBundle.clear()
}

/**
 * 내부 RecyclerView의 LayoutManager 상태를 함께 저장하는 함수
 */
fun RecyclerView.ViewHolder.saveViewHolderStateWithInnerRecyclerView(recyclerView: RecyclerView): ViewHolderState {
    return saveViewHolderState { extraViewState, _ ->
        // 인너 RecyclerView 상태 저장
        extraViewState.put(recyclerView.id, recyclerView.layoutManager?.onSaveInstanceState())
    }
}

fun RecyclerView.ViewHolder.restoreViewHolderStateWithInnerRecyclerView(savedState: ViewHolderState, recyclerView: RecyclerView) {
    restoreViewHolderState(savedState) { extraViewState, _ ->
        // 인너 RecyclerView 상태 복원
        recyclerView.layoutManager?.onRestoreInstanceState(extraViewState[recyclerView.id] as Parcelable?)
    }
}
