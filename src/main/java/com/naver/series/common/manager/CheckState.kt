package com.naver.series.common.manager

/**
 * When non-null, overall is every item's status; null means look up the list.
 */
enum class CheckState(val overall: Boolean?) {
    NOTHING_CHECKED(false),     // 전체 선택 버튼 눌렀던 것이 아닌 상태로 체크/언체크를 시키며 아무것도 선택되지 않은 상태
    SOME_CHECKED(null),         // 개별 체크로 일부가 선택된 상태, 항목별 선택 여부는 목록으로 판단하므로 null
    ALL_CHECKED(true),          // '전체 선택' 버튼 클릭한 경우
    EXCLUDE_MODE(null),         // 전체 선택 후 일부 항목을 해제한 상태, 목록에는 해제된 항목이 담긴다
}
