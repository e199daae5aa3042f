package com.naver.series.core.ui.recyclerview.state

/**
 * ViewHolder는 RecyclerView에 의해 재활용(Recycle)되면서 자신의 내부 상태가 날라간다.
 * 별도의 ViewState를 만들어 이를 복원하기 위해서 ViewHolderState 클래스 구현
 *
 * @see saveViewHolderState
 * @see restoreViewHolderState
 *
 * 이 객체를 delegation(by)으로 처리하면 saveViewHolderState 와 restoreViewHolderState 함수를 사용하지 않는 구현도 가능
 *
 * @see saveViewHolderStateWithInnerRecyclerView
 * @see restoreViewHolderStateWithInnerRecyclerView
 */
interface ViewHolderStateDelegator {
    /**
     * Identifies this holder's state, so a saved state goes back to the holder with the same key.
     */
    val key: String

    fun saveState(): ViewHolderState
    fun restoreState(state: ViewHolderState)
}
