/*
 * Shortcuts for getting a ViewModel of a reified type from a chosen owner: the fragment, its
 * parent fragment, its activity, or the activity itself. Callers that use the same owner and type
 * share one instance until that owner's store is cleared. The factory only runs when no instance
 * exists yet, and overloads without one use the default factory.
 */
package com.naver.series.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.fragmentViewModelProvider(
    provider: ViewModelProvider.Factory
): VM {
    return ViewModelProvider(this, provider)[VM::class.java]
}

inline fun <reified VM : ViewModel> Fragment.parentFragmentViewModelProvider(
    provider: ViewModelProvider.Factory
): VM {
    // With no parent fragment this falls back to the fragment itself, so a top-level fragment gets
    // its own instance instead of an error.
    return ViewModelProvider(parentFragment ?: this, provider)[VM::class.java]
}

inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(
    provider: ViewModelProvider.Factory
): VM {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    return ViewModelProvider(requireActivity(), provider)[VM::class.java]
}

inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(): VM {
    return ViewModelProvider(requireActivity())[VM::class.java]
}

inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(
    provider: ViewModelProvider.Factory
): VM {
    return ViewModelProvider(this, provider)[VM::class.java]
}

inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(): VM {
    return ViewModelProvider(this)[VM::class.java]
}
