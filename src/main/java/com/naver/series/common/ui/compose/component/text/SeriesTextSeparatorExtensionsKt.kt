package com.naver.series.common.ui.compose.component.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString

/**
 * 양쪽에 `SPACE_4` 인라인 콘텐츠를 둔 `･` 구분자를 덧붙이는 확장 함수.
 */
fun AnnotatedString.Builder.appendDotSeparator() {
    val dot = "\uff65"
    apply {
        // This id must match a key in the inlineContent map of the rendering Text.
        appendInlineContent("SPACE_4")
        append(dot)
        appendInlineContent("SPACE_4")
    }
}

/**
 * 주어진 텍스트 목록을 `･` 구분자와 함께 순차적으로 덧붙이는 확장 함수.
 *
 * - null, 빈 문자열(공백 포함)은 건너뛴다.
 * - 구분자는 `SPACE_4` 인라인 콘텐츠 + `･` + `SPACE_4` 인라인 콘텐츠 조합으로 삽입된다.
 */
fun AnnotatedString.Builder.appendTexts(texts: List<String?>) {
    // Index counts only kept items. For example, ["a", null, " ", "b"] gives "a", a separator,
    // then "b", with no leading separator.
    texts
        .filterNotNull()
        .filter { it.isNotBlank() }
        .forEachIndexed { index, text ->
            if (index > 0) appendDotSeparator()
            append(text)
        }
}

/**
 * 두 텍스트를 `･` 구분자로 연결하는 확장 함수.
 *
 * - null 파라미터는 무시한다.
 * - 구분자는 `SPACE_4` 인라인 콘텐츠 + `･` + `SPACE_4` 인라인 콘텐츠 조합으로 삽입된다.
 */
fun AnnotatedString.Builder.appendTextPair(
    firstText: String?,
    secondText: String?,
) {
    firstText?.let { append(it) }
    // Unlike appendTexts, blank strings are not skipped, so "" still gets a separator.
    if (firstText != null && secondText != null) {
        appendDotSeparator()
    }
    secondText?.let { append(it) }
}
