/*
 * Rewrites English words inside Korean text as Hangul. Each distinct word found in the CMU map is
 * converted phoneme by phoneme into jamo, using rules that depend on the neighbouring phonemes.
 * The jamo are then composed into syllables, and every whole-word occurrence of the word is
 * replaced. Words missing from the map stay unchanged.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

/** 영어 단어 → CMU 발음 기반 한글 표기 */
fun transliterateEnglish(input: String, cmu: Map<String, List<List<String>>>): String {
    var out = input
    // Each distinct word is converted once, and a whole-word replace then rewrites every occurrence
    // of it.
    val words = Regex("[A-Za-z']+").findAll(input).map { it.value }.toSet()
    for (w in words) {
        val lw = w.lowercase()
        // The lookup uses the lowercase form, and only the first listed pronunciation is used.
        val prons = cmu[lw] ?: continue
        val ph = stripStress(prons[0])
        val siba = listOf("AE","AH","AX","EH","IH","IX","UH")
        var r = ""
        for (i in ph.indices) {
            val p = ph[i]
            // "^" and "$" mark the word start and end, so rules can test the first character of
            // prev or next without a bounds check.
            val prev = if (i > 0) ph[i - 1] else "^"
            val next = if (i < ph.size - 1) ph[i + 1] else "$"
            // nexthead is the same phoneme as next, but it already falls back to "$" when fewer
            // than two phonemes follow. For example, with three phonemes and i = 1, next is ph[2]
            // while nexthead is "$".
            val nexthead = if (i < ph.size - 2) ph[i + 1] else "$"
            // A stop after a short vowel becomes a final consonant at word end or before anything
            // other than a vowel, L, R, M or N. For example, in K AE T the T follows AE and ends
            // the word, so it becomes a final. Otherwise the stop is an initial, with U+1173 added
            // before a consonant or the word end.
            when {
                "PTK".contains(p) ->
                    r += if (siba.contains(prev.take(2)) && next == "$") toFinal(p)
                    else if (siba.contains(prev.take(2)) && next[0] !in "AEIOULRMN") toFinal(p)
                    else if (next[0] in "\$BCDFGHJKLMNPQRSTVWXZ") toInitial(p) + "\u1173"
                    else toInitial(p)
                "BDG".contains(p) -> r += toInitial(p) + if (next[0] in "\$BCDFGHJKLMNPQRSTVWXZ") "\u1173" else ""
                listOf("S","Z","F","V","TH","DH","SH","ZH").contains(p) ->
                    r += toInitial(p) + when {
                        listOf("S","Z","F","V","TH","DH").contains(p) -> if (next[0] in "\$BCDFGHJKLMNPQRSTVWXZ") "\u1173" else ""
                        p == "SH" -> if (next[0] == '$') "\u1175" else if (next[0] in "BCDFGHJKLMNPQRSTVWXZ") "\u1172" else "Y"
                        p == "ZH" -> if (next[0] in "\$BCDFGHJKLMNPQRSTVWXZ") "\u1175" else ""
                        else -> ""
                    }
                listOf("TS","DZ","CH","JH").contains(p) ->
                    r += toInitial(p) + if (next[0] in "\$BCDFGHJKLMNPQRSTVWXZ")
                        (if (listOf("TS","DZ").contains(p)) "\u1173" else "\u1175") else ""
                listOf("M","N","NG").contains(p) -> r +=
                    if (listOf("M","N").contains(p) && next[0] in "AEIOUY") toInitial(p) else toFinal(p)
                p == "L" -> r += when {
                    prev == "^" -> toInitial(p)
                    next[0] in "\$BCDFGHJKLMNPQRSTVWXZ" -> toFinal(p)
                    listOf("M","N").contains(prev) -> toInitial(p)
                    // An L between vowels is written twice, as a final U+11AF followed by an
                    // initial U+1105.
                    next[0] in "AEIOUY" -> "\u11af\u1105"
                    listOf("M","N").contains(next) && nexthead[0] !in "AEIOUY" -> "\u11af\u1105\u1173"
                    else -> toInitial(p)
                }
                p == "ER" -> r += (if (prev[0] in "AEIOUY") "\u110b" else "") + toVowel(p) + if (next[0] in "AEIOUY") "\u1105" else ""
                // An R is dropped unless a vowel follows it.
                p == "R" -> r += if (next[0] in "AEIOUY") toInitial(p) else ""
                p.isNotEmpty() && p[0] in "AEIOU" -> r += toVowel(p)
                else -> r += toInitial(p)
            }
        }
        val j = toSyllables(compose(r))
        // Any jamo left uncombined after composing are stripped. The lookarounds keep a word from
        // matching inside a longer word, and the match is case-sensitive on the original spelling.
        out = out.replace(Regex("(?<![A-Za-z'])" + Regex.escape(w) + "(?![A-Za-z'])")) { j.replace(Regex("[\\u1100-\\u11FF]"), "") }  // 자모 제거
    }
    return out
}
