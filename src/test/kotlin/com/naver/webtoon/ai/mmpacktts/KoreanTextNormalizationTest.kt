package com.naver.webtoon.ai.mmpacktts

import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.applyLiaisonRule13
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.toSyllables
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3.numberToHangul
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.finalizeKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.normalizeKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.prepareKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.refineKorean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TTS text rules: what the reader hears for numbers, units, letters and jamo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KoreanTextNormalizationTest {

    @Test
    fun numbersAreReadInSinoOrNativeKorean() {
        assertEquals("천이백삼십사", numberToHangul("1,234", true))
        assertEquals("만", numberToHangul("10000", true))
        assertEquals("스물다섯", numberToHangul("25", false))
        assertEquals("백스물세", numberToHangul("123", false))
    }

    @Test
    fun timesUnitsAndDecimalsAreSpelledBeforeG2p() {
        assertEquals("9시 30분에 3쩜오 킬로그램", prepareKorean("9:30에 3.5kg"))
        assertEquals("5에서10 퍼센트", prepareKorean("5~10%"))
        // The date step runs before the minus step, which would otherwise take "-04" as a negative number.
        assertEquals("2026년 4월 8일", prepareKorean("2026-04-08"))
        // Remaining digits, Latin letters and lone jamo are read out after the light g2p pass.
        assertEquals("오케이 이십오개 키읔", normalizeKorean("ok 25개 ㅋ"))
    }

    @Test
    fun unreadableCharactersDropAndSyllablesBecomeModelJamo() {
        assertEquals("좋아 !", refineKorean("좋아 ★ !"))
        assertEquals("\u1112\u1161\u11ab \u1100\u1173\u11af", finalizeKorean("한  글"))
    }

    @Test
    fun liaisonMovesFinalConsonantToNextSyllable() {
        assertEquals("머거", toSyllables(applyLiaisonRule13(emptyMap(), Jamo.decompose("먹어"), false, false)))
    }
}
