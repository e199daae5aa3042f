/*
 * RecommendUiState models the recommendation sections of a single content home as four closed
 * variants. Each variant copies its constructor arguments into the shared title, description and
 * items, and fixes its own display specs: whether the title and description are bold, whether a
 * "more" affordance shows, and which content-info lines each item gets. Callers read any section
 * through the interface alone, and a when over the sealed type stays exhaustive. Internal
 * constructors keep creation inside this module.
 */
package com.naver.series.feature.contents.home.single.recommend.uistate

sealed interface RecommendUiState {
    val title: String
    val description: String?
    val items: List<RecommendItemUiState>
    val contentInfo1Spec: ContentInfo1Spec
    val contentInfo2Spec: ContentInfo2Spec?
    val topTextSpec: TopTextSpec

    /**
     * 작품과 비슷한 타이틀
     * @property headerTitle 제목
     * @property headerDescription 부가설명
     * @property itemList 추천 작품 목록
     */
    data class ItemToItemUiState internal constructor(
        val headerTitle: String,
        val headerDescription: String,
        private val itemList: List<RecommendItemUiState>
    ) : RecommendUiState {
        /**
         * This is the only variant with a bold title.
         */
        override val title: String = headerTitle
        override val description: String = headerDescription
        /**
         * The private itemList is visible only through items, but it still counts in the
         * data-class equals and hashCode.
         */
        override val items = itemList
        override val topTextSpec = TopTextSpec(titleBold = true, descriptionBold = false, more = true)
        override val contentInfo1Spec = ContentInfo1Spec.SERVICE_TYPE_WITH_DOWNLOAD
        override val contentInfo2Spec: ContentInfo2Spec? = null
    }

    /**
     * 작가의 다른 작품
     * @property headerTitle 제목
     * @property itemList 추천 작품 목록
     */
    data class AuthorOtherItemUiState internal constructor(
        val headerTitle: String,
        private val itemList: List<RecommendItemUiState>
    ) : RecommendUiState {
        override val title: String = headerTitle
        /**
         * Typing description as Nothing? narrows the interface's String? so the only possible
         * value is null. This section therefore never carries a subtitle.
         */
        override val description: Nothing? = null
        override val items = itemList

        /**
         * The arguments are positional in the order titleBold, descriptionBold, more, so this
         * means no bold text but a "more" affordance.
         */
        override val topTextSpec = TopTextSpec(false, false, true)
        override val contentInfo1Spec = ContentInfo1Spec.SERVICE_TYPE_WITH_DOWNLOAD
        override val contentInfo2Spec: ContentInfo2Spec? = null
    }

    /**
     * 독자 유사도
     * @property headerTitle 제목
     * @property itemList 추천 작품 목록
     */
    data class ReadingToItemUiState internal constructor(
        val headerTitle: String,
        private val itemList: List<RecommendItemUiState>
    ) : RecommendUiState {
        override val title: String = headerTitle
        override val description: Nothing? = null
        override val items = itemList

        /**
         * This is the only variant with all three top-text flags false, so it shows no "more"
         * affordance.
         */
        override val topTextSpec = TopTextSpec(false, false, false)
        override val contentInfo1Spec = ContentInfo1Spec.SERVICE_TYPE_WITH_DOWNLOAD
        override val contentInfo2Spec: ContentInfo2Spec? = null
    }

    /**
     * 유저 큐레이션
     * @property headerTitle 제목
     * @property description 부가설명
     * @property itemList 추천 작품 목록
     */
    data class UserToItemUiState internal constructor(
        val headerTitle: String,
        val headerDescription: String,
        private val itemList: List<RecommendItemUiState>
    ) : RecommendUiState {
        override val title: String = headerTitle
        override val description = headerDescription
        override val items = itemList

        /**
         * This is the only variant with a bold description. It is also the only one using the
         * genre-name info line and a second info line.
         */
        override val topTextSpec = TopTextSpec(false, true, false)
        override val contentInfo1Spec = ContentInfo1Spec.GENRE_NAME_WITH_DOWNLOAD
        override val contentInfo2Spec: ContentInfo2Spec? = ContentInfo2Spec.EXPECTED_PREFERENCES
    }

    /**
     * This selects the first info line under each item. Every variant except UserToItemUiState
     * uses SERVICE_TYPE_WITH_DOWNLOAD.
     */
    enum class ContentInfo1Spec {
        GENRE_NAME_WITH_DOWNLOAD,
        SERVICE_TYPE_WITH_DOWNLOAD
    }

    /**
     * contentInfo2Spec is null in three variants; only UserToItemUiState sets
     * EXPECTED_PREFERENCES.
     */
    enum class ContentInfo2Spec {
        EXPECTED_PREFERENCES
    }

    /**
     * All four variants build this with fixed literals, so no combination depends on runtime data.
     */
    data class TopTextSpec internal constructor(
        val titleBold: Boolean, val descriptionBold: Boolean, val more: Boolean
    )
}
