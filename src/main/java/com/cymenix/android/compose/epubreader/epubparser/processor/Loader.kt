package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor
import java.util.Vector

/**
 *
 * ePub3 파일을 읽어들여, 파싱합니다.
 *
 */
internal class Loader(private val decompressor: Decompressor, private val schemaParser: MetadataParser) :
    FileEntryContainer {

    /**
     * Entries keep insertion order, and file paths are unique because acceptFile rejects
     * duplicates.
     */
    private val manifests = Vector<Manifest>()

    private fun acceptFile(filePath: String) : Boolean {
        // Duplicates are checked before the decompressor is asked. The check scans the whole list,
        // so adding n files costs about n² comparisons.
        return containsManifest(filePath).not() && decompressor.accepts(filePath)
    }
    private data class Manifest(val filePath: String, val properties: String?, val mediaType: String)

    /**
     * 파일의 압축 해제 엔트리 추가.
     *
     * @param filePath  파일의 경로
     * @param properties  properties 어트리뷰트의 값
     * @param mediaType 파일의 media-type 값
     * @return true - 엔트리를 추가한 경우. ePub 3에서 읽어들일 수 없는 파일은 엔트리를 추가할 수 없다.
     */
    override fun addFile(filePath: String, properties: String?, mediaType: String): Boolean {
        if(acceptFile(filePath)) {
            manifests.add(Manifest(filePath, properties, mediaType))
            return true
        }
        return false
    }

    fun containsManifest(fileName: String) = manifests.any { it.filePath == fileName }

    /**
     * 압축 해제 파일을 분석합니다.<br/>
     * <br/>
     * 압축 해제 파일의 목차, 타이틀, 컨텐츠 파일의 재생 순서, 이미지 파일, 등의 메니페스트를 생성합니다.<br/>
     *
     * @param tocContainer 파싱된 메니페스트를 조회하기 위한 TocContainer.
     * @return 파싱에 성공하면 true, 아니면 false.
     */
    fun parseInto(tocContainer: MetadataRepository): Boolean {
        // Play order indices are assigned even when parsing fails, so the repository may hold
        // partial results.
        return schemaParser.parse(decompressor, this, tocContainer).also {
            tocContainer.assignPlayOrderIndices()
        }
    }
}
