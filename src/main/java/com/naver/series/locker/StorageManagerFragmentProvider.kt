/*
 * Registered through @AutoService as the FragmentProvider for STORAGE_MANAGER. getFragment ignores
 * its parameter and returns a new StorageManagerFragment each time.
 */
package com.naver.series.locker

import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.naver.series.locker.storage.StorageManagerFragment
import com.naver.series.navigator.FragmentProvider

@AutoService(FragmentProvider::class)
class StorageManagerFragmentProvider : FragmentProvider {
    override val uniqueName: FragmentProvider.UniqueName = FragmentProvider.UniqueName.STORAGE_MANAGER
    override fun <T> getFragment(parameter: T?): Fragment = StorageManagerFragment()
}
