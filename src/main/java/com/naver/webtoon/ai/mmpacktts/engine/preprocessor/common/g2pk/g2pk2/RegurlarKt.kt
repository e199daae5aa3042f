package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

/**
 * 연음 규칙 함수들 (13~15번 규칙) 및 ㅎ 탈락 (12.4번 규칙) - Kotlin 버전
 */


/**
 * 규칙 13: 홑받침 뒤에 ᄋ 이 오면 받침을 다음 음절 첫소리로 옮긴다
 */
fun applyLiaisonRule13(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    var string = input
    val ruleText = ruleId2Text["13"] ?: ""

    // 받침별 치환 매핑
    val replacements = listOf(
        "\u11a8\u110b" to "\u1100", // ᆨᄋ -> ᄀ
        "\u11a9\u110b" to "\u1101", // ᆩᄋ -> ᄁ
        "\u11ab\u110b" to "\u1102", // ᆫᄋ -> ᄂ
        "\u11ae\u110b" to "\u1103", // ᆮᄋ -> ᄃ
        "\u11af\u110b" to "\u1105", // ᆯᄋ -> ᄅ
        "\u11b7\u110b" to "\u1106", // ᆷᄋ -> ᄆ
        "\u11b8\u110b" to "\u1107", // ᆸᄋ -> ᄇ
        "\u11ba\u110b" to "\u1109", // ᆺᄋ -> ᄉ
        "\u11bb\u110b" to "\u110a", // ᆻᄋ -> ᄊ
        "\u11bd\u110b" to "\u110c", // ᆽᄋ -> ᄌ
        "\u11be\u110b" to "\u110e", // ᆾᄋ -> ᄎ
        "\u11bf\u110b" to "\u110f", // ᆿᄋ -> ᄏ
        "\u11c0\u110b" to "\u1110", // ᇀᄋ -> ᄐ
        "\u11c1\u110b" to "\u1111"  // ᇁᄋ -> ᄑ
    )

    for ((old, new) in replacements) {
        string = string.replace(old, new)
    }

    // Logged even when nothing changed, so verbose output shows every rule that ran.
    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 14: 겹받침 뒤에 ᄋ 이 오면 뒤쪽 받침을 다음 음절 첫소리로 옮긴다
 */
fun applyLiaisonRule14(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["14"] ?: ""

    var string = input

    // 특정 패턴 치환 매핑
    val replacements = listOf(
        "\u11aa\u110b" to "\u11A8\u110a",  // ᆪᄋ -> ᆨᄊ
        "\u11ac\u110b" to "\u11AB\u110c",  // ᆬᄋ -> ᆫᄌ
        "\u11b0\u110b" to "\u11AF\u1100",  // ᆰᄋ -> ᆯᄀ
        "\u11b1\u110b" to "\u11AF\u1106",  // ᆱᄋ -> ᆯᄆ
        "\u11b2\u110b" to "\u11AF\u1107",  // ᆲᄋ -> ᆯᄇ
        "\u11b3\u110b" to "\u11AF\u110a",  // ᆳᄋ -> ᆯᄊ
        "\u11b4\u110b" to "\u11AF\u1110",  // ᆴᄋ -> ᆯᄐ
        "\u11b5\u110b" to "\u11AF\u1111",  // ᆵᄋ -> ᆯᄑ
        "\u11b9\u110b" to "\u11B8\u110a"   // ᆹᄋ -> ᆸᄊ
    )

    // Each output keeps one simple final followed by a non-ᄋ initial, so rule 13's pairs cannot
    // match it afterwards. For example, ᆬᄋ becomes ᆫᄌ.
    for ((old, new) in replacements) {
        string = string.replace(old, new)
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 15: 입력을 바꾸지 않고 그대로 반환한다
 */
fun applyRule15(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["15"] ?: ""

    // Passes the input through unchanged but still logs it, so the rule appears in verbose output.
    printIfVerbose(verbose, input, input, ruleText)
    return input
}

/**
 * 규칙 12.4: ㅎ 받침(ᇂ, ᆭ, ᆶ) 뒤에 ᄋ 이 오면 ㅎ 을 발음하지 않는다
 */
fun applyRule12Point4(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["12.4"] ?: ""

    var string = input

    // ᇂᄋ, ᆭᄋ, ᆶᄋ 에서 ㅎ 을 없앤다
    val replacements = listOf(
        "\u11C2\u110B" to "\u110B", // ᇂᄋ -> ᄋ
        "\u11AD\u110B" to "\u1102", // ᆭᄋ -> ᄂ
        "\u11B6\u110B" to "\u1105"  // ᆶᄋ -> ᄅ
    )

    // ᇂᄋ keeps the ᄋ onset. ᆭ and ᆶ shed the ㅎ and move ᆫ or ᆯ into the onset; these finals are
    // not in rule 13 or 14's tables.
    for ((old, new) in replacements) {
        string = string.replace(old, new)
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}
