package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor

internal open class FileFinderInDecompressed (
    protected val decompressor: Decompressor
){

    /**
     * 지정된 확장자 문자열에 해당하는 파일을 첫번째로 발견되는 경로로 반환합니다.
     *
     * @param extension 검색할 확장자 문자열.
     * @return extension에 매칭되는 첫번째 파일의 경로. 찾지 못한 경우 빈 문자열.
     */
    protected fun findFileByExtension(extension: String) : String {
        val files = decompressor.filterByExtension(extension)
        // Only the first match counts, in the order findByExtension returns. An empty string means
        // no match, not an error.
        return if(files.isNotEmpty()) files[0] else ""
    }
}
