package com.naver.series.home.content

import com.google.android.material.tabs.TabLayout
import com.naver.series.domain.model.contents.genre.Genre

/**
 * 서브메뉴 탭 UI를 생성한다.
 * 탭 위치가 [selection] 값과 같으면 선택된 상태로 추가한다.
 */
internal class SubMenuTabAdder(
    private val selection: Int
) : (TabLayout, Int, Genre) -> Unit {
    override fun invoke(
        tabLayout: TabLayout,
        index: Int,
        genre: Genre
    ) {
        val tab = tabLayout
            .newTab()
            .apply {
                text = genre.genreName
                // The tag holds genreNo, not the tab position.
                tag = genre.genreNo
            }
        // Only the tab whose position equals selection is selected, so an out-of-range selection
        // selects none.
        tabLayout.addTab(tab, index == selection)
    }
}
