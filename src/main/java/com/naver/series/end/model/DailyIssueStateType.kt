package com.naver.series.end.model

/**
 * 3개의 상태값을 가진다.
 */
enum class DailyIssueStateType {
    /**
     * Moshi matches JSON strings against these constant names, so renaming one changes parsing.
     */
    PARTICIPATED,
    STARTABLE,
    STOPPED
}
