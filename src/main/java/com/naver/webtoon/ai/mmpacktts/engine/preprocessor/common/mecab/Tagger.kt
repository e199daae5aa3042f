/*
 * Tokenizes text through the shared MecabService and keeps the first comma field of each feature
 * as the tag.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab

import android.content.Context

/** Wraps `MecabService` for morphological analysis. */
class Tagger(private val context: Context?) {
    data class MorphToken(
        val surface: String,
        val tag: String
    )

    /**
     * With a null context, init is skipped, and tokenize returns empty unless the service was
     * started elsewhere.
     */
    init {
        context?.let {
            val applicationContext = context.applicationContext
            MecabService.init(applicationContext)
        }
    }

    fun tokenize(text: String): List<MorphToken> {
        // A feature of "NNG,*,T" gives the tag "NNG", and an empty first field gives "UNK".
        return MecabService.analyze(text).map { token ->
            val tag = token.feature.substringBefore(',').trim().ifEmpty { "UNK" }
            MorphToken(surface = token.surface, tag = tag)
        }
    }

    /**
     * The shared tagger stays alive; only MecabService.release frees it.
     */
    fun close() = Unit
}
