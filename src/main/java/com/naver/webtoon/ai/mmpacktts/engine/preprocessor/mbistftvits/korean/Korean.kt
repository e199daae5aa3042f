/*
 * Turns raw Korean text into a form the speech model can read, in stages: whitespace and Unicode
 * cleanup, reading numbers and units aloud, punctuation mapping, Latin letter names, jamo names,
 * removal of unreadable characters, and splitting syllables into jamo. prepareKorean chains
 * normalizeText, then normalizeNumbersAndUnits, then normalizePunctuation, so "-", "/" and "." are
 * read as minus, date, unit or decimal parts before the punctuation pass turns the leftovers into
 * commas or periods. normalizeKorean, refineKorean and finalizeKorean are separate entry points
 * and run no earlier stage themselves. The only shared state is the read-only top-level tables, so
 * every function is a pure string-to-string transform.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean

import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3.numberToHangul
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import java.text.Normalizer

// ──────────────────────────────────────────────
// 1) 기호 & 구두점 정규화
// ──────────────────────────────────────────────

private val punctuationMap = mapOf(
    "···" to ",",
    "..." to ",",
    "……" to ",",
    "：" to ",",
    "；" to ",",
    "，" to ",",
    "。" to ".",
    "！" to "!",
    "？" to "?",
    "\n" to "",
    "·" to ",",
    "、" to ",",
    "/" to ",",
    "-" to ",",
)

/** 문장 부호를 쉼표/마침표 등으로 정규화합니다. */
fun normalizePunctuation(text: String): String {
    // mapOf keeps insertion order, so longer keys run before shorter ones that share characters;
    // "···" becomes a single "," before the lone "·" entry could turn it into ",,,".
    var result = text
    for ((k, v) in punctuationMap) {
        // Every value is ",", ".", "!", "?" or empty, and none of these is a key, so each replace
        // pass only shrinks the set of matches and the loop stops.
        while (result.contains(k)) {
            // "\n" maps to an empty string, so "a\nb" becomes "ab"; through prepareKorean,
            // normalizeText has already turned newlines into spaces.
            result = result.replace(k, v)
        }
    }
    return result
}

// ──────────────────────────────────────────────
// 2) 특수문자 → 한국어 발음 변환
// ──────────────────────────────────────────────

/** 숫자 0-9 → 한국어 한 자리 표기. */
fun digitToKorean(digit: String): String {
    // Only a single ASCII digit string is mapped; anything else, such as "12" or "", comes back
    // unchanged.
    return when (digit) {
        "0" -> "영"
        "1" -> "일"
        "2" -> "이"
        "3" -> "삼"
        "4" -> "사"
        "5" -> "오"
        "6" -> "육"
        "7" -> "칠"
        "8" -> "팔"
        "9" -> "구"
        else -> digit
    }
}

/**
 * 숫자, 단위, 특수문자를 읽을 수 있는 텍스트로 변환합니다.
 * 처리 순서: 범위 → 날짜(YYYY-MM-DD) → +/- → 시각(H:MM) → 퍼센트 → 시간(h/m/s 복합, 단위) → 속도 → 면적 → 길이 → 질량 → 부피 → 온도 → 주파수 → 열전도율 → 전력 → 전압 → 전류 → 데이터 → 네트워크 → 소리 → 회전 → 압력 → 열량 → 마이크로 단위 → 소수점
 */
fun normalizeNumbersAndUnits(text: String): String {
    // Each step rewrites the output of the step before it, so order decides which rule claims a
    // token: compound units come before their parts (km/h before km, kWh before kW before W), and
    // most unit patterns use a lookahead that rejects a following letter, so "5mV" is skipped by
    // the metre rule and reaches the millivolt rule.
    var result = text

    // 0. 범위: "5~10" → "5에서10"  (단위 이전에 처리)
    result = Regex("(\\d[\\d,]*)\\s*[~～]\\s*(\\d[\\d,]*)").replace(result) { m ->
        val start = m.groupValues[1]
        // Digits may carry commas, so "1,000~2,000" becomes "1,000에서2,000"; the numbers stay as
        // digits for a later stage.
        val end = m.groupValues[2]
        "${start}에서${end}"
    }

    // 0-0. 날짜: "2026-4-8" (YYYY-MM-DD)
    result = Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})").replace(result) { m ->
        val y = m.groupValues[1]
        // Parsing to Int drops a leading zero, so a month of "04" is written as "4".
        val mo = m.groupValues[2].toIntOrNull()?.toString() ?: m.groupValues[2]
        // This step runs before the minus rule, so the hyphens of a year-month-day pattern are
        // never read as minus signs.
        val d = m.groupValues[3].toIntOrNull()?.toString() ?: m.groupValues[3]
        "${y}년 ${mo}월 ${d}일"
    }

    // 0-1. 음수: "-9" (숫자 앞 붙어있는 음수) → "마이너스9"
    result = Regex("(^|[\\s(［【\\[{\\d])-(\\d[\\d,]*)").replace(result) { m ->
        val prefix = m.groupValues[1]
        // The captured prefix character is written back, so only the sign is replaced: "(-9)"
        // becomes "(마이너스9)".
        val num = m.groupValues[2]
        "${prefix}마이너스${num}"
    }

    // 0-2. 양수: "+9" (숫자 앞 붙어있는 양수) → "플러스9"
    result = Regex("(^|[\\s(［【\\[{\\d])\\+(\\d[\\d,]*)").replace(result) { m ->
        val prefix = m.groupValues[1]
        // This is the same pattern as the minus rule with "+": "+9" at the start of the text
        // becomes "플러스9".
        val num = m.groupValues[2]
        "${prefix}플러스${num}"
    }

    // 1. 시간: "9:30" → "9시 30분"
    result = Regex("(\\d{1,2})\\s*:\\s*(\\d{2})").replace(result) { m ->
        var hour = m.groupValues[1]
        // For "09:05", hour "09" becomes "9" and minute "05" becomes "5", giving "9시 5분".
        var minute = m.groupValues[2]
        // Only one leading zero is removed, so an hour of "00" becomes "0".
        if (hour.startsWith("0")) hour = hour.substring(1)
        if (minute.startsWith("0")) minute = minute.substring(1)
        // For "10:00", minute "00" becomes "0" after stripping, so only "10시" is written.
        if (minute == "0" || minute.isEmpty()) {
            "${hour}시"
        } else {
            "${hour}시 ${minute}분"
        }
    }

    // 2. 퍼센트: "30%" → "30 퍼센트"
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*%").replace(result) { m ->
        "${m.groupValues[1]} 퍼센트"
    }

    // 2-a. h:m:s 복합: "3h:45m:12s" → "3시간 45분 12초"
    result = Regex("(\\d+)\\s*[hH]\\s*[:\\s]*\\s*(\\d+)\\s*[mM]\\s*[:\\s]*\\s*(\\d+)\\s*[sS]").replace(result) { m ->
        "${m.groupValues[1]}시간 ${m.groupValues[2]}분 ${m.groupValues[3]}초"
    }

    // 2-b. h:m 복합: "3h:45m" → "3시간 45분"
    result = Regex("(\\d+)\\s*[hH]\\s*[:\\s]*\\s*(\\d+)\\s*[mM](?!\\s*[:\\s]*\\s*\\d+\\s*[sS])").replace(result) { m ->
        "${m.groupValues[1]}시간 ${m.groupValues[2]}분"
    }

    // 2-c. m:s 복합: "45m:12s" → "45분 12초"
    result = Regex("(\\d+)\\s*[mM]\\s*[:\\s]*\\s*(\\d+)\\s*[sS]").replace(result) { m ->
        "${m.groupValues[1]}분 ${m.groupValues[2]}초"
    }

    // 2-d. 시(hour): "3h" → "3 시간"
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*h(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 시간"
    }

    // 2-e. 초(second): "3s" → "3 초"
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*s(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 초"
    }

    // 3. 속도
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*km/h(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로미터 퍼 아워"
    }
    // "3m/s" is not caught by the seconds rule above, because that rule needs the "s" to follow
    // the number with only spaces between.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*m/s(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 미터 퍼 세컨드"
    }
    // The mile-per-hour rule runs before the metre rule, which would otherwise take the "m" of
    // "5mph"; that rule's lookahead also rejects the "p".
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*mph(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 마일 퍼 아워"
    }

    // 4. 면적
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*km²(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 제곱킬로미터"
    }
    // IGNORE_CASE lets "5CM²" match too; the superscript two is a literal character in the
    // pattern.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*cm²(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 제곱센치미터"
    }
    // The plain-metre rule further down excludes "²" in its lookahead, so area never falls through
    // to length.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*m²(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 제곱미터"
    }

    // 5. 길이 (length)
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*km(?![a-zA-Z²/])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로미터"
    }
    // The "²" exclusion keeps any unconverted "cm²" from being read as plain centimetres.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*cm(?![a-zA-Z²])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 센치미터"
    }
    // "5mm" cannot be taken by the metre rule because its lookahead rejects the second "m".
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*mm(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 밀리미터"
    }
    // IGNORE_CASE applies, so "5NM" also becomes 나노미터.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*nm(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 나노미터"
    }
    // This must run before the ton rule; otherwise the "t" of "5ft" would be read on its own,
    // although that rule also needs the "t" to follow the number directly.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*ft(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 피트"
    }
    // A bare "m" is read as metres, not minutes: "5m" becomes "5 미터", and only the compound rules
    // above produce 분.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*m(?![a-zA-Z²/])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 미터"
    }

    // 6. 질량 (mass, weight)
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kg(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로그램"
    }
    // The "g" of "5mg" follows "m", so the gram rule further down would not match it even out of
    // order; keeping the prefixed form first is still required.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*mg(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 밀리그램"
    }
    // The pound rule runs before the litre rule, although that rule could not match "5lb" anyway,
    // since "l" is followed by a letter.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*lb(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 파운드"
    }
    // IGNORE_CASE applies, so "5OZ" also matches.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*oz(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 온스"
    }
    // IGNORE_CASE makes "5T" a ton, but "5TB" survives because "B" follows the "t"; it reaches the
    // data rules later.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*t(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 톤"
    }
    // "5GB" and "5GHz" are left for their own rules, because the letter after "g" fails the
    // lookahead.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*g(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 그램"
    }

    // 7. 부피 (volume)
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*ml(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 밀리리터"
    }
    // "cc" has no prefixed form, and the litre rule cannot take it, so its position in this block
    // does not matter.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*cc(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 씨씨"
    }
    // "5ml" never reaches this rule, because the millilitre rule above has already replaced it.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*l(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 리터"
    }

    // 8. 온도
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*℃").replace(result) { m ->
        "${m.groupValues[1]} 도"
    }
    // Both the single-character Celsius sign and "°C" give the same word 도, with no scale named.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*°[Cc]").replace(result) { m ->
        "${m.groupValues[1]} 도"
    }
    // Fahrenheit is read as 화씨 after the number, so "100°F" becomes "100 화씨".
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*°[Ff]").replace(result) { m ->
        "${m.groupValues[1]} 화씨"
    }

    // 9. 주파수 (frequency) + 단위
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*GHz(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 기가헤르츠"
    }
    // With IGNORE_CASE, "5mhz" and "5MHZ" are also read as megahertz.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*MHz(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 메가헤르츠"
    }
    // This must run before the plain hertz rule so the "k" prefix is read aloud.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kHz(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로헤르츠"
    }
    // Hertz runs last in its group; by then every prefixed form has been replaced.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*Hz(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 헤르츠"
    }

    // 10. 열전도율
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*W/mK(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 와트 퍼 미터켈빈"
    }

    // 11. 전력
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kWh(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로와트시"
    }
    // kWh runs first because "5kWh" would otherwise match kW followed by "h", which the lookahead
    // rejects, leaving it for no rule at all.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kW(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로와트"
    }
    // IGNORE_CASE means a lowercase "5w" is also read as watts.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*W(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 와트"
    }

    // 12. 전압
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kV(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로볼트"
    }
    // The metre rule earlier skipped "5mV" because "V" is a letter after "m", so the millivolt
    // form is still intact here.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*mV(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 밀리볼트"
    }
    // This runs after kV and mV, so only a bare "V" remains for it.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*V(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 볼트"
    }

    // 13. 전류
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*mA(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 밀리암페어"
    }
    // Unlike its neighbours, this rule has no IGNORE_CASE, so only an uppercase "A" after a number
    // is read as ampere.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*A(?![a-zA-Z])").replace(result) { m ->
        "${m.groupValues[1]} 암페어"
    }

    // 14. 데이터 저장
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*TB(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 테라바이트"
    }
    // The gram rule earlier left "5GB" alone because "B" follows "g".
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*GB(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 기가바이트"
    }
    // The metre rule earlier left "5MB" alone for the same reason, so it can be read as megabytes
    // here.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*MB(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 메가바이트"
    }
    // IGNORE_CASE lets "5kb" match as well.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*KB(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로바이트"
    }
    // Bytes run last in this group; with IGNORE_CASE a lone "5b" is also read as 바이트.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*B(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 바이트"
    }

    // 15. 네트워크 대역폭
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*Gbps(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 기가비피에스"
    }
    // The megabyte rule above skipped "5Mbps" because "p" follows "b", so it is read as bandwidth
    // here.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*Mbps(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 메가비피에스"
    }

    // 16. 소리 (sound)
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*dB(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 데시벨"
    }

    // 17. 회전 (rotation)
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*rpm(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 알피엠"
    }

    // 18. 압력
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*bar(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 바"
    }
    // Each pressure unit is a separate pass; "psi" is read letter by letter as one fixed word.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*psi(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 피에스아이"
    }

    // 19. 열량
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*kcal(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 킬로칼로리"
    }
    // kcal runs first so that "5kcal" is not read as "5k" plus calories.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*cal(?![a-zA-Z])", RegexOption.IGNORE_CASE).replace(result) { m ->
        "${m.groupValues[1]} 칼로리"
    }

    // 20. 마이크로 단위
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*[μµ]m(?![a-zA-Z])").replace(result) { m ->
        "${m.groupValues[1]} 마이크로미터"
    }
    // These rules have no IGNORE_CASE, and each accepts two different mu characters as the micro
    // prefix.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*[μµ]g(?![a-zA-Z])").replace(result) { m ->
        "${m.groupValues[1]} 마이크로그램"
    }
    // Only a lowercase "l" after the micro prefix matches here.
    result = Regex("(\\d[\\d,]*\\.?\\d*)\\s*[μµ]l(?![a-zA-Z])").replace(result) { m ->
        "${m.groupValues[1]} 마이크로리터"
    }

    // 21. 소수점: "3.14" → "3쩜일사"
    result = Regex("(\\d+)\\.(\\d+)").replace(result) { m ->
        val intPart = m.groupValues[1]
        // This runs last, so unit readings such as "1.5 킬로그램" become "1쩜오 킬로그램"; the whole-number
        // part stays as digits.
        val decPart = m.groupValues[2]
        // Each decimal digit is read on its own: "14" gives "일" + "사", not a two-digit number.
        val decKorean = decPart.map { digitToKorean(it.toString()) }.joinToString("")
        "${intPart}쩜${decKorean}"
    }

    // Integers and whole-number parts are still digits here; normalizeKorean reads them later.
    return result
}

/**
 * 로마자 영문자를 한국어 발음으로 변환합니다.
 */
fun transliterateLatin(text: String): String {
    // Every Latin letter is replaced, including letters inside words, with no spelling rules: "ok"
    // becomes "오케이".
    var result = text
    // The Korean names contain no Latin letters, so a later pass in the list never alters an
    // earlier one's output.
    for ((letter, korean) in latinLetterNames) {
        // Each letter key is compiled as a case-insensitive Regex, so "A" and "a" both become 에이.
        result = result.replace(Regex(letter, RegexOption.IGNORE_CASE), korean)
    }
    // Digits and all other characters pass through unchanged.
    return result
}

/**
 * 자모 철자 확장: ㄱ → 기역, ㄴ → 니은, ㅏ → 아, ㅓ → 어 등
 */
fun spellJamoNames(text: String): String {
    // Only compatibility jamo listed in the two maps are spelled out; other jamo, such as double
    // final consonants, pass through unchanged.
    var result = text
    // 한글 자모 → 한국어 발음명 매핑
    // ㄱ(기역) ㄴ(니은) ㄷ(디귿) ㄹ(리을) ㅁ(미음) ㅂ(비읍) ㅅ(시옷)
    // ㅇ(이응) ㅈ(지읒) ㅊ(치읓) ㅋ(키읔) ㅌ(티읕) ㅍ(피읖) ㅎ(히읗)
    // ㄲ(쌍기역) ㄸ(쌍디귿) ㅃ(쌍비읍) ㅆ(쌍시옷) ㅉ(쌍지읒)
    val consonantNames = mapOf(
        'ㄱ' to "기역", 'ㄲ' to "쌍기역", 'ㄴ' to "니은", 'ㄷ' to "디귿",
        'ㄸ' to "쌍디귿", 'ㄹ' to "리을", 'ㅁ' to "미음", 'ㅂ' to "비읍",
        'ㅃ' to "쌍비읍", 'ㅅ' to "시옷", 'ㅆ' to "쌍시옷", 'ㅇ' to "이응",
        'ㅈ' to "지읒", 'ㅉ' to "쌍지읒", 'ㅊ' to "치읓", 'ㅋ' to "키읔",
        'ㅌ' to "티읕", 'ㅍ' to "피읖", 'ㅎ' to "히읗"
    )
    // ㅏ(아) ㅐ(애) ㅑ(야) ㅒ(얘) ㅓ(어) ㅔ(에) ㅕ(여) ㅖ(예)
    // ㅗ(오) ㅛ(요) ㅜ(우) ㅠ(유) ㅡ(으) ㅣ(이)
    val vowelNames = mapOf(
        'ㅏ' to "아", 'ㅐ' to "애", 'ㅑ' to "야", 'ㅒ' to "얘",
        'ㅓ' to "어", 'ㅔ' to "에", 'ㅕ' to "여", 'ㅖ' to "예",
        'ㅗ' to "오", 'ㅘ' to "와", 'ㅙ' to "왜", 'ㅚ' to "외",
        'ㅛ' to "요", 'ㅜ' to "우", 'ㅝ' to "워", 'ㅞ' to "웨",
        'ㅟ' to "위", 'ㅠ' to "유", 'ㅡ' to "으", 'ㅢ' to "의",
        'ㅣ' to "이"
    )
    // Consonants are replaced first, and their names are precomposed syllables, not jamo, so the
    // vowel pass cannot rewrite them: "ㅋㅋ" becomes "키읔키읔".
    for ((char, name) in consonantNames) {
        result = result.replace(char.toString(), name)
    }
    // Compound vowels map straight to their names, so "ㅘ" becomes "와" rather than a split pair.
    for ((char, name) in vowelNames) {
        result = result.replace(char.toString(), name)
    }
    // Syllables that are already precomposed are different characters from these jamo and stay as
    // they are.
    return result
}

/**
 * 한글음절을 초성/중성/종성 자모로 분해합니다.
 */
fun decomposeToJamo(text: String): String {
    // The result depends entirely on Jamo.decompose; finalizeKorean calls it and then collapses
    // whitespace.
    return Jamo.decompose(text)
}

// ──────────────────────────────────────────────
// IPAtoASCII 변환 테이블
// ──────────────────────────────────────────────

private val ipaToAscii = listOf(
    "t\u0361\u0255" to "\u02a7",
    "d\u0361\u0291" to "\u02a5",
    "ɲ" to "n^",
    "ɕ" to "ʃ",
    "ʷ" to "w",
    "ɭ" to "l`",
    "ʎ" to "ɾ",
    "ɣ" to "ŋ",
    "ɰ" to "ɯ",
    "ʝ" to "j",
    "ʌ" to "ə",
    "\u0261" to "g",
    "\u031a" to "#",
    "\u0348" to "=",
    "\u031e" to "",
    "\u0320" to "",
    "\u0339" to "",
)

// ──────────────────────────────────────────────
// 영문 알파벳 이름 테이블
// ──────────────────────────────────────────────

private val latinLetterNames = listOf(
    "a" to "에이",
    "b" to "비",
    "c" to "시",
    "d" to "디",
    "e" to "이",
    "f" to "에프",
    "g" to "지",
    "h" to "에이치",
    "i" to "아이",
    "j" to "제이",
    "k" to "케이",
    "l" to "엘",
    "m" to "엠",
    "n" to "엔",
    "o" to "오",
    "p" to "피",
    "q" to "큐",
    "r" to "알",
    "s" to "에스",
    "t" to "티",
    "u" to "유",
    "v" to "브이",
    "w" to "더블유",
    "x" to "엑스",
    "y" to "와이",
    "z" to "제트",
)

// ──────────────────────────────────────────────
// 복합모음 분해 테이블
// ──────────────────────────────────────────────

private val compoundVowelDecompositions = listOf(
    "ㅘ" to "ㅗㅏ",
    "ㅙ" to "ㅗㅐ",
    "ㅚ" to "ㅗㅣ",
    "ㅝ" to "ㅜㅓ",
    "ㅞ" to "ㅜㅔ",
    "ㅟ" to "ㅜㅣ",
    "ㅢ" to "ㅡㅣ",
    "ㅑ" to "ㅣㅏ",
    "ㅒ" to "ㅣㅐ",
    "ㅕ" to "ㅣㅓ",
    "ㅖ" to "ㅣㅔ",
    "ㅛ" to "ㅣㅗ",
    "ㅠ" to "ㅣㅜ",
)

// ──────────────────────────────────────────────
// Cleaner / G2P 단계별 정규화
// ──────────────────────────────────────────────

/** 유니코드 NFC 정규화 후 공백(줄바꿈, 탭 포함)을 한 칸으로 줄입니다. G2pk2 변환의 첫 단계. */
fun normalizeText(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFC).replace(Regex("\\s+"), " ").trim()

/** normalizeText 후 사전에 없던 로마자를 글자 이름으로 읽습니다 ("ok" → "오케이"). G2pk3 변환의 첫 단계. */
fun normalizeKoreanText(text: String): String = transliterateLatin(normalizeText(text))

/**
 * Cleaner 1단계 (G2P 이전): 숫자·단위·날짜·시각을 읽는 말로 바꾼 뒤 문장부호를 정규화합니다.
 * 숫자 단계가 먼저인 것은 "-", "/", "." 가 음수·날짜·km/h·소수점에 쓰이기 때문입니다.
 */
fun prepareKorean(text: String): String = normalizePunctuation(normalizeNumbersAndUnits(normalizeText(text)))

/**
 * Cleaner 1단계 (경량 G2P 이후): 남은 로마자는 글자 이름으로, 낱자모는 자모 이름으로, 남은 숫자열은
 * 한자어 수사로 읽습니다 ("25" → "이십오").
 */
fun normalizeKorean(text: String): String {
    // Latin letters are converted first so that their names are Hangul syllables before the jamo
    // and digit passes run.
    var result = transliterateLatin(text)
    // Names replace only standalone jamo, such as "ㅎㅎ", and leave full syllables as they are.
    result = spellJamoNames(result)
    // Commas are not part of the pattern, so "1,000" gives two separate runs, "1" and "000", and
    // each is passed to numberToHangul.
    result = Regex("\\d+").replace(result) { numberToHangul(it.value, true) }
    // Anything other than digits, Latin letters and listed jamo is left as it is for refineKorean
    // to filter out.
    return result
}

/**
 * Cleaner 2단계: 읽을 수 없는 문자(이모지, 한자, 기타 기호)를 공백으로 바꾸고 공백을 정리합니다.
 * 한글 음절, 공백과 이후 단계가 다루는 문장부호·괄호·따옴표만 남깁니다.
 */
fun refineKorean(text: String): String =
    text.replace(Regex("[^\\uAC00-\\uD7A3\\s.,!?…~\\-·{}\\[\\]()\"'“”]"), " ")
        .replace(Regex("\\s+"), " ")
        .trim()

/**
 * Cleaner 마지막 단계 (G2P 이후): 음절을 초성·중성·종성 자모로 분해해 모델의 기호 집합(Symbols.kt)에
 * 맞춥니다.
 */
fun finalizeKorean(text: String): String = decomposeToJamo(text).replace(Regex("\\s+"), " ")
