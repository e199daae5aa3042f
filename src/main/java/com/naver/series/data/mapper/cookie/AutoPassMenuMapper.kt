/*
 * Turns an auto-pass menu response into the domain AutoPassMenu. Title and deeplink are copied as
 * they are, the state string becomes a MenuState enum, and the styled description list goes
 * through StyledTextSpanMapper's checked conversion.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.model.network.recommend.ApiAutoPassMenuResponse
import com.naver.series.domain.model.cookie.AutoPassMenu
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutoPassMenuMapper @Inject constructor(
    private val styledTextSpanMapper: StyledTextSpanMapper
) : Mapper<ApiAutoPassMenuResponse, AutoPassMenu> {
    override fun map(source: ApiAutoPassMenuResponse): AutoPassMenu =
        AutoPassMenu(
            // unknown state names fall back to null
            menuState = try {
                // A null menuState skips valueOf. A non-null name that matches no constant makes
                // valueOf throw IllegalArgumentException, and the catch below absorbs it.
                source.menuState?.let { AutoPassMenu.MenuState.valueOf(it) }
            } catch (e: Exception) {
                null
            },
            title = source.title,
            styledDescriptionList = styledTextSpanMapper.toSpanListChecked(source.styledDescriptionList),
            deeplink = source.deeplink
        )


}
