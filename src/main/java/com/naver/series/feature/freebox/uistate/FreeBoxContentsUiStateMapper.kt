/*
 * Turns a FreeBoxContents plus tab type, sort type and current time into a FreeBoxContentsUiState.
 * map builds two description results, one chosen by tab through resolveDescription and one from
 * describeTimeDeal. Each result then passes through buildContentDescription for its accessibility
 * text. Results flagged isSaleVolumeCount carry the contents title and are wrapped in a
 * sale-volume string, while the others are used as they are.
 */
package com.naver.series.feature.freebox.uistate

import android.content.Context
import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.core.ui.home.getRemainingDaysText
import com.naver.series.domain.model.freebox.FreeBoxContents
import com.naver.series.feature.freebox.R
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class FreeBoxContentsUiStateMapper @Inject constructor(@ApplicationContext private val context: Context) :
    MapperPair<FreeBoxContents, FreeBoxContentsUiStateMapper.Parameters, FreeBoxContentsUiState> {

    override fun map(
        freeBoxContents: FreeBoxContents,
        parameters: Parameters
    ): FreeBoxContentsUiState {
        val resolved = resolveDescription(freeBoxContents, parameters)
        val timeDeal = describeTimeDeal(freeBoxContents, parameters)

        return FreeBoxContentsUiState(
            contents = freeBoxContents.contents,
            contentsDescription = resolved.text,
            contentsDescriptionContentDescription = buildContentDescription(resolved),
            manualContentsDescription = timeDeal.text,
            manualContentsDescriptionContentDescription = buildContentDescription(timeDeal)
        )
    }

    /**
     * The time-deal tab shows the time left to the deal end, the recommend tab shows recent-read
     * or preference text, and the daily-free tab depends on the sort. Any other tab string falls
     * back to the title flagged as sale volume.
     */
    private fun resolveDescription(input: FreeBoxContents, param: Parameters): DescriptionResult {
        return when (param.tabType) {
            FREE_BOX_TIME_DEAL -> DescriptionResult(
                text = describeTimeDealRemaining(input.contents.timeDealEndDate, param.currentTime)
            )
            FREE_BOX_RECOMMEND -> DescriptionResult(
                text = describeRecommend(input)
            )
            FREE_BOX_DAILY_FREE -> describeDailyFree(param, input)
            else -> DescriptionResult(text = input.contentsTitle, isSaleVolumeCount = true)
        }
    }

    /**
     * Only the REMAINING_TIME sort shows time left; for example, end 1000 and now 1200 give -200,
     * which takeIf turns into null before getRemainingDaysText.
     */
    private fun describeDailyFree(param: Parameters, input: FreeBoxContents): DescriptionResult {
        if (param.sortType == FREE_BOX_REMAINING_TIME_SORT) {
            return DescriptionResult(
                text = context.getRemainingDaysText(remainTime = (input.contents.dailyFreeEndDate - param.currentTime).takeIf { it >= 0 })
            )
        }
        return DescriptionResult(text = input.contentsTitle, isSaleVolumeCount = true)
    }

    /**
     * Feeds the manual description, and outside the time-deal tab it repeats the same title
     * fallback used by resolveDescription.
     */
    private fun describeTimeDeal(input: FreeBoxContents, param: Parameters): DescriptionResult {
        if (param.tabType == FREE_BOX_TIME_DEAL) {
            return DescriptionResult(text = describeTimeDealRemaining(input.contents.timeDealEndDate, param.currentTime))
        }
        return DescriptionResult(text = input.contentsTitle, isSaleVolumeCount = true)
    }

    /**
     * Returns null once currentTime is past the deal end, while a difference of exactly zero is
     * still passed on.
     */
    private fun describeTimeDealRemaining(timeDealEndDate: Long, currentTime: Long): String? {
        return (timeDealEndDate - currentTime).takeIf { it >= 0 }?.let {
            context.getRemainingDaysText(
                remainTime = it
            )
        }
    }

    private fun describeRecommend(input: FreeBoxContents): String? {
        // Recent reading wins over preference; a null expectedPreferences counts as 0, so only
        // scores of 90 or more show, and 89 gives null.
        return if (input.recentReadState == true) {
            context.getString(R.string.recent_read)
        } else if ((input.expectedPreferences ?: 0) >= 90) {
            context.getString(R.string.expect_preferences_score, input.expectedPreferences)
        } else {
            null
        }
    }

    /**
     * A null or blank title gives a null accessibility text instead of a wrapped empty string.
     */
    private fun buildContentDescription(result: DescriptionResult): String? {
        return if (result.isSaleVolumeCount) {
            result.text?.takeIf { it.isNotBlank() }?.let {
                context.getString(R.string.tile_sale_volume_content_description, it)
            }
        } else {
            result.text
        }
    }

    data class Parameters(
        val tabType: String,
        val sortType: String?,
        val currentTime: Long
    )

    private data class DescriptionResult(
        val text: String?,
        val isSaleVolumeCount: Boolean = false
    )

    /**
     * Matched against Parameters.tabType and sortType by exact string equality.
     */
    companion object {
        private const val FREE_BOX_TIME_DEAL = "FREE_BOX_TIME_DEAL"
        private const val FREE_BOX_RECOMMEND = "FREE_BOX_RECOMMEND"
        private const val FREE_BOX_DAILY_FREE = "FREE_BOX_DAILY_FREE"
        private const val FREE_BOX_REMAINING_TIME_SORT = "REMAINING_TIME"
    }
}
