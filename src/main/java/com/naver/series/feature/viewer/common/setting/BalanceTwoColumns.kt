package com.naver.series.feature.viewer.common.setting

/**
 * 좌우로 나뉜 두 세트의 아이템을 좌우 같은 개수가 되도록 배열한다. 양쪽 개수가 홀수이면 왼쪽이 1개 더 많다. 필요하다면 좌우로 넘겨진 아이템은 다시 원래의 위치로 돌아오지 않는다.
 */
fun <T> balanceColumns(columns: TwoColumns<T>): TwoColumns<T> {
    // With 5 left and 1 right, the target is 3, so the last 2 left items move to the end of the
    // right column.
    val balancedCount = (columns.left.size + columns.right.size + 1) / 2
    val (left, right) = columns
    return if (left.size > balancedCount) {
        val popCount = left.size - balancedCount
        TwoColumns(left.dropLast(popCount), right + left.takeLast(popCount))
    } else if (left.size < balancedCount) {
        val popCount = balancedCount - left.size
        TwoColumns(left + right.takeLast(popCount), right.dropLast(popCount))
    } else {
        columns
    }
}
