/*
 * Sends dictionary loading, readiness checks and release to either the G2pk2 or the G2pk3 backend,
 * picked by one volatile type field. Each call reads the field again. Nothing in this object
 * assigns the field after it starts as G2PK3, so all three calls reach G2pk3.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk

import android.content.Context
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2.G2pk2
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3.G2pk3
import java.io.IOException

/**
 * G2P 전처리기 - g2pk2, g2pk3 선택 및 관리
 */
object G2pPreprocessor {

    /** G2P 타입 */
    enum class G2pType {
        G2PK2,
        G2PK3
    }

    /** 기본값: g2pk3 */
    @Volatile
    private var currentType: G2pType = G2pType.G2PK3

    /**
     * G2P 사전 로드/생성
     */
    @Throws(IOException::class)
    fun loadDictionary(context: Context): Any {
        // The result is typed Any, so a caller has to cast it to the backend's own dictionary type
        // before use.
        return when (currentType) {
            G2pType.G2PK2 -> G2pk2.getOrCreate(context)
            G2pType.G2PK3 -> G2pk3.getOrCreate(context)
        }
    }

    /**
     * G2P 사전 로드 여부 확인
     */
    fun isLoaded(): Boolean {
        return when (currentType) {
            G2pType.G2PK2 -> G2pk2.isInitialized()
            G2pType.G2PK3 -> G2pk3.isReady()
        }
    }

    /**
     * G2P 사전 해제
     */
    fun unloadDictionary() {
        // Only release holds this object's monitor; loading and the readiness check run without
        // it.
        synchronized(this) {
            when (currentType) {
                G2pType.G2PK2 -> G2pk2.release()
                G2pType.G2PK3 -> G2pk3.release()
            }
        }
    }
}
