package com.naver.series.data.mapper.freebox.giftbox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.mapper.common.UseTypeMapper
import com.naver.series.data.model.network.freebox.PostTicketsIssuesResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

/**
 * 선물함 수령 요청 API 응답을 [GiftBoxIssueResult]로 변환하는 매퍼
 *
 * 팝업 이미지가 있으면 [GiftBoxIssueResult.ImagePopup] 모델에 원본 `image.url` 과
 * 계산된 비율 (`width / height`) 을 주입한다.
 */
@Singleton
class ReceiveGiftBoxMapper @Inject constructor(
    private val useTypeMapper: UseTypeMapper,
    private val styledTextSpanMapper: StyledTextSpanMapper,
) : Mapper<PostTicketsIssuesResponse, GiftBoxIssueResult> {

    /**
     * The image popup is returned when both a non-blank image URL and a non-blank title exist.
     * Otherwise Default carries the same endDate, issueCount and useType.
     */
    override fun map(source: PostTicketsIssuesResponse): GiftBoxIssueResult {
        val useType = useTypeMapper.map(source.useType)
        val imagePopup = source.buildImagePopup(useType)
        return imagePopup
            ?: GiftBoxIssueResult.Default(
                endDate = source.endDate,
                issueCount = source.issueCount,
                useType = useType
            )
    }

    /**
     * [PostTicketsIssuesResponse] 에서 [GiftBoxIssueResult.ImagePopup] 을 생성한다.
     * 이미지 URL 또는 휴먼지 텍스트가 없으면 null.
     *
     * 팝업 이미지가 있으면 비율을 함께 주입한다. `imageWidth` / `imageHeight` 중 하나라도
     * null, 또는 양수가 아니면 해당 팝업의 비율은 null 로 주입한다.
     */
    private fun PostTicketsIssuesResponse.buildImagePopup(
        useType: UseType
    ): GiftBoxIssueResult.ImagePopup? {
        val imageUrl = image?.url
        val titleSpans = title?.let { styledTextSpanMapper.toSpanList(it).toImmutableList() }
        val titleHasText = titleSpans?.any { it.text.isNotBlank() } == true
        // At runtime titleSpans.isNullOrEmpty() adds nothing beyond titleHasText. Its contract,
        // like that of isNullOrBlank(), smart-casts titleSpans and imageUrl to non-null for the
        // ImagePopup call below.
        if (imageUrl.isNullOrBlank() || !titleHasText || titleSpans.isNullOrEmpty()) {
            // 이미지 또는 휴먼지가 비어있으면 팝업을 띄우지 않는다.
            // - title.text 가 모두 공백이면 유효한 제목이 아니다
            // - 둘 다 없으면 경고를 남기지 않는다
            if (imageUrl != null || titleSpans?.isNotEmpty() == true) {
                Timber.w(
                    "선물함 v2 이미지 팝업 필드 불완전·무효 — image='%s', titleSize=%d, hasValidTitleText=%b",
                    imageUrl,
                    titleSpans?.size ?: 0,
                    titleHasText,
                )
            }
            return null
        }
        return GiftBoxIssueResult.ImagePopup(
            endDate = endDate,
            issueCount = issueCount,
            useType = useType,
            title = titleSpans,
            image = imageUrl,
            imageAspectRatio = buildImageAspectRatio(),
        )
    }

    /**
     * 서버 응답의 `image.width` / `image.height` 로부터 이미지 비율을
     * 계산한다. null 또는 비정상 값(0 이하, width·height 중 하나만 있는 케이스)은 null 반환.
     */
    private fun PostTicketsIssuesResponse.buildImageAspectRatio(): Float? {
        val width = image?.width
        val height = image?.height
        // A response that sends neither width nor height returns null without a warning. Only
        // partial or non-positive sizes are logged.
        if (width == null && height == null) return null
        if (width == null || height == null || width <= 0 || height <= 0) {
            // width·height 중 하나라도 누락되거나 0 이하이면 null (팝업 자체는 유지)
            Timber.w(
                "선물함 v2 이미지 원본 크기 불완전·무효 — imageWidth=%s, imageHeight=%s",
                width,
                height,
            )
            return null
        }
        // Division happens only after both values are known to be positive, so it never divides by
        // zero. For example, 600x300 gives 2.0 and is kept, while 1200x100 gives 12.0, above
        // MAX_ASPECT_RATIO, and returns null.
        val ratio = width.toFloat() / height.toFloat()
        // 10:1 ~ 1:10 범위를 벗어나면 null 반환
        if (ratio < MIN_ASPECT_RATIO || ratio > MAX_ASPECT_RATIO) {
            Timber.w(
                "선물함 v2 이미지 원본 비율 비정상 — imageWidth=%s, imageHeight=%s, imageAspectRatio=%s",
                width,
                height,
                ratio,
            )
            return null
        }
        return ratio
    }
}

/**
 * 팝업 이미지 원본 비율 허용 범위. 1:10 ~ 10:1 을 벗어나면 null 반환.
 */
private const val MIN_ASPECT_RATIO = 1f / 10f
private const val MAX_ASPECT_RATIO = 10f
