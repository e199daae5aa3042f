/*
 * Spells numbers in Korean text as Hangul. numberToHangul reads a digit string in Sino-Korean, or
 * in native Korean for the ones and tens places. convertNumeralsInText picks the form for each
 * number from the Hangul that follows it. Comma-grouped numbers are handled first, then
 * number-plus-Hangul runs, and any remaining digits are read one at a time. The measure-noun set
 * comes from G2pk2.getOrCreate, which is declared to throw IOException.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

import java.io.IOException

/** 예외 단위 명사 세트 */
@Throws(IOException::class)
private fun exceptionNounSet(): Set<String> {
    return G2pk2.getOrCreate().getMeasureNouns()
}

/**
 * 숫자(문자열) → 한글 표기
 */
fun numberToHangul(num: String, sino: Boolean): String {
    // Commas are removed first, so "1,000" and "1000" are spelt the same way.
    val n = num.replace(",", "")
    if (n == "0") return "영"
    if (!sino && n == "20") return "스무"

    // 매핑 테이블
    val zeroToNine = "123456789".zip("일이삼사오육칠팔구")
        .associate { it.first.toString() to it.second.toString() }
    val digits = "한 두 세 네 다섯 여섯 일곱 여덟 아홉".split(" ")
    val tens = "열 스물 서른 마흔 쉰 예순 일흔 여든 아흔".split(" ")
    val digitToNative = "123456789".toList().zip(digits).associate { it.first.toString() to it.second }
    val tenToNative = "123456789".toList().zip(tens).associate { it.first.toString() to it.second }

    val out = mutableListOf<String>()
    // pos is the place counted from the right: 4 is 만, 8 is 억 and 12 is 조. Native words only cover
    // pos 0 and 1, so places above tens are Sino in both modes. For example, "25" becomes 스물다섯
    // when not sino and 이십오 when sino.
    n.forEachIndexed { idx, ch ->
        val d = ch.toString()
        val digit = zeroToNine[d] ?: ""
        val pos = n.length - idx - 1
        var cur = ""

        if (sino) {
            when (pos) {
                0 -> cur = digit
                1 -> cur = (digit + "십").replace("일십", "십")
            }
        } else {
            when (pos) {
                0 -> cur = digitToNative[d] ?: ""
                1 -> cur = tenToNative[d] ?: ""
            }
        }

        // 자리별 한자어 표기
        when (d) {
            "0" -> {
                val unit = when (pos) {
                    4 -> "만"
                    8 -> "억"
                    12 -> "조"
                    else -> null
                }
                if (unit != null) {
                    // For a zero in the 만, 억 or 조 place, the unit is added only if the three
                    // digits before it are not all zero. For example, in "100000000" the zero at
                    // pos 4 follows "000", so the result is 일억 with no 만.
                    val lastTail = n.substring((idx - 3).coerceAtLeast(0), idx)
                    if (lastTail.all { it == '0' }) {
                        // 직전 구간이 전부 0이면 단위를 붙이지 않음
                        if (out.takeLast(3).joinToString("").isEmpty()) {
                            out.add("")
                        }
                    } else {
                        out.add(unit)
                    }
                } else {
                    out.add("")
                }
            }
            else -> {
                when (pos) {
                    2, 6, 10, 14 -> cur = (digit + "백").replace("일백", "백")
                    3, 7, 11, 15 -> cur = (digit + "천").replace("일천", "천")
                    4 -> {
                        cur = digit + "만"
                        // 일 is dropped from 일만 only when no nonzero digit comes before it. So
                        // "10000" gives 만, while "110000" keeps 일만 and gives 십일만.
                        if (idx == 0 || n.substring(0, idx).all { it == '0' }) {
                            cur = cur.replace("일만", "만")
                        }
                    }
                    5, 9, 13 -> cur = (digit + "십").replace("일십", "십")
                    8 -> cur = digit + "억"
                    12 -> cur = digit + "조"
                }
                out.add(cur)
            }
        }
    }

    return out.joinToString("")
}

/** 텍스트 내 숫자+단위 패턴 한글 변환 */
@Throws(IOException::class)
fun convertNumeralsInText(text: String): String {
    val numRe = Regex("(\\d[\\d,]*)([\\uac00-\\ud7a3]+)")
    val exe = exceptionNounSet()

    // This pass allows spaces around the commas, always uses Sino-Korean, and rewrites the whole
    // match in t.
    var t = text.replace(Regex("(\\d{1,3}(?:\\s*,\\s*\\d{3})+)([\\uAC00-\\uD7A3]+)?")) { m ->
        val num = m.groupValues[1].replace(Regex("\\s+"), "")
        val josaTail = m.groupValues[2]
        numberToHangul(num, true) + josaTail
    }

    // Matches are found in the original text but replaced in t, so a number already spelt out by
    // the first pass no longer matches in t.
    numRe.findAll(text).forEach { m ->
        val num = m.groupValues[1]
        val tail = m.groupValues[2]
        val head1 = tail.take(2)
        val head0 = tail.first().toString()
        // A tail starting with 개월 is always read in Sino-Korean. Otherwise, a tail whose first one
        // or two syllables are in the noun set is read in native Korean.
        val isSino = setOf("개월").any { tail.startsWith(it) }
        val conv = when {
            isSino -> numberToHangul(num, true)
            exe.contains(head1) || exe.contains(head0) -> numberToHangul(num, false)
            else -> numberToHangul(num, true)
        }
        // The lookbehind stops "3개" from matching inside "13개", and every occurrence in t is
        // replaced.
        t = Regex("(?<!\\d)" + Regex.escape(num + tail)).replace(t) { conv + tail }
    }

    // 남은 숫자 치환
    "0123456789".zip("영일이삼사오육칠팔구").forEach { p ->
        t = t.replace(p.first.toString(), p.second.toString())
    }

    return t
}
