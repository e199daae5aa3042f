/*
 * Describes the shape of a section-group payload as plain Kotlin data holders with no logic of
 * their own. The top level carries a total count, a list of generic sections and separate lists
 * typed by section kind. Each Section is read through the SectionDeserializer named in its Gson
 * JsonAdapter annotation. Gson's reflection alone cannot choose a subclass of the abstract
 * SectionData, so that adapter decides which subclass fills data. Because SectionData is sealed,
 * callers can branch exhaustively with a when over its six subclasses.
 */
package com.naver.webtoon.comment.data.remote.post.response

import com.google.gson.annotations.JsonAdapter

/**
 * sortedSectionIds is the only nullable list at this level, and the per-kind lists hold
 * SectionData subclasses directly rather than Section wrappers.
 */
data class SectionGroupResponse(
    val totalCount: Int,
    val sections: List<Section>,
    val sortedSectionIds: List<String>?,
    val imageSections: List<Section.SectionData.Image>,
    val pollSections: List<Section.SectionData.Poll>,
    val stickerSections: List<Section.SectionData.Sticker>,
    val giphySections: List<Section.SectionData.Giphy>,
    val contentMetaSections: List<Section.SectionData.ContentMeta>,
    val superLikeSections: List<Section.SectionData.SuperLikeData>,
) {
    /**
     * sectionType stays a raw String and data is nullable, so a section may arrive with no payload
     * and callers must handle null.
     */
    @JsonAdapter(SectionDeserializer::class)
    data class Section(
        val sectionId: String,
        val sectionType: String,
        val priority: Int,
        val data: SectionData?,
    ) {
        sealed class SectionData {
            data class Image(
                val domain: String,
                val path: String,
                val caption: String?,
                val width: Int?,
                val height: Int?,
                val imageType: String?,
                val fileName: String?,
                val fileSize: String?,
            ) : SectionData()

            /**
             * startTime, endTime and maximumChoiceCount may all be absent, while totalCount and
             * totalUserCount are kept as separate non-null counters.
             */
            data class Poll(
                val status: String,
                val subject: String?,
                val changeable: Boolean,
                val startTime: Long?,
                val endTime: Long?,
                val totalCount: Int,
                val totalUserCount: Int,
                val maximumChoiceCount: Int?,
                val items: List<PollItem>,
            ) : SectionData() {
                /**
                 * Each item carries its own vote count and a flag for whether it is selected.
                 */
                data class PollItem(
                    val priority: Int,
                    val code: String,
                    val name: String,
                    val count: Int,
                    val selected: Boolean,
                )
            }

            /**
             * The type map is free-form, with string keys and string values.
             */
            data class Sticker(
                val stickerPackId: String,
                val stickerId: String,
                val width: Int,
                val height: Int,
                val domain: String,
                val path: String,
                val type: Map<String, String>,
            ) : SectionData()

            /**
             * Both renditions share the GiphyContent shape of url, width and height.
             */
            data class Giphy(
                val giphyId: String,
                val title: String,
                val thumbnail: GiphyContent,
                val rendering: GiphyContent,
            ) : SectionData() {
                data class GiphyContent(
                    val url: String,
                    val width: Int,
                    val height: Int,
                )
            }

            /**
             * Both info and its extra may be null, so reading a writer or illustrator nickname
             * means stepping through three nullable levels.
             */
            data class ContentMeta(
                val contentType: String,
                val contentSubType: String,
                val contentId: String,
                val contentAdditional: Map<String, String>?,
                val info: ContentInfo?,
            ) : SectionData() {
                data class ContentInfo(
                    val name: String,
                    val thumbnail: Thumbnail,
                    val extra: ContentExtra?,
                )

                data class Thumbnail(
                    val domain: String,
                    val path: String,
                )

                data class ContentExtra(
                    val writer: AuthorInfo?,
                    val illustrator: AuthorInfo?,
                    val unsuitableForChildren: Boolean?,
                    val episodeListPath: String?,
                )

                data class AuthorInfo(
                    val nickname: String,
                )
            }

            /**
             * superLikeReceivedAt is a Long, while the count and price are Ints.
             */
            data class SuperLikeData(
                val superLikeCount: Int,
                val superLikePrice: Int,
                val superLikeReceivedAt: Long,
            ) : SectionData()
        }
    }
}
