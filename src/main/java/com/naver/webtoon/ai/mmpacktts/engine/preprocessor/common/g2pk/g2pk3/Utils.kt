/*
 * Gives the g2pk3 code module-internal aliases; each one forwards its arguments unchanged to the
 * g2pk2 helper it wraps and returns that result, so changes to the g2pk2 helpers apply here as
 * well.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.compose
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.groupJamoVowels
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.loadRuleTexts
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.loadTable
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.printIfVerbose
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.stripStress
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.toFinal
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.toInitial
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.toSyllables
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.toVowel
import java.io.File

// g2pk3 names of the shared g2pk helpers (written once in g2pk2/Utils.kt).

internal fun logRuleApplication(verbose: Boolean, out: String, inp: String, rule: CharSequence) =
    printIfVerbose(verbose, out, inp, rule)

/**
 * Triples of coda+onset pattern, replacement and rule ids; an empty file gives an empty list.
 */
internal fun readTableRules(file: File) = loadTable(file)

internal fun readRules(file: File) = loadRuleTexts(file)

internal fun groupVowelLetters(inp: String) = groupJamoVowels(inp)

/** Conjoining jamo -> syllables. */
internal fun normalizeHangul(letters: String) = toSyllables(letters)

/**
 * Example: K AE1 T S becomes K, AE, TS.
 */
internal fun sanitizePhonemes(arpabets: List<String>) = stripStress(arpabets)

/**
 * Symbols without a table entry come back unchanged.
 */
internal fun jamoInitial(arpabet: String) = toInitial(arpabet)

internal fun jamoVowel(arpabet: String) = toVowel(arpabet)

internal fun jamoFinal(arpabet: String) = toFinal(arpabet)

/**
 * Glide pairs are replaced in list order, so the specific pairs apply before bare Y and W.
 */
internal fun composeJamo(letters: String) = compose(letters)
