package com.naver.series.common.ui.compose.component.contents.textarea

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.extension.measureTextDpSize
import com.naver.series.resource.R

/**
 * [SeriesContentsTextAreaProperties]
 *
 * 컨텐츠 텍스트 inline으로 구현시 사용되는 property 입니다.
 *
 * @property itemList 컨텐츠 텍스트 컨텐츠 아이템 리스트
 */

data class SeriesContentsTextAreaProperties(
    val itemList: List<Item>
) {
    /**
     * 컨텐츠 텍스트 아이템 정의
     */
    sealed interface Item {
        /**
         * [Item.Title]
         *
         * @property annotatedString 타이틀 문자열
         * @property adultBadge 성인 배지 정보
         * @property extraBadge 부가 배지 정보
         */
        data class Title(
            val annotatedString: AnnotatedString,
            val adultBadge: AdultBadge? = null,
            val extraBadge: ExtraBadge? = null,
        ) : Item {
            /**
             * 슬롯별 성인배지 [SeriesTextInlineContents] 정의
             *
             * @property seriesTextBadge 배지
             * @property contentDescriptionRes 시멘틱 문구
             */
            enum class AdultBadge(
                val seriesTextBadge: SeriesTextInlineContents,
                @StringRes val contentDescriptionRes: Int
            ) {
                /**
                 * Each entry pairs an inline badge with the string resource used as its content
                 * description, so the visible badge and its spoken text stay together.
                 */
                APPOINTED_RESTRICTION(
                    seriesTextBadge = SeriesTextInlineContents.ADULT_APPOINTED_RESTRICTION,
                    contentDescriptionRes = R.string.contents_title_badge_appointed_restriction_content_description
                ),
                SELF_RESTRICTION(
                    seriesTextBadge = SeriesTextInlineContents.ADULT_SELF_RESTRICTION,
                    contentDescriptionRes = R.string.contents_title_badge_self_restriction_content_description
                ),
            }

            /**
             * 슬롯별 부가배지 [SeriesTextInlineContents] 정의
             *
             * @property seriesTextBadge 배지
             * @property contentDescriptionRes 시멘틱 문구
             */
            enum class ExtraBadge(
                val seriesTextBadge: SeriesTextInlineContents,
                @StringRes val contentDescriptionRes: Int
            ) {
                /**
                 * As with AdultBadge, each entry keeps its inline badge and content description
                 * together.
                 */
                NEW(
                    seriesTextBadge = SeriesTextInlineContents.EXTRA_NEW,
                    contentDescriptionRes = R.string.contents_title_badge_new_content_description
                ),
                UP(
                    seriesTextBadge = SeriesTextInlineContents.EXTRA_UP,
                    contentDescriptionRes = R.string.contents_title_badge_up_content_description
                ),
                IN(
                    seriesTextBadge = SeriesTextInlineContents.EXTRA_IN,
                    contentDescriptionRes = R.string.contents_title_badge_in_content_description
                ),
            }
        }

        /**
         * [Item.Description]
         *
         * @property annotatedString 서브 텍스트 문자열
         * @property maxLine 최대 라인수
         * @property enableDescriptionAutoSize 서브 설명 텍스트 오토 사이징 처리 여부
         */
        data class Description(
            val annotatedString: AnnotatedString?,
            val maxLine: Int = 1,
            val enableDescriptionAutoSize: Boolean = false,
            val contentDescription: String? = null,
        ) : SeriesContentsTextAreaProperties.Item

        /**
         * [Item.Spacer]
         *
         * @property height spacer 높이
         */
        data class Spacer(
            val height: Dp
        ) : Item
    }

    /**
     * [getDefaultTextAreaMinHeight]
     *
     * Component: contents text area min height 지정값을 계산 하는 함수
     *
     * @return [Dp] 영역 지정 높이
     */
    @Composable
    fun getDefaultTextAreaMinHeight(): Dp =
        itemList.fold(initial = 0.dp) { temp, item ->
            temp.plus(
                when (item) {
                    is Item.Title -> {
                        // Items are summed in list order from 0.dp, so an empty itemList gives
                        // 0.dp. A Title adds the height of its CAPTION1 measurement twice plus
                        // 3.dp, so a measured 16.dp adds 35.dp. The badges take no part in this
                        // sum.
                        measureTextDpSize(
                            annotatedString = item.annotatedString,
                            appearance = SeriesTextAppearance.CAPTION1,
                        ).height.times(2).plus(3.dp)
                    }

                    is Item.Description -> {
                        // A null annotatedString is replaced by an empty AnnotatedString, so a
                        // Description is still measured and scaled by maxLine rather than skipped.
                        // Its CAPTION2 size is multiplied by maxLine, so 14.dp with maxLine 2 adds
                        // 28.dp. A maxLine of 0 makes it add nothing.
                        measureTextDpSize(
                            annotatedString = item.annotatedString ?: AnnotatedString.Builder().let {
                                it.append("")
                                it
                            }.toAnnotatedString(),
                            appearance = SeriesTextAppearance.CAPTION2
                        ).height.times(item.maxLine)
                    }

                    is Item.Spacer -> {
                        // A Spacer adds its height unchanged, with no text measurement.
                        item.height
                    }
                }
            )
        }
}
