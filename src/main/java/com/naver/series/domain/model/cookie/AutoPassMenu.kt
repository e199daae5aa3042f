/*
 * Describes an auto-pass menu entry whose four fields may each be null.
 */
package com.naver.series.domain.model.cookie

import com.naver.series.domain.model.common.StyledTextSpan

data class AutoPassMenu(
        val menuState: MenuState?,
        val title: String?,
        val styledDescriptionList: List<StyledTextSpan>?,
        val deeplink: String?
) {
    /**
     * A null menuState means no state was given.
     */
    enum class MenuState {
        REGISTER,
        SUBSCRIBED,
        SUBSCRIBED_OFF
    }
}
