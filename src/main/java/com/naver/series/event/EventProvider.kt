/*
 * Registers the event screen via AutoService as the FragmentProvider for EVENT; getFragment
 * ignores its parameter and returns a new EventFragment.
 */
package com.naver.series.event

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class EventProvider : FragmentProvider {
    override val uniqueName = FragmentProvider.UniqueName.EVENT

    override fun <T : Any?> getFragment(parameter: T?): Fragment = EventFragment()
}
