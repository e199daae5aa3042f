package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder

/**
 *
 * 압축 해제된 ePub 파일의 메니페스트 정보를 관리합니다.
 *
 */
interface MetadataRepository : ContentPlayFlow {

    /**
     * 파싱된 ContentPlayOrder 데이터 리스트.
     *
     * @return ContentPlayOrder의 리스트.
     */
    fun getContentPlayOrders(): List<ContentPlayOrder>

    /**
     * ContentPlayOrder의 order 값을 설정합니다. tocPlayOrder는 파싱 시에 값을 설정할 수 없으므로,
     * idRef의 인덱스 값으로 별도로 설정해 주어야 합니다.
     *
     */
    fun assignPlayOrderIndices()
}
