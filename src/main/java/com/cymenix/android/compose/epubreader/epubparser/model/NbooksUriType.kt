package com.cymenix.android.compose.epubreader.epubparser.model

/**
 * Nbooks 내에서 사용하는 URI 타입
 */
enum class NbooksUriType {
    /**
     * Declaration order fixes each entry's ordinal, so inserting entries shifts later ones.
     */
    NBOOKMARK, HLURI
}
