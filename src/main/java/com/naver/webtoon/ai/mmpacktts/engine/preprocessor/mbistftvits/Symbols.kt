package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits

/**
 * 한국어 음성 합성을 위한 음소 기호 정의
 * 
 * 음소 구성:
 * 1. 특수 기호 (_)
 * 2. 문장부호 : ,.!?…~ 
 * 3. 한글 초성 (19개) : ᄀᄁᄂᄃᄄᄅᄆᄇᄈᄉᄊᄋᄌᄍᄎᄏᄐᄑᄒ
 * 4. 한글 중성 (21개) : ᅡᅢᅣᅤᅥᅦᅧᅨᅩᅪᅫᅬᅭᅮᅯᅰᅱᅲᅳᅴᅵ
 * 5. 한글 종성 (27개) : ᆨᆩᆪᆫᆬᆭᆮᆯᆰᆱᆲᆳᆴᆵᆶᆷᆸᆹᆺᆻᆼᆽᆾᆿᇀᇁᇂ
 */
private val underscore = listOf("_")
/**
 * The space is a symbol here, so word gaps produce IDs.
 */
private val punctuation = listOf(",", ".", "!", "?", "…", "~", " ")

// 19개의 초성
private val initials = listOf(
    "\u1100", "\u1101", "\u1102", "\u1103", "\u1104",
    "\u1105", "\u1106", "\u1107", "\u1108", "\u1109",
    "\u110a", "\u110b", "\u110c", "\u110d", "\u110e",
    "\u110f", "\u1110", "\u1111", "\u1112"
)

// 21개의 중성
private val neutrals = listOf(
    "\u1161", "\u1162", "\u1163", "\u1164", "\u1165",
    "\u1166", "\u1167", "\u1168", "\u1169", "\u116a",
    "\u116b", "\u116c", "\u116d", "\u116e", "\u116f",
    "\u1170", "\u1171", "\u1172", "\u1173", "\u1174",
    "\u1175"
)

// 27개의 종성
private val finals = listOf(
    "\u11a8", "\u11a9", "\u11aa", "\u11ab", "\u11ac",
    "\u11ad", "\u11ae", "\u11af", "\u11b0", "\u11b1",
    "\u11b2", "\u11b3", "\u11b4", "\u11b5", "\u11b6",
    "\u11b7", "\u11b8", "\u11b9", "\u11ba", "\u11bb",
    "\u11bc", "\u11bd", "\u11be", "\u11bf", "\u11c0",
    "\u11c1", "\u11c2"
)

/**
 * List order defines the IDs: "_"=0, punctuation 1-7, initials 8-26, medials 27-47, finals 48-74,
 * 75 symbols in all; reordering changes every ID.
 */
val symbols = underscore + punctuation + initials + neutrals + finals

/**
 * Evaluates to 7.
 */
private val spaceIndex = symbols.indexOf(" ")
