/*
 * Pronunciation passes rewrite Hangul jamo text, each keyed to a rule id whose text is fetched
 * with an empty fallback and passed, with the output and the input, to logRuleApplication. Most
 * passes are regular expressions that capture the surrounding context and write it back through $1
 * or $2, so only the target jamo change. List-based passes run their patterns in order, each on
 * the previous result. Markers such as "/J" and "/P" in the text are consumed by the passes that
 * match them. When descriptive is false, applyUiVowelAfterConsonant and applyYeVowelSimplification
 * return the input unchanged.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

internal fun applyIrregularSiotTensing(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["10.1"].orEmpty()
    // Final U+11B2 after U+1107 U+1161 becomes U+11B8 at the end of the string or before any
    // character other than U+110B or U+1112. The following character is consumed and restored
    // through $2, which is empty at the end of the string.
    val replaced1 = Regex(
        "(" + "\u1107\u1161" + ")" + "\u11B2" +
            "($|[^\u110B\u1112])",
    ).replace(input, "$1\u11B8$2")
    // This pass runs on replaced1. After U+1102 U+1165, U+11B2 becomes U+11B8 only before U+110C,
    // U+110D, U+1103 or U+1104 followed by U+116E.
    val output = Regex(
        "(" + "\u1102\u1165" + ")" + "\u11B2" +
            "([" + "\u110C\u110D" + "]\u116E|[" + "\u1103\u1104" + "]\u116E)",
    ).replace(replaced1, "$1\u11B8$2")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyUiToIVowel(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.3"].orEmpty()
    // U+110B is left out of the class, so U+1174 keeps its value in syllables that start with
    // U+110B and becomes U+1175 after every other listed initial.
    val output = Regex(
        "([" + "\u1100\u1101\u1102\u1103\u1104\u1105\u1106\u1107\u1108\u1109\u110A\u110C\u110D\u110E\u110F\u1110\u1111\u1112" + "])\u1174",
    ).replace(input, "$1\u1175")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyVowelAfterNasalTensing(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["16"].orEmpty()

    // Each of the four passes keeps its captured prefix and merges the final and U+110B into one
    // initial. For example, the prefix U+1103 U+1175 U+1100 U+1173 followed by U+11AE U+110B
    // becomes the prefix followed by U+1109.
    val replaced1 = Regex("(\u1103\u1175\u1100\u1173)\u11ae\u110b").replace(input, "$1\u1109")
    val replaced2 = Regex(
        "([\u110c\u110e\u1110\u1112]\u1175\u110b\u1173)" + "[\u11bd\u11be\u11c0\u11c2]\u110b",
    ).replace(replaced1, "$1\u1109")
    val replaced3 = Regex("(\u110f\u1175\u110b\u1173)\u11bf\u110b").replace(replaced2, "$1\u1100")
    val output = Regex("(\u1111\u1175\u110b\u1173)\u11c1\u110b").replace(replaced3, "$1\u1107")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyJMarkerRemoval(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.4.2"].orEmpty()
    // In descriptive mode, U+110B U+1174 directly before "/J" becomes U+110B U+1166, and a "/J"
    // with any other prefix is left in place. Otherwise only the marker is deleted.
    val source = if (descriptive) "\u110b\u1174/J" else "/J"
    val target = if (descriptive) "\u110b\u1166" else ""
    val output = input.replace(source, target)
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyPalatalVowelMerge(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.1"].orEmpty()
    // U+1167 after U+110C, U+110D or U+110E becomes U+1165, and the initial is kept through $1.
    val output = Regex(
        "([" + "\u110C\u110D\u110E" + "])\u1167",
    ).replace(input, "$1\u1165")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyFortisSpellingRules(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["27"].orEmpty()
    var output = input
    // These patterns hold no regex metacharacters, so they match literally, and each needs a
    // preceding final U+11AF. Each replacement tenses the next initial, for example U+1100 to
    // U+1101, and copies the rest unchanged. The second entry also turns U+11A9 U+110B into
    // U+1101.
    listOf(
        "\u11AF" + "\u1100\u1165" + "\u11AF" to "\u11AF" + "\u1101\u1165" + "\u11AF",
        "\u11AF" + "\u1107\u1161" + "\u11A9" + "\u110B\u1166" to "\u11AF" + "\u1108\u1161" + "\u1101\u1166",
        "\u11AF" + "\u1109\u1166" + "\u1105\u1161" to "\u11AF" + "\u110A\u1166" + "\u1105\u1161",
        "\u11AF" + "\u1109\u116E" + "\u1105\u1169\u11A8" to "\u11AF" + "\u110A\u116E" + "\u1105\u1169\u11A8",
        "\u11AF" + "\u110C\u1175" + "\u1105\u1161" + "\u1103\u1169" to "\u11AF" + "\u110D\u1175" + "\u1105\u1161" + "\u1103\u1169",
        "\u11AF" + "\u110C\u1175" + "\u110B\u1165" + "\u11AB" + "\u110C\u1165\u11BC" to "\u11AF" + "\u110D\u1175" + "\u110B\u1165" + "\u11AB" + "\u110C\u1165\u11BC",
        "\u11AF" + "\u110C\u1175" + "\u11AB" + "\u1103\u1162" to "\u11AF" + "\u110D\u1175" + "\u11AB" + "\u1103\u1162",
    ).forEach { (pattern, replacement) ->
        output = Regex(pattern).replace(output, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyPalatalizationRules(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["17"].orEmpty()
    // The third pass keeps U+11AF as the final and moves U+110E into the initial slot. The last
    // pass matches U+11AE U+1112 only before U+1175.
    val replaced1 = Regex("\u11ae\u110b([\u1175\u1167])").replace(input, "\u110c$1")
    val replaced2 = Regex("\u11c0\u110b([\u1175\u1167])").replace(replaced1, "\u110e$1")
    val replaced3 = Regex("\u11b4\u110b([\u1175\u1167])").replace(replaced2, "\u11af\u110e$1")
    val output = Regex("\u11ae\u1112([\u1175])").replace(replaced3, "\u110e$1")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyPostBatchimPRules(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["25"].orEmpty()
    var output = input
    // The final U+11B2 or U+11B4 is kept through $1, and the "/P" marker plus a lax initial
    // becomes the tense initial. For example, U+11B2 "/P" U+1100 becomes U+11B2 U+1101.
    listOf(
        "([\u11B2\u11B4])" + "/P\u1100" to "$1\u1101",
        "([\u11B2\u11B4])" + "/P\u1103" to "$1\u1104",
        "([\u11B2\u11B4])" + "/P\u1109" to "$1\u110A",
        "([\u11B2\u11B4])" + "/P\u110C" to "$1\u110D",
    ).forEach { (pattern, replacement) ->
        output = Regex(pattern).replace(output, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyBatchimPTensing(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["11.1"].orEmpty()
    // The group is not referenced in the replacement, so both U+1100 and U+1101 after U+11B0 "/P"
    // end up as U+11AF U+1101.
    val output = Regex(
        "\u11B0" + "/P([\u1100\u1101])",
    ).replace(input, "\u11AF\u1101")
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyRemainingPRules(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["24"].orEmpty()
    var output = input
    // The first four entries keep U+11AB or U+11B7. The later entries also reduce U+11AC to U+11AB
    // and U+11B1 to U+11B7 while tensing the next initial.
    listOf(
        "([\u11AB\u11B7])" + "/P\u1100" to "$1\u1101",
        "([\u11AB\u11B7])" + "/P\u1103" to "$1\u1104",
        "([\u11AB\u11B7])" + "/P\u1109" to "$1\u110A",
        "([\u11AB\u11B7])" + "/P\u110C" to "$1\u110D",
        "\u11AC/P\u1100" to "\u11AB\u1101",
        "\u11AC/P\u1103" to "\u11AB\u1104",
        "\u11AC/P\u1109" to "\u11AB\u110A",
        "\u11AC/P\u110C" to "\u11AB\u110D",
        "\u11B1/P\u1100" to "\u11B7\u1101",
        "\u11B1/P\u1103" to "\u11B7\u1104",
        "\u11B1/P\u1109" to "\u11B7\u110A",
        "\u11B1/P\u110C" to "\u11B7\u110D",
    ).forEach { (pattern, replacement) ->
        output = Regex(pattern).replace(output, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyUiVowelAfterConsonant(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.4.1"].orEmpty()
    val output = if (descriptive) {
        // \S needs a non-whitespace character before U+110B, so U+1174 at the start of the input
        // or after whitespace stays unchanged. For example, X U+110B U+1174 becomes X U+110B
        // U+1175.
        Regex("(\\S" + "\u110B" + ")\u1174").replace(input, "$1\u1175")
    } else {
        input
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyYeVowelSimplification(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["5.2"].orEmpty()
    val output = if (descriptive) {
        // The class omits U+1102, U+1109, U+110A and U+110B, so U+1168 after those initials is
        // kept.
        Regex(
            "([" + "\u1100\u1101\u1103\u1104\u1105\u1106\u1107\u1108" + "\u110C\u110D\u110E\u110F\u1110\u1111\u1112" + "])\u1168",
        ).replace(input, "$1\u1166")
    } else {
        input
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}
