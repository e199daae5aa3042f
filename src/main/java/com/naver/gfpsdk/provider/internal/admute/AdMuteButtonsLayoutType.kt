/*
 * A source-only annotation whose constants are the layoutType values that AdMuteButtonsLayout
 * handles.
 */
package com.naver.gfpsdk.provider.internal.admute

@Retention(AnnotationRetention.SOURCE)
annotation class AdMuteButtonsLayoutType {

    companion object {

        const val LINEAR_LAYOUT_TYPE = 0
        const val GRID_LAYOUT_TYPE = 1
    }
}
