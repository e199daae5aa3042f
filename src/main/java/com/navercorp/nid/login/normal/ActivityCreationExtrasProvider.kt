package com.navercorp.nid.login.normal

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity CreationExtras provider; falls back to the activity's defaults when no producer result is given
 */
class ActivityCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's result wins. The activity is only consulted when no producer is given.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
