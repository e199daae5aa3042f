package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

/**
 * 특수 규칙 함수들 - Kotlin 버전
 */




/**
 * 규칙 10.1: '밟-', '넓-' 의 ᆲ 받침을 ᆸ 으로 발음
 */
fun applyRule10Neutralization(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["10.1"] ?: ""

    var string: String = input
    // Group 2 is either end of input or the one following character, and that character is put
    // back unchanged. For example, 밟다 becomes 밥다, while 밟아 is left alone.
    val pattern1 = "(\u1107\u1161)\u11b2($|[^\u110b\u1112])".toRegex()  // 밟 뒤가 끝이거나 ᄋ, ᄒ 이 아니면 ᆲ -> ᆸ
    string = pattern1.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u11b8${matchResult.groupValues[2]}"
    }

    // 넓 changes only before 주, 쭈, 두 or 뚜; any other following syllable keeps ᆲ.
    val pattern2 = "(\u1102\u1165)\u11b2([\u110c\u110d]\u116e|[\u1103\u1104]\u116e)".toRegex()
    string = pattern2.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u11b8${matchResult.groupValues[2]}"
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 5.3: 자음 뒤의 ㅢ 를 ㅣ 로 발음
 */
fun simplifyUiToI(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean
): String {
    val ruleText = ruleId2Text["5.3"] ?: ""

    // The class lists every initial except ᄋ, so a syllable-initial 의 is untouched. For example, 희
    // becomes 히.
    val pattern = "([\u1100\u1101\u1102\u1103\u1104\u1105\u1106\u1107\u1108\u1109\u110a\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1174".toRegex()
    val string = pattern.replace(input) { matchResult ->
        "${matchResult.groupValues[1]}\u1175"
    }
    printIfVerbose(verbose, string, input, ruleText)
    return string
}


/**
 * 규칙 16: 한글 자모 이름의 받침 연음
 */
fun applyRule16Palatalization(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["16"] ?: ""

    var string: String = input

    // ᆮ 받침 + ᄋ -> ᄉ
    val pattern1 = "([\u1100\u1173])\u11ae\u110b".toRegex()
    string = pattern1.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u1109"
    }

    // ᆽ, ᆾ, ᇀ, ᇂ 받침 + ᄋ -> ᄉ
    val pattern2 = "([\u110b\u1173])[\u11bd\u11be\u11c0\u11c2]\u110b".toRegex()
    string = pattern2.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u1109"
    }

    // ᆿ 받침 + ᄋ -> ᄀ
    val pattern3 = "([\u110b\u1173])[\u11bf]\u110b".toRegex()
    string = pattern3.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u1100"
    }

    // ᇁ 받침 + ᄋ -> ᄇ
    val pattern4 = "([\u110b\u1173])[\u11c1]\u110b".toRegex()
    string = pattern4.replace(string) { matchResult ->
        "${matchResult.groupValues[1]}\u1107"
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 5.4.2: 조사 '의' 표시(/J) 처리.
 * descriptive 이면 '의/J' 를 [에] 로 바꾸고, 아니면 /J 표시만 지운다.
 */
fun applyDescriptiveJ(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean
): String {
    val ruleText = ruleId2Text["5.4.2"] ?: ""
    val from: String
    val to: String

    // In descriptive mode only a /J directly after 의 is consumed, and any other /J stays in the
    // text. Otherwise every /J marker is removed and the vowel is kept.
    if (descriptive) {
        from = "\u110b\u1174/J"
        to = "\u110b\u1166"
    } else {
        from = "/J"
        to = ""
    }

    val string = input.replace(from, to)

    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 5.1: ㅈ, ㅉ, ㅊ 뒤의 ㅕ 를 ㅓ 로 발음
 */
fun simplifyYeoVowel(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.1"] ?: ""

    // For example, 져 becomes 저. ᄉ is not in the class, so 셔 stays.
    val pattern = "([\u110c\u110d\u110e])\u1167".toRegex()
    val string = pattern.replace(input) { matchResult ->
        "${matchResult.groupValues[1]}\u1165"  // ᅧ -> ᅥ
    }
    printIfVerbose(verbose, string, input, ruleText)
    return string
}
/**
 * 규칙 27: 어미의 ᆯ 받침 뒤의 ㄱ, ㄷ, ㅂ, ㅅ, ㅈ 은 된소리가 된다.
 */
fun applyRule27Tensification(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["27"] ?: ""

    var string: String = input

    // 패턴들을 치환
    val patterns = listOf(
        "\u11AF/E \u1100" to "\u11AF \u1101",  // ᆯ/E ᄀ -> ᆯ ᄁ
        "\u11AF/E \u1103" to "\u11AF \u1104",  // ᆯ/E ᄃ -> ᆯ ᄄ
        "\u11AF/E \u1107" to "\u11AF \u1108",  // ᆯ/E ᄇ -> ᆯ ᄈ
        "\u11AF/E \u1109" to "\u11AF \u110A",  // ᆯ/E ᄉ -> ᆯ ᄊ
        "\u11AF/E \u110c" to "\u11AF \u110d",   // ᆯ/E ᄌ -> ᆯ ᄍ

        // 특정 단어들
        "\u11AF\u1100\u1165\u11AF" to "\u11AF\u1101\u1165\u11AF",        // ᆯ ᄀ ᅥ ᆯ
        "\u11AF\u1107\u1161\u11A9\u110B\u1166" to "\u11AF\u1108\u1161\u1101\u1166",  // ᆯ ᄇ ᅡ ᆩ ᄋ ᅦ
        "\u11AF\u1109\u1166\u1105\u1161" to "\u11AF\u110A\u1166\u1105\u1161",        // ᆯ ᄉ ᅦ ᄅ ᅡ
        "\u11AF\u1109\u116E\u1105\u1169\u11A8" to "\u11AF\u110A\u116E\u1105\u1169\u11A8",  // ᆯ ᄉ ᅮ ᄅ ᅩ ᆨ
        "\u11AF\u110C\u1175\u1105\u1161\u1103\u1169" to "\u11AF\u110D\u1175\u1105\u1161\u1103\u1169",  // ᆯ ᄌ ᅵ ᄅ ᅡ ᄃ ᅩ
        "\u11AF\u110C\u1175\u110B\u1165\u11AB\u110C\u1165\u11BC" to "\u11AF\u110D\u1175\u110B\u1165\u11AB\u110C\u1165\u11BC",  // ᆯ ᄌ ᅵ ᄋ ᅥ ᆫ ᄌ ᅥ ᆼ
        "\u11AF\u110C\u1175\u11AB\u1103\u1162" to "\u11AF\u110D\u1175\u11AB\u1103\u1162"  // ᆯ ᄌ ᅵ ᆫ ᄃ ᅢ
    )

    // These strings contain no regex metacharacters and the replacements contain no $ or \, so
    // both sides act as literals. The first five entries also drop the /E marker.
    for ((pattern, replacement) in patterns) {
        val regex = pattern.toRegex()
        string = regex.replace(string, replacement)
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}
/**
 * 규칙 17: 구개음화(축약, 받침이 ㄷ, ㅌ)
 */
fun applyRule17Palatalization(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["17"] ?: ""
    var string: String = input

    // ㄷ + ㅣ/ㅕ -> [지]/[져]
    val pattern1 = "\u11AE\u110B([\u1175\u1167])".toRegex()
    string = pattern1.replace(string) { matchResult ->
        "\u110C${matchResult.groupValues[1]}"
    }

    // ㅌ + ㅣ/ㅕ -> [치]/[쳐]
    val pattern2 = "\u11C0\u110B([\u1175\u1167])".toRegex()
    string = pattern2.replace(string) { matchResult ->
        "\u110E${matchResult.groupValues[1]}"
    }

    // ㄾ + ㅣ/ㅕ -> ㄹ[치]/ㄹ[쳐]
    val pattern3 = "\u11B4\u110B([\u1175\u1167])".toRegex()
    string = pattern3.replace(string) { matchResult ->
        "\u11AF\u110E${matchResult.groupValues[1]}"
    }

    // ㄷ + ㅎ + ㅣ -> [치]
    val pattern4 = "\u11AE\u1112([\u1175])".toRegex()
    string = pattern4.replace(string) { matchResult ->
        "\u110E${matchResult.groupValues[1]}"
    }
    printIfVerbose(verbose, string, input, ruleText)
    return string
}


/**
 * 규칙 25: 용언의 어간 말음 ㄼ, ㄾ + 자음 (된소리 되기)
 */
fun applyRule25Tensification(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["25"] ?: ""

    var string: String = input

    // ㄼ/ㄾ 뒤에 /P와 ㄱ/ㄷ/ㅅ/ㅈ이 오면 다음 자음을 된소리로 변환
    val patterns = listOf(
        "([\u11B2\u11B4])/P\u1100" to "$1\u1101",  // ([ᆲ ᆴ])/P ᄀ -> $1 ᄁ
        "([\u11B2\u11B4])/P\u1103" to "$1\u1104",  // ([ᆲ ᆴ])/P ᄃ -> $1 ᄄ
        "([\u11B2\u11B4])/P\u1109" to "$1\u110A",  // ([ᆲ ᆴ])/P ᄉ -> $1 ᄊ
        "([\u11B2\u11B4])/P\u110C" to "$1\u110D"   // ([ᆲ ᆴ])/P ᄌ -> $1 ᄍ
    )

    // $1 puts the matched final back and only /P is removed. For example, ᆲ/Pᄀ becomes ᆲᄁ.
    for ((pattern, replacement) in patterns) {
        val regex = pattern.toRegex()
        string = regex.replace(string, replacement)
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 규칙 11.1: 용언 어간의 ᆰ 받침 /P 뒤에 ᄀ, ᄁ 이 오면 ᆯᄁ 으로 발음
 */
fun applyRule11Tensification(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["11.1"] ?: ""

    // ᄀ and ᄁ both yield ᆯᄁ; the captured consonant is discarded along with /P.
    val pattern = "\u11B0/P([\u1100\u1101])".toRegex()
    val string = pattern.replace(input, "\u11AF\u1101")

    printIfVerbose(verbose, string, input, ruleText)
    return string
}
/**
 * 규칙 24: 어간 받침 ㄴ(ㄵ), ㅁ(ㄻ) 뒤의 ㄱ, ㄷ, ㅅ, ㅈ 은 된소리로 발음
 */
fun applyRule24Tensification(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["24"] ?: ""

    var string: String = input

    // ㄴ/ㅁ 계열 받침 뒤에 /P와 ㄱ/ㄷ/ㅅ/ㅈ이 오면 다음 자음을 된소리로 변환
    val patterns = listOf(
        // [ᆫ ᆷ]/P
        "([\u11AB\u11B7])/P\u1100" to "$1\u1101",  // ᆫ/P ᄀ -> ᆫ ᄁ
        "([\u11AB\u11B7])/P\u1103" to "$1\u1104",  // ᆫ/P ᄃ -> ᆫ ᄄ
        "([\u11AB\u11B7])/P\u1109" to "$1\u110A",  // ᆫ/P ᄉ -> ᆫ ᄊ
        "([\u11AB\u11B7])/P\u110C" to "$1\u110D",  // ᆫ/P ᄌ -> ᆫ ᄍ

        // ᆬ/P 처리
        "\u11AC/P\u1100" to "\u11AB\u1101",  // ᆬ/P ᄀ -> ᆫ ᄁ
        "\u11AC/P\u1103" to "\u11AB\u1104",  // ᆬ/P ᄃ -> ᆫ ᄄ
        "\u11AC/P\u1109" to "\u11AB\u110A",  // ᆬ/P ᄉ -> ᆫ ᄊ
        "\u11AC/P\u110C" to "\u11AB\u110D",  // ᆬ/P ᄌ -> ᆫ ᄍ

        // ᆱ/P 처리
        "\u11B1/P\u1100" to "\u11B7\u1101",  // ᆱ/P ᄀ -> ᆷ ᄁ
        "\u11B1/P\u1103" to "\u11B7\u1104",  // ᆱ/P ᄃ -> ᆷ ᄄ
        "\u11B1/P\u1109" to "\u11B7\u110A",  // ᆱ/P ᄉ -> ᆷ ᄊ
        "\u11B1/P\u110C" to "\u11B7\u110D"   // ᆱ/P ᄌ -> ᆷ ᄍ
    )

    // Only /P-marked stems are affected. ᆬ reduces to ᆫ and ᆱ to ᆷ, while the following ᄀ, ᄃ, ᄉ or
    // ᄌ becomes tense.
    for ((pattern, replacement) in patterns) {
        val regex = pattern.toRegex()
        string = regex.replace(string, replacement)
    }

    printIfVerbose(verbose, string, input, ruleText)
    return string
}


/**
 * 5.4.1. descriptive 이면 첫머리가 아닌 '의' 를 [이] 로 발음
 */
fun applyDescriptiveUiNormalization(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.4.1"] ?: ""
    val string = if (descriptive) {
        // \S requires a non-space character before ᄋ, so 의 at the start of the input or after
        // whitespace is kept. The ᄋ is captured and restored.
        val pattern = "(\\S\u110b)\u1174".toRegex()
        pattern.replace(input) { matchResult ->
            "${matchResult.groupValues[1]}\u1175"  // $1ㅣ
        }
    } else {
        input
    }
    printIfVerbose(verbose, string, input, ruleText)
    return string
}

/**
 * 5.2. descriptive 이면 자음 뒤의 ㅖ 를 ㅔ 로 발음
 */
fun applyDescriptiveWeVowel(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.2"] ?: ""
    val string = if (descriptive) {
        // ᄋ is not in the class, so 예 keeps ᅨ. For example, 계 becomes 게.
        val pattern = "([\u1100\u1101\u1103\u1104\u1105\u1106\u1107\u1108\u110c\u110d\u110e\u110f\u1110\u1111\u1112])\u1168".toRegex()
        pattern.replace(input) { matchResult ->
            "${matchResult.groupValues[1]}\u1166"  // ㅖ -> ㅔ
        }
    } else {
        input
    }
    printIfVerbose(verbose, string, input, ruleText)
    return string
}
