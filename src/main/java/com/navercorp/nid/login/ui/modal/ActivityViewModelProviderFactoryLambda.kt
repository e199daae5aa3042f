/*
 * Returns the host activity's default ViewModel factory each time it is called; requireActivity
 * throws if the fragment is not attached.
 */
package com.navercorp.nid.login.ui.modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class ActivityViewModelProviderFactoryLambda(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
