package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo

// Name tables for Jamo: Unicode character names of the conjoining jamo (U+1100-U+11FF, e.g.
// "HANGUL CHOSEONG KIYEOK") and of the compatibility jamo (U+3131-U+318E, "HANGUL LETTER KIYEOK").
// Jamo rewrites the word after "HANGUL " to move between the two sets.

private fun namesOf(range: IntRange): Map<String, String> =
    range.mapNotNull { code -> Character.getName(code)?.let { code.toChar().toString() to it } }.toMap()

internal fun jamoToNameMap(): Map<String, String> = namesOf(0x1100..0x11FF)

internal fun jamoToAltNameMap(): Map<String, String> = namesOf(0x3131..0x318E)

/** Conjoining jamo -> position class ("lead", "vowel", "tail"). */
internal fun jamoToCategoryMap(): Map<String, String> =
    (0x1100..0x11FF).associate { code ->
        code.toChar().toString() to when {
            code < 0x1160 -> "lead"
            code < 0x11A8 -> "vowel"
            else -> "tail"
        }
    }
