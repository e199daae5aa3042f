package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException

/**
 * MBiSTFTVITsPreProcessor Class
 * 
 * 이 클래스는 텍스트를 TTS 처리에 적합한 형태로 변환하는 전처리기입니다.
 * 주요 기능:
 * 1. 텍스트 정제 및 정규화
 * 2. 정제된 텍스트의 각 문자를 기호 ID로 변환
 */
internal class MBiSTFTVITsPreProcessor private constructor() {

    /**
     * Context
     */
    private var context: Context? = null

    /**
     * 텍스트 정제를 위한 Cleaner 인스턴스
     */
    private lateinit var cleaner: Cleaner

    /**
     * 초기화 상태
     */
    private var initialized: Boolean = false

    /**
     * 문장부호 목록 (쉼표, 마침표 등)
     */
    private val punctuation = setOf(
        "，", "。", "？", "！", ",", ".", "?", "!",
        "~", ":", "：", "—", "…",
    )

    /**
     * 기호를 숫자 ID로 변환하기 위한 맵
     * 예: "_" -> 0, "," -> 1 등
     */
    private val symbolToId = symbols.mapIndexed { index, symbol -> symbol to index }.toMap()

    /**
     * 숫자 ID를 기호로 변환하기 위한 맵
     * 예: 0 -> "_", 1 -> "," 등
     */
    private val idToSymbol = symbols.mapIndexed { index, symbol -> index to symbol }.toMap()

    private fun cleanText(text: String): String {
        return cleaner.clean(text)
    }

    /**
     * 텍스트를 기호 ID 배열로 변환하는 메인 함수
     * 초기화되지 않았거나 변환 결과가 없거나 오류가 나면 빈 배열을 반환합니다.
     *
     * @param inputText 변환할 입력 텍스트
     * @param inputTextLanguage 입력 텍스트 언어 (사용되지 않음)
     * @return 텍스트의 기호 ID 배열
     */
    fun encode(
        inputText: String,
        inputTextLanguage: String = "ko",
    ): LongArray {
        try {
            // An instance created with a null context never runs initialize and always returns an
            // empty array.
            if (!initialized) return LongArray(0)

            // An empty ID list also maps to an empty array.
            return toSymbolIds(inputText)
                .takeIf { it.isNotEmpty() }
                ?.map { it.toLong() }
                ?.toLongArray()
                ?: LongArray(0)
        } catch (e: CancellationException) {
            // Cancellation yields an empty array without logging.
            return LongArray(0)
        } catch (e: Exception) {
            Log.e("MMPackTTS-PreProcessor", "Failed to get text", e)
            return LongArray(0)
        }
    }

    /**
     * Cleaner 및 리소스 해제
     */
    private fun release() {
        try {
            // cleaner는 존재할 때만 정리
            if (::cleaner.isInitialized) {
                try {
                    // This releases the shared Cleaner singleton and its dictionary, not just this
                    // instance's reference.
                    Cleaner.release()
                } catch (e: Exception) {
                    Log.e("MMPackTTS-PreProcessor", "Failed to cleanup Cleaner", e)
                }
            }
            initialized = false
        } catch (e: Exception) {
            Log.e("MMPackTTS-PreProcessor", "Failed to cleanup MBiSTFTVITsPreProcessor", e)
        }
    }

    /**
     * 초기화 (단일 호출)
     */
    private fun initialize(context: Context) {
        // Runs at most once per instance; only release followed by getOrCreate gives a fresh one.
        if (initialized) return
        this.context = context
        this.cleaner = Cleaner.getOrCreate(context)
        initialized = true
    }

    /**
     * 텍스트를 기호 ID로 변환하는 핵심 함수
     * 1. 텍스트 정제
     * 2. symbolToId: 각 문자를 해당하는 ID로 변환 (없는 문자는 건너뜀)
     * 연속된 공백은 하나만 남깁니다.
     */
    fun toSymbolIds(text: String): List<Int> {
        val ret = mutableListOf<Int>()
        // Tracks whether the last added ID was a space; characters missing from symbolToId are
        // skipped without resetting it, so " x " with x unknown yields one space.
        var sIsPrevSpace = false
        for (s in cleanText(text)) {
            val sUnit = s.toString()
            symbolToId[sUnit]?.let {
                if (sIsPrevSpace) {
                    if (sUnit == " ") {
                        // 연속 공백 허용하지 않음
                        return@let
                    }
                    sIsPrevSpace = false
                } else {
                    sIsPrevSpace = sUnit == " "
                }
                ret.add(it)
            }
        }
        return ret
    }

    companion object {
        @Volatile
        private var instance: MBiSTFTVITsPreProcessor? = null

        fun getOrCreate(context: Context?): MBiSTFTVITsPreProcessor {
            instance?.let { return it }

            return synchronized(this) {
                val created = instance ?: MBiSTFTVITsPreProcessor().also {
                    if (context != null) {
                        // Keeps the application context rather than the caller's context.
                        it.initialize(context.applicationContext)
                    }
                    instance = it
                }
                created
            }
        }

        fun release() {
            synchronized(this) {
                instance?.let {
                    try {
                        it.release()
                    } catch (e: Exception) {
                        Log.e("MMPackTTS-PreProcessor", "Failed to cleanup MBiSTFTVITsPreProcessor", e)
                    }
                }
                // Cleared even when release throws, so the next getOrCreate always builds a new
                // instance.
                instance = null
            }
        }
    }
}
