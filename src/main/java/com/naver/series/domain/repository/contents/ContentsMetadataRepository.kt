package com.naver.series.domain.repository.contents

interface ContentsMetadataRepository {
    /**
     * Keyed only by contentsNo; the nullable Any? result needs a null-check and a cast.
     */
    suspend fun fetchContentsMetadata(
        contentsNo: Int
    ): Any?
}
