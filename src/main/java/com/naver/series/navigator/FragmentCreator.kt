/*
 * Builds fragments by looking up FragmentProvider implementations that ServiceLoader finds, keyed
 * by their unique name. The provider map is built once, on the first createFragment call, and
 * reused after that. When several providers share a name, all are kept but only the first one the
 * loader returned is used.
 */
package com.naver.series.navigator

import androidx.fragment.app.Fragment
import java.util.ServiceLoader
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class FragmentCreator @Inject constructor() {
    private val fragmentProviders: Map<FragmentProvider.UniqueName, List<FragmentProvider>> by lazy { loadFragmentProviders() }

    private fun loadFragmentProviders(): Map<FragmentProvider.UniqueName, List<FragmentProvider>> {
        val map = mutableMapOf<FragmentProvider.UniqueName, MutableList<FragmentProvider>>()
        ServiceLoader.load(FragmentProvider::class.java).forEach {
            map.getOrPut(it.uniqueName) { mutableListOf() }.add(it)
        }
        return map
    }

    private fun findFragmentProvider(uniqueName: FragmentProvider.UniqueName): FragmentProvider? {
        return fragmentProviders[uniqueName]?.firstOrNull()
    }

    fun createFragment(uniqueName: FragmentProvider.UniqueName, parameter: Any? = null): Fragment {
        // A name with no registered provider fails with IllegalStateException naming the missing
        // entry; it never returns null.
        return findFragmentProvider(uniqueName)?.getFragment(parameter) ?: throw IllegalStateException("${uniqueName.name} is undefined")
    }
}
