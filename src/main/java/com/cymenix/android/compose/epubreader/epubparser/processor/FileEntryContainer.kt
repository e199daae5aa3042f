package com.cymenix.android.compose.epubreader.epubparser.processor

/**
 * ePub file의 압축을 해제할 엔트리를 저장하는 컨테이너.
 *
 */
internal interface FileEntryContainer {
    /**
     * ePub 파일의 압축 해제 엔트리 추가.
     *
     * @param filePath  파일의 경로
     * @param properties  properties 어트리뷰트의 값
     * @param mediaType 파일의 media-type 값
     * @return true - 엔트리를 추가한 경우. ePub 3에서 읽어들일 수 없는 파일은 엔트리를 추가할 수 없다.
     */
    fun addFile(filePath: String, properties: String?, mediaType: String): Boolean
}
