/*
 * Gives the fragment manager a FragmentFactory that builds three popup dialog classes needing a
 * constructor argument, chosen by the requested class name.
 */
package com.naver.series.feature.home.recommend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.naver.series.feature.home.recommend.popup.EventPushDialogFragment
import com.naver.series.feature.home.recommend.popup.FrontBannerDialogFragment
import com.naver.series.feature.home.recommend.popup.HomeOsNotificationDialogFragment

// 홈 팝업 Dialog 를 onClosePopup 콜백 주입하여 인스턴스화.
class RecommendFeedFragmentFactory(
    private val onClosePopup: () -> Unit
) : FragmentFactory() {

    /**
     * Matching on the fully qualified class name lets dialogs that the fragment manager recreates
     * get the same close callback. Any other class name falls back to the default no-argument
     * instantiation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            EventPushDialogFragment::class.java.name ->
                EventPushDialogFragment(onClosePopup)
            HomeOsNotificationDialogFragment::class.java.name ->
                HomeOsNotificationDialogFragment(onClosePopup)
            FrontBannerDialogFragment::class.java.name ->
                FrontBannerDialogFragment(onClosePopup)
            else ->
                super.instantiate(classLoader, className)
        }
    }
}
