/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels resolved through it
 * are scoped to the activity.
 */
package com.navercorp.nid.login.normal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity ViewModelStore provider
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
