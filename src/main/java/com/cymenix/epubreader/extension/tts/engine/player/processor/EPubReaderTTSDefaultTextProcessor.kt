package com.cymenix.epubreader.extension.tts.engine.player.processor

import com.cymenix.epubreader.extension.tts.engine.model.ProcessedText

/**
 * Sentence processor for the default TTS.
 * - The rule for splitting sentence uses sentence-ending symbols (".", "!", "?", "~", "⋯", "…").
 * - Drop sentences without any letter or digit.
 * - Remove parentheses(()) and their contents when the contents have no letter or digit.
 * - Remove trailing whitespaces.
 */
internal class EPubReaderTTSDefaultTextProcessor : EPubReaderTTSTextProcessor {
    override fun process(text: String): List<ProcessedText> =
        sentenceRegex
            .findAll(text)
            .filter {
                // Matches with no Hangul, ASCII letter or digit are dropped, including sentences
                // written only in other scripts.
                it.value.contains(wordCharRegex)
            }.map {
                ProcessedText(
                    text = it.value,
                    highlightRange = it.range,
                    originalText = it.value,
                )
            }.map { trimTrailingWhitespace(it) }
            .map { processedText ->
                var newText = processedText.text
                // replace removes every copy of that parenthesized text. highlightRange and
                // originalText are left unchanged, so text can end up shorter than its range.
                parenthesisRegex.findAll(processedText.text).forEach {
                    if (!it.value.contains(wordCharRegex)) {
                        newText = newText.replace(it.value, "")
                    }
                }
                ProcessedText(
                    text = newText,
                    highlightRange = processedText.highlightRange,
                    originalText = processedText.originalText,
                )
            }.toList()

    /**
     * Removes trailing whitespaces which are at the end of [processedText].
     */
    private fun trimTrailingWhitespace(
        processedText: ProcessedText,
    ): ProcessedText =
        trailingWhitespaceRegex
            .find(
                processedText.text,
            )?.let { matchResult ->
                val text = processedText.text.removeRange(matchResult.range)
                // Moves the range end back by the removed length. Example: "Hi. " at 0..3 becomes
                // "Hi." at 0..2.
                ProcessedText(
                    text = text,
                    highlightRange =
                        IntRange(
                            start = processedText.highlightRange.first,
                            endInclusive = processedText.highlightRange.last - matchResult.value.length,
                        ),
                    originalText = text,
                )
            } ?: processedText

    companion object {
        /**
         * A sentence starts at non-whitespace and ends after terminator symbols followed by
         * closing quotes or brackets, or by whitespace, or at the end of a line. A terminator
         * followed directly by a character, as in "3.5", does not end one.
         */
        private val sentenceRegex = """(?m)\S.*?([.!?~⋯…]+(["”❞″〃＂„'’❜\]〉》」』]+|\s+?)|$)""".toRegex()
        private val wordCharRegex = """[ㄱ-ㅎ가-힣a-zA-Z0-9]""".toRegex()
        private val parenthesisRegex = """\(.*?\)""".toRegex()
        private val trailingWhitespaceRegex = """\s+$""".toRegex()
    }
}
