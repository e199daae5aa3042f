/*
 * Registered through @AutoService as the FragmentProvider for READING_NOTES. getFragment ignores
 * its parameter and builds a fresh LockerReadingNotesFragment on every call.
 */
package com.naver.series.locker

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.feature.locker.scrap.contents.LockerReadingNotesFragment
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class LockerReadingNotesFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.READING_NOTES
    override fun <T> getFragment(parameter: T?): Fragment = LockerReadingNotesFragment()
}
