package com.naver.webtoon.comment.presenter

/**
 * 세 개 이상 연속된 줄바꿈을 앞의 두 글자만 남기도록 정리한다.
 */
fun String.removeConsecutiveLineBreaks(): String {
    val newLinesPattern = Regex("(\\n\\r|\\r\\n|\\r|\\n){3,}")
    // take(2) counts characters, not breaks, so "\r\n\r\n\r\n" collapses to a single "\r\n".
    return newLinesPattern.replace(this) { matchResult ->
        matchResult.value.take(2)
    }
}
