package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import java.io.File

// Helpers of the g2pk pipeline: rule logging, table/rule file parsing, vowel grouping, jamo ->
// syllable composition and the ARPAbet -> jamo tables of the English transliteration.

/** With verbose, logs a rule step that changed the text (markers /P /J /E /B ignored) and its rule text. */
fun printIfVerbose(verbose: Boolean, out: String, inp: String, rule: CharSequence) {
    if (!verbose || out == inp || out == inp.replace(Regex("/[EJPB]"), "")) return
    Log.d("MMPackTTS-G2P", "${toSyllables(inp)} -> ${toSyllables(out)}\n$rule")
}

/**
 * table.csv: the first row lists onsets; each further row starts with a coda, and a cell gives the
 * replacement for coda+onset, optionally followed by "(ruleId/ruleId...)".
 */
fun loadTable(file: File): List<Triple<String, String, List<String>>> {
    val lines = file.readLines(Charsets.UTF_8).filter { it.isNotEmpty() }
    if (lines.isEmpty()) return emptyList()
    val onsets = lines[0].split(",")
    val table = mutableListOf<Triple<String, String, List<String>>>()
    for (line in lines.drop(1)) {
        val cols = line.split(",")
        val coda = cols[0]
        for (i in 1 until minOf(cols.size, onsets.size)) {
            val cell = cols[i]
            if (cell.isEmpty()) continue
            val pattern = "$coda${onsets[i]}"
            if ("(" in cell) {
                table.add(Triple(pattern, cell.substringBefore("("), cell.substringAfter("(").removeSuffix(")").split("/")))
            } else {
                table.add(Triple(pattern, cell, emptyList()))
            }
        }
    }
    return table
}

/** rules.txt: blocks separated by a blank line; the first line of a block is the rule id, the rest its text. */
fun loadRuleTexts(file: File): Map<String, String> =
    file.readText(Charsets.UTF_8).trim().split(Regex("\r?\n\r?\n")).mapNotNull { block ->
        val lines = block.lines()
        lines.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }?.let { it to lines.drop(1).joinToString("\n") }
    }.toMap()

/** Merges vowels present-day speakers no longer tell apart: ㅐ->ㅔ, ㅒ->ㅖ, ㅙ/ㅞ->ㅚ. */
fun groupJamoVowels(inp: String): String =
    inp.replace('\u1162', '\u1166').replace('\u1164', '\u1168').replace('\u116b', '\u116c').replace('\u1170', '\u116c')

/** Composes conjoining jamo into syllables; a vowel without a leading consonant gets ᄋ. */
fun toSyllables(letters: String): String {
    var string = Regex("(^|[^\u1100-\u1112])([\u1161-\u1175])").replace(letters, "$1\u110b$2")
    for (syl in Regex("[\u1100-\u1112][\u1161-\u1175][\u11a8-\u11c2]").findAll(string).map { it.value }.toSet()) {
        string = string.replace(syl, Jamo.composeHangul(syl[0], syl[1], syl[2]).toString())
    }
    for (syl in Regex("[\u1100-\u1112][\u1161-\u1175]").findAll(string).map { it.value }.toSet()) {
        string = string.replace(syl, Jamo.composeHangul(syl[0], syl[1]).toString())
    }
    return string
}

/** Joins the glides W/Y left by the transliteration with the following vowel (Yᅥ -> ᅧ, Wᅡ -> ᅪ ...). */
fun compose(letters: String): String {
    var string = letters
    for ((from, to) in glidePairs) string = string.replace(from, to)
    return string
}

/** ARPAbet for our rules: stress digits dropped, T S -> TS, D Z -> DZ, AW ER -> AWER, final IH R / EH R -> .. ER. */
fun stripStress(arpabets: List<String>): List<String> {
    var string = " " + arpabets.joinToString(" ") + " $"
    string = string.replace(Regex("\\d"), "")
    string = string.replace(" T S ", " TS ").replace(" D Z ", " DZ ").replace(" AW ER ", " AWER ")
    string = string.replace(" IH R $", " IH ER ").replace(" EH R $", " EH ER ").replace(" $", "")
    return string.trim('$', ' ').split(" ").filter { it.isNotEmpty() }
}

fun toInitial(arpabet: String): String = initials[arpabet] ?: arpabet

fun toVowel(arpabet: String): String = vowels[arpabet] ?: arpabet

fun toFinal(arpabet: String): String = finals[arpabet] ?: arpabet

private val initials = mapOf(
    "B" to "ᄇ", "CH" to "ᄎ", "D" to "ᄃ", "DH" to "ᄃ", "DZ" to "ᄌ", "F" to "ᄑ", "G" to "ᄀ", "HH" to "ᄒ",
    "JH" to "ᄌ", "K" to "ᄏ", "L" to "ᄅ", "M" to "ᄆ", "N" to "ᄂ", "NG" to "ᄋ", "P" to "ᄑ", "R" to "ᄅ",
    "S" to "ᄉ", "SH" to "ᄉ", "T" to "ᄐ", "TH" to "ᄉ", "TS" to "ᄎ", "V" to "ᄇ", "W" to "W", "Y" to "Y",
    "Z" to "ᄌ", "ZH" to "ᄌ",
)

private val vowels = mapOf(
    "AA" to "ᅡ", "AE" to "ᅢ", "AH" to "ᅥ", "AO" to "ᅩ", "AW" to "ᅡ우", "AWER" to "ᅡ워", "AY" to "ᅡ이",
    "EH" to "ᅦ", "ER" to "ᅥ", "EY" to "ᅦ이", "IH" to "ᅵ", "IY" to "ᅵ", "OW" to "ᅩ", "OY" to "ᅩ이",
    "UH" to "ᅮ", "UW" to "ᅮ",
)

private val finals = mapOf(
    "B" to "ᆸ", "CH" to "ᆾ", "D" to "ᆮ", "DH" to "ᆮ", "F" to "ᇁ", "G" to "ᆨ", "HH" to "ᇂ", "JH" to "ᆽ",
    "K" to "ᆨ", "L" to "ᆯ", "M" to "ᆷ", "N" to "ᆫ", "NG" to "ᆼ", "P" to "ᆸ", "R" to "ᆯ", "S" to "ᆺ",
    "SH" to "ᆺ", "T" to "ᆺ", "TH" to "ᆺ", "V" to "ᆸ", "W" to "ᆸ", "Y" to "ᆺ", "Z" to "ᆽ", "ZH" to "ᆽ",
)

private val glidePairs = listOf(
    "그W" to "ᄀW", "흐W" to "ᄒW", "크W" to "ᄏW", "ᄂYᅥ" to "니어", "ᄃYᅥ" to "디어", "ᄅYᅥ" to "리어",
    "Yᅵ" to "ᅵ", "Yᅡ" to "ᅣ", "Yᅢ" to "ᅤ", "Yᅥ" to "ᅧ", "Yᅦ" to "ᅨ", "Yᅩ" to "ᅭ", "Yᅮ" to "ᅲ",
    "Wᅡ" to "ᅪ", "Wᅢ" to "ᅫ", "Wᅥ" to "ᅯ", "Wᅩ" to "ᅯ", "Wᅮ" to "ᅮ", "Wᅦ" to "ᅰ", "Wᅵ" to "ᅱ",
    "ᅳᅵ" to "ᅴ", "Y" to "ᅵ", "W" to "ᅮ",
)
