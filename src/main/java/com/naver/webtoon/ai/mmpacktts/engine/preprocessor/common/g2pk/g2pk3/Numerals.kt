package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

import java.io.IOException
import kotlin.math.max
import kotlin.text.MatchResult
import kotlin.text.Regex

/*
 * Numerals conversion (숫자 → 한글)
 */

// 뒤따르는 단어가 이 목록에 있으면 고유어 수사로 읽음
@Throws(IOException::class)
private fun getNumeralExceptions(): Set<String> {
    // The lexicon set comes from the shared G2pk3 instance and may throw IOException.
    val g2pk = G2pk3.getOrCreate()
    return g2pk.getLexiconSet()
}
/**
 * 숫자를 한글(고유어/한자어)로 변환합니다.
 * @param num 변환할 숫자 문자열
 * @param sino true: 한자어 수사(일, 이, 삼...), false: 끝 두 자리를 고유어 수사(한, 두, 세... / 열, 스물...)로 읽음
 * @return 변환된 한글 문자열
 */
fun numberToHangul(num: String, sino: Boolean): String {
    // Commas are dropped, so "1,200" is read as 1200.
    val target = num.replace(",", "")

    when {
        // "0" becomes 영 only as the whole number; zero digits inside a number add nothing.
        target == "0" -> return "영"
        (!sino && target == "20") -> return "스무"
    }

    val digits = "123456789"
    val dicJa = digits.mapIndexed { idx, c -> c.toString() to "일이삼사오육칠팔구"[idx].toString() }.toMap()
    val natL = "한 두 세 네 다섯 여섯 일곱 여덟 아홉".split(" ")
    val natR = "열 스물 서른 마흔 쉰 예순 일흔 여든 아흔".split(" ")
    val dicNatL = digits.mapIndexed { idx, c -> c.toString() to natL[idx] }.toMap()
    val dicNatR = digits.mapIndexed { idx, c -> c.toString() to natR[idx] }.toMap()

    val result = mutableListOf<String>()
    val n = target.length

    for (i in 0 until n) {
        val curChar = target[i].toString()
        val jaDigit = dicJa[curChar] ?: ""
        // For example, in "1234" the digit 1 is at position 3, the thousands.
        val position = n - 1 - i // 0:일의자리, 1:십의자리, 2:백의자리 ...

        // 일의 자리와 십의 자리는 한자어/고유어에 따라 다르게 읽음
        var word = if (sino) {
            when (position) {
                0 -> jaDigit
                // A 1 in the tens place reads 십, not 일십, so sino 15 gives 십오.
                1 -> "${jaDigit}십".replace("일십", "십")
                else -> ""
            }
        } else {
            when (position) {
                0 -> dicNatL[curChar] ?: ""
                1 -> dicNatR[curChar] ?: ""
                else -> ""
            }
        }

        if (curChar == "0") {
            // 0인데 만/억/조 자리일 경우 단위만 표시
            val unit = when (position) {
                4 -> "만"
                8 -> "억"
                12 -> "조"
                else -> null
            }
            if (unit != null) {
                // 앞의 3자리 중 0이 아닌 숫자가 있으면 단위 추가
                val prevPart = target.substring(max(i - 3, 0), i)
                if (prevPart.any { it != '0' }) {
                    result.add(unit)
                    continue
                }
                // 직전 3개 요소가 모두 빈 문자열("")인 경우에만 추가
                val last3 = result.takeLast(3).joinToString("")
                if (last3.isEmpty()) result.add("")
                continue
            }
            // 0이지만 표시할 단위가 없음
            result.add("")
        } else {
            when (position) {
                // Places above the tens always use sino words, so only the last two digits can be
                // native. Non-sino 125 gives 백스물다섯.
                5, 9, 13 -> word = "${jaDigit}십".replace("일십", "십")
                2, 6, 10, 14 -> word = "${jaDigit}백".replace("일백", "백")
                3, 7, 11, 15 -> word = "${jaDigit}천".replace("일천", "천")
                4 -> {
                    word = "${jaDigit}만"
                    // 앞자리가 모두 0이면 '일만'을 '만'으로 읽음
                    if (!(i > 0 && target.substring(0, i).any { it != '0' })) {
                        word = word.replace("일만", "만")
                    }
                }
                8 -> word = "${jaDigit}억"
                12 -> word = "${jaDigit}조"
            }
            result.add(word)
        }
    }

    return result.joinToString("")
}


/**
 * 영어와 한국어가 혼합된 텍스트에서 숫자 부분만 한글로 변환합니다.
 */
@Throws(IOException::class)
fun normalizeNumerals(text: String): String {
    // 정규표현식 패턴 정의

    // 1. 콤마가 포함된 숫자 처리: 1,234,567
    val patternEverySeparator = Regex("(\\d{1,3}(?:\\s*,\\s*\\d{3})+)([\\uAC00-\\uD7A3]+)?")

    // 2. 숫자와 한글이 붙어있는 경우: 10년, 5개
    val patternNumberWithHangul = Regex("(\\d[\\d,]*)([\\uac00-\\ud7a3]+)")

    // 3. 2자리 이상의 숫자 처리: 789
    val patternDobuleDigit = Regex("(?<![,\\d])(\\d{2,})(?![,\\d])")

    var normalizedText = text

    // --- 로직 실행: 천 단위 구분 숫자 처리 ---
    val replEverySeparator: (MatchResult) -> CharSequence = { m ->
        val numberPart = m.groupValues[1].replace(Regex("\\s+"), "") // 공백 제거
        val hangulGroup = m.groupValues[2]                           // 한글 그룹

        val hangulNum = numberToHangul(numberPart, true) // 한자어 숫자로 변환
        "$hangulNum$hangulGroup"
    }

    // Comma-grouped numbers always read sino, and a trailing Hangul word is kept.
    normalizedText = patternEverySeparator.replace(normalizedText, replEverySeparator)


    // --- 로직 실행: 숫자 + 한글 조합 처리 (예: 10년) ---
    val exceptions = getNumeralExceptions()

    // Matches come from the original text. A match already rewritten by the comma stage no longer
    // appears, so its replace changes nothing.
    normalizedText = patternNumberWithHangul.findAll(text).fold(normalizedText) { mutableText, matchResult ->
        val groups = matchResult.groupValues // 0: 전체, 1: 숫자, 2: 한글

        val digits = groups[1]
        val hangul = groups[2]

        // 변환할 문구(unit) 결정
        val unit = when {
            // These suffixes are checked before the lexicon, so they always read sino.
            hangul.startsWith("개월") || hangul.startsWith("배수") -> {
                // 한자어 
                numberToHangul(digits, true)
            }

            // A lexicon hit on the first two letters or the first letter gives native reading. For
            // example, "10살" gives 열살 if 살 is in the set.
            hangul.take(2) in exceptions || hangul.first().toString() in exceptions -> {
                // 고유어 (예: 한, 두, 세...)
                numberToHangul(digits, false)
            }

            else -> {
                // 한자어
                numberToHangul(digits, true)
            }
        }

        // 해당 패턴을 unit으로 대체
        // 주의: 같은 문자열이 여러 번 나오면 숫자 뒤에 붙지 않은 것은 모두 치환됨
        mutableText.replace(Regex("(?<!\\d)" + Regex.escape(groups[0])), "$unit$hangul")
    }

    // --- 로직 실행: 2자리 이상 고립된 숫자 처리 ---
    normalizedText = patternDobuleDigit.findAll(normalizedText).fold(normalizedText) { mutableText, matchResult ->
        val digits = matchResult.groupValues[1]
        // Stand-alone numbers of two or more digits read sino. 789 gives 칠백팔십구.
        val unit = numberToHangul(digits, true)

        mutableText.replace(Regex("(?<![,\\d])" + Regex.escape(digits) + "(?![,\\d])"), unit)
    }


    // --- 로직 실행: 나머지 0~9 자리수 처리 ---
    val zerothroughNine = "0123456789"
    // Any digits still left are read one by one, so "3" becomes 삼 and "0" becomes 영.
    val dicZeroThroughNine = zerothroughNine.zip("영일이삼사오육칠팔구").toMap()

    dicZeroThroughNine.forEach { each ->
        normalizedText = normalizedText.replace(each.key.toString(), each.value.toString())
    }

    return normalizedText
}
