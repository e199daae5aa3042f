/*
 * Replaces each English word with a Hangul transcription. The phonemes come from cmu, or from
 * cmuLts when the map has no entry. The first pronunciation is sanitized and mapped to jamo by
 * rules that look at neighbouring phonemes, then composed into syllables with leftover jamo
 * removed. Words with no pronunciation stay as written.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

import java.io.IOException
import kotlin.text.Regex

@Throws(IOException::class)
fun englishToHangul(input: String, cmu: Map<String, List<List<String>>>, cmuLts: CmuLts?): String {
    // Apostrophe-joined runs such as "don't" count as one word.
    val matchesRegex = Regex("[A-Za-z]+(?:'[A-Za-z]+)*")
    // Longer words are replaced first. Each replacement matches whole words only, so a shorter
    // word such as "cat" never changes part of a longer one such as "cats".
    val matches = matchesRegex.findAll(input).map { it.value }.toSet().sortedByDescending { it.length }

    var updatedInput = input

    // toSet keeps exact spellings, so "Cat" and "cat" are each replaced by their own
    // case-sensitive pattern.
    for (match in matches) {
        val word = match.lowercase()

        // 1. CMUdict에서 검색 (없으면 LTS 모델로 추정)
        val phonemesList = cmu[word] ?: cmuLts?.lookupPhonemes(word)?.let { listOf(it) }
        if (phonemesList == null) continue // 발음 없는 단어는 변환 생략

        // 2. 한글로 변환
        var hangul = ""
        val arpabet = sanitizePhonemes(phonemesList[0])

        // 뒤따르는 P/T/K를 받침으로 처리하는 짧은 모음 목록
        val checkList = listOf("AE", "AH", "AX", "EH", "IH", "IX", "UH")

        val targetList = arpabet

        targetList.forEachIndexed { idx, phoneme ->
            val prevPrevChar = if (idx - 1 >= 0) targetList[idx - 1] else "^" // 시작
            val nextChar = if (idx < targetList.size - 1) targetList[idx + 1] else "$" // 끝
            val nextNextChar = if (idx < targetList.size - 2) targetList[idx + 1] else "$"

            when {
                "PTK".contains(phoneme) -> {
                    when {
                        // take(2) drops a stress digit, so "AE1" matches "AE". After a short
                        // vowel, P/T/K at the end or before a consonant becomes a final.
                        checkList.contains(prevPrevChar.take(2)) && nextChar == "$" -> hangul += jamoFinal(phoneme)
                        checkList.contains(prevPrevChar.take(2)) && (nextChar[0] !in "AEIOULRMN") -> hangul += jamoFinal(phoneme)
                        // Elsewhere, before a consonant or the end, ᅳ gives the consonant its own
                        // syllable.
                        nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ" -> hangul += jamoInitial(phoneme) + "ᅳ"
                        else -> hangul += jamoInitial(phoneme)
                    }
                }
                "BDG".contains(phoneme) -> {
                    hangul += jamoInitial(phoneme)
                    if (nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ") hangul += "ᅳ"
                }
                phoneme in listOf("S", "Z", "F", "V", "TH", "DH", "SH", "ZH") -> {
                    hangul += jamoInitial(phoneme)

                    when (phoneme) {
                        "S", "Z", "F", "V", "TH", "DH" -> if (nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ") hangul += "ᅳ"
                        "SH" -> hangul += when {
                            nextChar[0] == '$' -> "ᅵ"
                            nextChar[0] in "BCDFGHJKLMNPQRSTVWXZ" -> "ᅲ"
                            else -> "Y"
                        }

                        "ZH" -> if (nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ") hangul += "ᅵ"
                    }
                }

                phoneme in listOf("TS", "DZ", "CH", "JH") -> {
                    hangul += jamoInitial(phoneme)

                    // TS and DZ take ᅳ, CH and JH take ᅵ, before a consonant or the end.
                    if (nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ") {
                        hangul += if (phoneme in listOf("TS", "DZ")) "ᅳ" else "ᅵ"
                    }
                }

                // M and N are initials only before a vowel or Y; NG is always a final.
                phoneme in listOf("M", "N", "NG") -> hangul += if (phoneme in listOf("M", "N") && nextChar[0] in "AEIOUY") {
                    jamoInitial(phoneme)
                } else {
                    jamoFinal(
                        phoneme
                    )
                }

                // L is an initial at the start or after M/N, a final before a consonant or the
                // end, and doubled as ᆯᄅ before a vowel.
                phoneme == "L" -> hangul += when {
                    prevPrevChar == "^" -> jamoInitial(phoneme)
                    nextChar[0] in "\$BCDFGHJKLMNPQRSTVWXZ" -> jamoFinal(phoneme)
                    prevPrevChar in listOf("M", "N") -> jamoInitial(phoneme)
                    nextChar[0] in "AEIOUY" -> "ᆯᄅ"
                    nextChar in listOf("M", "N") && (nextNextChar[0] !in "AEIOUY") -> "\u11af\u1105\u1173"
                    else -> jamoInitial(phoneme)
                }

                // After a vowel, ᄋ is a silent initial; before a vowel, ᄅ opens the next syllable.
                phoneme == "ER" -> {
                    if (prevPrevChar[0] in "AEIOUY") {
                        hangul += "ᄋ"
                    }

                    hangul += jamoVowel(phoneme)

                    if (nextChar[0] in "AEIOUY") {
                        hangul += "ᄅ"
                    }
                }

                // R is written only before a vowel.
                phoneme == "R" -> if (nextChar[0] in "AEIOUY") {
                    hangul += jamoInitial(phoneme)
                }

                phoneme.isNotEmpty() && phoneme[0] in "AEIOU" -> hangul += jamoVowel(phoneme)

                else -> hangul += jamoInitial(phoneme)
            }
        }

        // 3. 음절 합성
        hangul = normalizeHangul(composeJamo(hangul))

        // 4. 음절로 조합되지 않고 남은 자모 제거
        val ret = hangul.replace(Regex("[\\u1100-\\u11FF]"), "")

        // 5. 치환
        updatedInput = Regex("(?<![A-Za-z])(?<![A-Za-z]')" + Regex.escape(match) + "(?!'?[A-Za-z])").replace(updatedInput) { ret }
    }

    // Words were replaced only where no letter, or letter plus apostrophe, touches them, so "cats"
    // and "cat's" keep "cat"; the lambda keeps ret literal.
    return updatedInput
}
