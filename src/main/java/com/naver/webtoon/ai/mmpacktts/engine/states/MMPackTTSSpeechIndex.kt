package com.naver.webtoon.ai.mmpacktts.engine.states

/** Position of an utterance in the text: paragraph (text node), sentence within it, and chunk. */
data class MMPackTTSSpeechIndex(
    val paragraphIndex: Int,
    val sentenceIndex: Int,
    val chunkIndex: Int,
)
