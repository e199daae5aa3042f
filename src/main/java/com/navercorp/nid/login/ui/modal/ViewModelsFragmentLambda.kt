/*
 * Always returns the fragment it was built with, so every call yields that same instance.
 */
package com.navercorp.nid.login.ui.modal

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class ViewModelsFragmentLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
