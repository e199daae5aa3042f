package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits

import android.content.Context
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.G2pPreprocessor
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.G2pk2
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3.G2pk3
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.finalizeKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.normalizeKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.prepareKorean
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.refineKorean

internal class Cleaner private constructor() {

    /**
     * g2p is untyped, so only G2pk2 and G2pk3 are converted; with no dictionary loaded (null
     * context at creation, or after release) the text passes through unchanged.
     */
    private fun runG2pLite(text: String): String {
        return when (val processor = g2p) {
            is G2pk2 -> processor.convertLite(text)
            is G2pk3 -> processor.convertLite(text)
            else -> text
        }
    }

    private fun runG2p(text: String): String {
        return when (val processor = g2p) {
            is G2pk2 -> processor(text)
            is G2pk3 -> processor.convert(text)
            else -> text
        }
    }

    /**
     * 주어진 텍스트를 정제하여 TTS 처리를 위한 최종 텍스트를 생성합니다.
     * 이 함수는 다음과 같은 여러 단계의 전처리를 수행합니다:
     * 1. 한국어 전처리 후 경량 G2P 변환 및 정규화
     * 2. "첫" 뒤에 바로 붙은 한글 앞에 공백 추가 후 후처리
     * 3. 중복된 문장부호 제거
     * 4. 괄호/따옴표로 묶인 부분 앞뒤에 쉼표 추가
     * 5. 문장 끝 문장부호 처리
     * 6. 문장부호 중복 제거
     * 7. 문장부호 앞 공백 처리
     * 8. 문장부호 뒤의 공백 보정
     * 9. 문장부호로만 이루어진 경우 처리
     * 10. G2P 변환 및 최종 후처리
     *
     * @param inputText 정제할 입력 텍스트
     * @return 앞에 공백이 붙은 정제된 텍스트 문자열, 오류 시 입력 텍스트 그대로
     */
    fun clean(inputText: String): String {
        return try {
            // 1. 한국어 전처리 후 경량 G2P 변환 및 정규화
            var text = normalizeKorean(runG2pLite(prepareKorean(inputText)))

            // 2. "첫" 뒤에 바로 붙은 한글 앞에 공백 추가 (예: 첫날 -> 첫 날)
            text = text.replace(
                "\uccab([\uac00-\ud7a3])".toRegex()
            ) {
                "첫 ${it.groupValues[1]}"
            }
            text = refineKorean(text)

            // 3. 연속된 문장부호 제거 (예: !!! -> !)
            val punctuations = listOf(".", "?", "!", "-", "~", "{", "}", "[", "]", ",", "…", "·", " ")
            for (punct in punctuations) {
                // Regex.escape is needed because ".", "?", "{" and similar are regex
                // metacharacters; since " " is in the list, runs of spaces also collapse to one.
                text = text.replace("${Regex.escape(punct)}{2,}".toRegex(), punct)
            }

            // 4. 괄호/따옴표 쌍 처리: 문장 중간에서는 앞뒤에 쉼표 추가, 문장 끝에서는 앞에만 쉼표 추가
            val quotePairs = listOf(
                listOf("[", "]"),
                listOf("{", "}"),
                listOf("(", ")"),
                listOf("\"", "\""),
                listOf("“", "”"),
                listOf("'", "'")
            )

            for (pair in quotePairs) {
                val open = Regex.escape(pair[0])
                val close = Regex.escape(pair[1])
                // Matches open, one or more characters other than close, then close, so an empty
                // pair such as "()" is never matched.
                val contentPattern = "$open[^${close}]+$close"
                // 문장 중간에서는 문장부호 추가
                text = text.replace("([^,])($contentPattern)(?![\\s]*$)".toRegex(), "$1,$2,")
                // 문장 끝에서는 뒤쪽 쉼표 추가 X
                text = text.replace("([^,])($contentPattern)[\\s]*$".toRegex(), "$1,$2")
            }

            // 5. 끄트머리 보정 (마침표를 붙일 때만 뒤 공백 제거)
            val trimmed = text.trimEnd()
            // Trailing spaces are dropped only when a period is appended; empty or all-space text
            // gets no period.
            if (trimmed.isNotEmpty() && (trimmed.last() !in listOf(',', '.', '!', '?', '…', '~'))) {
                text = trimmed + "."
            }

            // 6. 문장부호 중복 제거
            text = text.replace("[?!.~]*,+[?!.~]*".toRegex(), ",")
            // Keeps only the last mark of a run, e.g. "?!." -> ".".
            text = text.replace("[?!.~]+([?!.~])".toRegex(), "$1")

            // 7. 문장부호 앞에 공백 조건에 따라 추가 (예: "Hello!" -> "Hello !")
            text = text.replace("(?<! )([.,!?\\-…~])".toRegex(), " $1")
            // 8. 문장부호 뒤에 공백이 없으면 추가 (예: "Hello!World" -> "Hello! World")
            text = text.replace("([.!?…~])(?! )(\\S)".toRegex(), "$1 $2")

            // 9. 모든 문장부호로만 이루어진 경우 처리
            text = text.replace(
                Regex("^[\\s\\.,!\\?\\-…~·{}\\[\\]()\\\"'\"\"]+$"),
                "."
            )

            // 10. G2P 변환 후 한글 최종 후처리
            text = finalizeKorean(runG2p(text))

            " $text"
        } catch (e: Exception) {
            // The input comes back unchanged and without the leading space that the success path
            // adds.
            Log.e("MMPackTTS-PreProcessor", "Failed to clean text", e)
            inputText
        }
    }

    companion object {

        @Volatile
        private var instance: Cleaner? = null
        /**
         * Loaded only when the first instance is created with a non-null context; later calls
         * never load it until release clears the instance.
         */
        private var g2p: Any? = null

        fun getOrCreate(context: Context?): Cleaner {
            // Lock-free fast path; the @Volatile instance makes a published Cleaner visible to
            // other threads.
            instance?.let { return it }
            return synchronized(this) {
                val created = instance ?: Cleaner().also {
                    if (context != null && g2p == null) {
                        g2p = G2pPreprocessor.loadDictionary(context)
                    }
                    instance = it
                }
                created
            }
        }

        fun release() {
            synchronized(this) {
                // Clears both fields so the next getOrCreate builds a new instance and reloads the
                // dictionary.
                G2pPreprocessor.unloadDictionary()
                g2p = null
                instance = null
            }
        }
    }
}
