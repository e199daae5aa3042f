package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor

/**
 *
 * ePub 파일의 메니페스트를 생성합니다.
 *
 * @see MetadataRepository
 */
internal interface MetadataParser {
    /**
     *
     * Container.xml을 파싱하여 ePub을 분석하기 위한 기준이 되는 opf 파일을 생성합니다. <br/>
     *
     * @param decompressor ePub을 압축 해체해 놓은 압축 해제 파일.
     * @param fileContainer 압축 파일 엔트리를 관리하고 있는 fileContainer.
     * @param tocContainer 메니페스트 컨테이너.
     * @return 파싱에 성공하면 true, 아니면 false.
     */
    fun parse(
        decompressor: Decompressor,
        fileContainer: FileEntryContainer,
        tocContainer: MetadataRepository
    ): Boolean
}
