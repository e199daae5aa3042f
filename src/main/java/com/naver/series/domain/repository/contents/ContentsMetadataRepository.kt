/*
 * Fetches the Contents metadata for one contents number in a single suspend call.
 */
package com.naver.series.domain.repository.contents

import com.naver.series.domain.model.contents.Contents

interface ContentsMetadataRepository {
    suspend fun getContentsMetadata(contentsNo: Int): Contents
}
