package com.naver.webtoon.ai.mmpacktts.engine.configs

/** How long texts are cut into chunks: by word count (chunkWordsCount) or by character count (chunkCharCount). */
enum class ChunkSplitMode {
    BY_WORD_COUNT,
    BY_CHAR_COUNT,
}
