/*
 * Registered through AutoService as the FragmentProvider for IN_APP_BROWSER; getFragment ignores
 * its parameter and returns a new, argument-less InAppBrowserFragment.
 */
package com.naver.series.web

import com.google.auto.service.AutoService
import androidx.fragment.app.Fragment
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class InAppBrowserFragmentProvider : FragmentProvider {
    override val uniqueName = FragmentProvider.UniqueName.IN_APP_BROWSER

    override fun <T> getFragment(parameter: T?): Fragment = InAppBrowserFragment()
}
