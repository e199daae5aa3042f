/*
 * Contract for a module that supplies one kind of fragment. uniqueName is the key FragmentCreator
 * files it under, and getFragment receives the optional parameter given to createFragment.
 */
package com.naver.series.navigator

import androidx.fragment.app.Fragment

interface FragmentProvider {

    val uniqueName: UniqueName

    fun <T> getFragment(parameter: T?): Fragment

    enum class UniqueName {
        IN_APP_BROWSER,
        HOMES,
        RECOMMEND_FEED,
        LOCKER,
        READING_NOTES,
        RECENT_READ,
        RIGHT_CONTENTS,
        STORAGE_MANAGER,
        FREE_BOX,
        EVENT,
        SEARCH,
        VIEWER_END,
        CONTINUOUS_PURCHASE,
        PURCHASE,
        RANKING_GROUP,
        RANKING_BRIDGE
    }
}
