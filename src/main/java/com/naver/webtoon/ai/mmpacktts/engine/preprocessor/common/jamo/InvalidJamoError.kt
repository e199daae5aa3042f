/*
 * Exception for a rejected jamo character, which keeps that character's code as hexadecimal text.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo

class InvalidJamoError(
    message: String,
    jamo: Char,
) : Exception(message) {
    private val hexCode = jamo.code.toString(radix = 16)
}
