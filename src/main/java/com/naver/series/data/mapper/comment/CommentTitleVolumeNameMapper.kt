/*
 * Copies the title and display volume name of one response item into a CommentTitleVolumeName.
 */
package com.naver.series.data.mapper.comment

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesResponse
import com.naver.series.domain.model.comment.CommentTitleVolumeName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentTitleVolumeNameMapper @Inject constructor() : Mapper<PostContentsVolumesNamesResponse.Item, CommentTitleVolumeName> {

    /**
     * No defaults are applied here. CommentTitleVolumeNameMapMapper calls this for every value in
     * its map.
     */
    override fun map(source: PostContentsVolumesNamesResponse.Item): CommentTitleVolumeName {
        return source.run {
            CommentTitleVolumeName(
                contentsTitle = contentsTitle,
                displayVolumeName = displayVolumeName,
            )
        }
    }
}
