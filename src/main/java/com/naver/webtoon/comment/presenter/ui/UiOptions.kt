/*
 * Holds the display flags and app bar settings that comment screens read. The defaults match what
 * the provider derives when its optional state is absent, so a no-argument value is also what
 * readers get outside any provider.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.naver.webtoon.comment.model.AppBarCloseIconType
import com.naver.webtoon.comment.model.AppBarContentColor
import com.naver.webtoon.comment.model.AppBarTitleAlign

@Immutable
internal data class UiOptions(
    val creatorOptions: CreatorOptions = CreatorOptions(),
    val appBarOptions: AppBarOptions = AppBarOptions(),
    val showRepliesButton: Boolean = true,
    val showEpisodeName: Boolean = false,
    val enabledCutThumbnail: Boolean = false,
    val enabledCutsBadge: Boolean = false,
    val enabledNicknameClick: Boolean = false,
    val showUserProfileImage: Boolean = true,
    val enabledFanScoreFeature: Boolean = false,
    val isLoggedIn: Boolean = false,
) {
    /**
     * Badge and reaction switches for creators; each one stays off unless the provider's creator
     * state turns it on.
     */
    @Immutable
    internal data class CreatorOptions(
        val enabledProfessionalAuthorBadge: Boolean = false,
        val enabledPageOwnerBadge: Boolean = false,
        val enabledRepliesReaction: Boolean = false,
        val enabledLikeReaction: Boolean = false,
    )

    /**
     * Every field defaults to the value used when the provider has no app bar state.
     */
    @Immutable
    internal data class AppBarOptions(
        val appBarTitleName: String? = null,
        val appBarColor: Color? = null,
        val appBarTitleAlign: AppBarTitleAlign = AppBarTitleAlign.START,
        val appBarContentColor: AppBarContentColor = AppBarContentColor.DEFAULT,
        val appBarCloseIconType: AppBarCloseIconType = AppBarCloseIconType.ARROW,
    )
}
