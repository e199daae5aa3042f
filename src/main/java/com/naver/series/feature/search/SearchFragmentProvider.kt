/*
 * Registers through AutoService as the FragmentProvider for the SEARCH name, and returns a new
 * SearchFragment on every call whatever the parameter.
 */
package com.naver.series.feature.search

import androidx.fragment.app.Fragment

import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class SearchFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName
        get() = FragmentProvider.UniqueName.SEARCH

    override fun <T> getFragment(parameter: T?): Fragment = SearchFragment()
}
