/*
 * Cuts text into sentence ranges for text-to-speech, each a start and exclusive end offset into
 * the original string with surrounding whitespace excluded. splitIntoRanges repeatedly scans the
 * unconsumed remainder and tracks open quote marks on a stack, so delimiters inside quotes are
 * ignored. For each position it asks findDelimiterAt for runs or pairs of sentence marks, then
 * falls back to single marks and newlines. The chunk up to the first delimiter becomes a range,
 * and the scan restarts after it.
 */
package com.cymenix.android.compose.epubreader.core.util

import androidx.compose.runtime.internal.StabilityInferred
import com.cymenix.android.compose.epubreader.model.TtsRange

/**
 * Splits text into TTS-friendly reading ranges.
 *
 * Sentences are delimited by one or more identical sentence-ending marks
 * (`.?!。？！`), by two adjacent different marks, and by newline.
 * Delimiter characters are consumed into the preceding sentence.
 */
@StabilityInferred(parameters = 0)
object TextChunker {

    /** Returns trimmed TTS ranges of the sentences in [text]; delimiters inside quotes do not split. */
    fun splitIntoRanges(text: String): List<TtsRange> {
        if (text.isBlank()) return emptyList()

        val ranges = mutableListOf<TtsRange>()
        // Offset of remaining within text, so each range indexes the original string rather than
        // the current remainder.
        var cursor = 0
        var remaining = text

        while (remaining.isNotEmpty()) {
            // Quote state is rebuilt for each chunk. An opening quote that is never closed keeps
            // insideBracket true, so everything after it becomes one chunk.
            val bracketStack = mutableListOf<Char>()

            // Opening quote marks, closing quote marks, and the closing mark for each opening one.
            val brackets = listOf(
                '"',
                '\'',
                '“',
                '‘',
                '「',
                '『'
            )
            val closing = listOf(
                '"',
                '\'',
                '”',
                '’',
                '」',
                '』'
            )
            val closingFor = mapOf(
                '"' to '"',
                '\'' to '\'',
                '“' to '”',
                '‘' to '’',
                '「' to '」',
                '『' to '』'
            )

            var bestDelimiterEnd = -1
            var bestDelimiterStart = -1
            var insideBracket = false

            var i = 0
            while (i < remaining.length) {
                val char = remaining[i]

                // Closing is tested first, so a straight quote that matches the top of the stack
                // closes it instead of nesting a new one.
                if (char in closing && bracketStack.isNotEmpty() &&
                    closingFor[bracketStack.lastOrNull()] == char
                ) {
                    bracketStack.removeAt(bracketStack.lastIndex)
                    insideBracket = bracketStack.isNotEmpty()
                } else if (char in brackets &&
                    // A straight apostrophe right after a letter or digit is a contraction or
                    // possessive, not an opening quote.
                    !(char == '\'' && i > 0 && remaining[i - 1].isLetterOrDigit())
                ) {
                    bracketStack.add(char)
                    insideBracket = true
                }

                if (!insideBracket) {
                    val delimiter = findDelimiterAt(remaining, i)
                    if (delimiter != null) {
                        // i only increases, so the first delimiter found is kept and later matches
                        // in the same scan never replace it.
                        if (bestDelimiterStart == -1 || i < bestDelimiterStart) {
                            bestDelimiterStart = i
                            bestDelimiterEnd = delimiter.endIndex
                        }
                    } else {
                        // Single delimiters and newlines; the earliest one found wins.
                        for (delimiterString in delimiterStrings) {
                            if (i + delimiterString.length <= remaining.length &&
                                remaining.substring(i, i + delimiterString.length) == delimiterString
                            ) {
                                if (bestDelimiterStart == -1 || i < bestDelimiterStart) {
                                    bestDelimiterStart = i
                                    bestDelimiterEnd = i + delimiterString.length
                                }
                                break
                            }
                        }
                    }
                }

                i++
            }

            val chunkText = if (bestDelimiterStart != -1) {
                remaining.substring(0, bestDelimiterEnd)
            } else {
                remaining
            }

            // The range covers the chunk without its surrounding whitespace.
            val trimmed = chunkText.trim()
            if (trimmed.isNotEmpty()) {
                // The leading trim is whitespace only, so indexOf lands just after it: for chunk "
                // Hi." at cursor 0 this gives 2 and the range 2 to 5.
                val leadingTrimLength = chunkText.indexOf(trimmed)
                val start = cursor + leadingTrimLength
                ranges.add(TtsRange(start, start + trimmed.length))
            }

            // Without a delimiter the whole remainder was emitted above, so scanning stops.
            if (bestDelimiterStart == -1) break

            cursor += bestDelimiterEnd
            remaining = remaining.substring(bestDelimiterEnd)
        }

        return ranges
    }

    private val sentenceDelimiters: CharArray = charArrayOf('.', '?', '!', '。', '？', '！')
    private val delimiterStrings: List<String> = listOf(".", "?", "!", "。", "？", "！", "\n")

    private data class DelimiterPattern(val startIndex: Int, val endIndex: Int)

    private fun findDelimiterAt(text: String, startIndex: Int): DelimiterPattern? {
        if (startIndex >= text.length) return null
        val char = text[startIndex]
        if (!sentenceDelimiters.contains(char)) return null

        var endIndex = startIndex + 1
        // "Wait..." yields a run of three dots, which ends the chunk after the last one.
        while (endIndex < text.length && text[endIndex] == char) {
            endIndex++
        }
        if (endIndex - startIndex >= 2) return DelimiterPattern(startIndex, endIndex)

        // For "?!" the pair is taken. In "?!?" only the first two marks form the pair, which
        // leaves the last mark for the next chunk.
        if (endIndex < text.length) {
            val next = text[endIndex]
            if (sentenceDelimiters.contains(next) && next != char) {
                return DelimiterPattern(startIndex, startIndex + 2)
            }
        }

        // A lone mark returns null, and the caller's delimiterStrings loop then ends the sentence
        // after that single mark.
        return null
    }
}
