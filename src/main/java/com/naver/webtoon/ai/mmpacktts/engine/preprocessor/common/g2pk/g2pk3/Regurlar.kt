/*
 * Three liaison passes rewrite Hangul jamo text wherever a final consonant (U+11A8–U+11C2) is
 * followed by the placeholder initial U+110B. Each pass runs plain literal replacements in list
 * order, with each replacement applied to the previous result. Each pass fetches its rule text by
 * a fixed id and uses an empty string when that id is absent. It then hands the output, the input
 * and that text to logRuleApplication before returning the output.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

internal fun applyLiaisonFinalClusters(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    var output = input
    val ruleText = ruleId2Text["13"].orEmpty()
    // Each pair moves a single final into the empty initial slot, so two jamo become one. For
    // example, U+11A8 U+110B becomes U+1100, the matching initial consonant.
    listOf(
        "\u11a8\u110b" to "\u1100",
        "\u11a9\u110b" to "\u1101",
        "\u11ab\u110b" to "\u1102",
        "\u11ae\u110b" to "\u1103",
        "\u11af\u110b" to "\u1105",
        "\u11b7\u110b" to "\u1106",
        "\u11b8\u110b" to "\u1107",
        "\u11ba\u110b" to "\u1109",
        "\u11bb\u110b" to "\u110a",
        "\u11bd\u110b" to "\u110c",
        "\u11be\u110b" to "\u110e",
        "\u11bf\u110b" to "\u110f",
        "\u11c0\u110b" to "\u1110",
        "\u11c1\u110b" to "\u1111",
    ).forEach { (source, replacement) ->
        output = output.replace(source, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyLiaisonDoubleFinals(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["14"].orEmpty()
    var output = input
    // A double final is split: its first part stays as the final and its second part replaces the
    // placeholder. For example, U+11AA U+110B becomes U+11A8 U+110A, so the length stays at two
    // jamo.
    listOf(
        "\u11aa\u110b" to "\u11a8\u110a",
        "\u11ac\u110b" to "\u11ab\u110c",
        "\u11b0\u110b" to "\u11af\u1100",
        "\u11b1\u110b" to "\u11af\u1106",
        "\u11b2\u110b" to "\u11af\u1107",
        "\u11b3\u110b" to "\u11af\u110a",
        "\u11b4\u110b" to "\u11af\u1110",
        "\u11b5\u110b" to "\u11af\u1111",
        "\u11b9\u110b" to "\u11b8\u110a",
    ).forEach { (source, replacement) ->
        output = output.replace(source, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}

internal fun applyLiaisonTensingFinals(
    ruleId2Text: Map<String, String>,
    input: String,
    descriptive: Boolean,
    verbose: Boolean,
): String {
    val ruleText = ruleId2Text["12.4"].orEmpty()
    var output = input
    // The first pair only drops the final and keeps U+110B as the next initial, while the other
    // two pairs collapse the final and the placeholder into one initial.
    listOf(
        "\u11c2\u110b" to "\u110b",
        "\u11ad\u110b" to "\u1102",
        "\u11b6\u110b" to "\u1105",
    ).forEach { (source, replacement) ->
        output = output.replace(source, replacement)
    }
    logRuleApplication(verbose, output, input, ruleText)
    return output
}
