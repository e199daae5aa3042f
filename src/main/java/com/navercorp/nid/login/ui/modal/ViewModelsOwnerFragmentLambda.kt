/*
 * Hands back the captured fragment on every call, never a new or different one.
 */
package com.navercorp.nid.login.ui.modal

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class ViewModelsOwnerFragmentLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
