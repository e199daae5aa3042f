/*
 * Gathers what a home contents list needs into one object: its menu and service types, the
 * expansion flag and its updater, and the current time. It also holds the click and navigation
 * callbacks and two thumbnail loaders, which differ only in size.
 */
package com.naver.series.home.content

import android.widget.ImageView
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection

class ContentsListParams(
    val homeMenuType: HomeMenuType? = null,
    val serviceType: ServiceType,
    val isExpanded: Boolean,
    val currentTime: Long,
    val updateExpansionState: (Boolean) -> Unit,
    val getGenreNo: () -> Int,
    val onClickOtherMenu: (LNBMenuSelection) -> Unit,
    val onClickItem: (contentsNo: Int) -> Unit,
    val onClickBanner: (banner: Banner) -> Unit,
    val startUriActivity: (String) -> Unit,
) {
    /**
     * Loads the url into the view at SMALL size, passing isDummy through and a fixed false as the
     * last argument; a null url is handed to setThumbnail unchanged.
     */
    val loadImageSmall: (ImageView, String?, Boolean) -> Unit = { view, url, isDummy ->
        view.setThumbnail(
            url,
            ThumbnailType.SMALL,
            isDummy,
            false,
        )
    }

    val loadImageMedium: (ImageView, String?, Boolean) -> Unit = { view, url, isDummy ->
        view.setThumbnail(
            url,
            ThumbnailType.MEDIUM,
            isDummy,
            false,
        )
    }
}
