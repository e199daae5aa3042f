/*
 * Yields the host activity's ViewModelStore, so ViewModels fetched through it are scoped to the
 * activity rather than the fragment.
 */
package com.navercorp.nid.login.ui.modal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
