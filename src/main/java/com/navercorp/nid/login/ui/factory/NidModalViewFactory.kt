/*
 * Builds the two login modal fragments directly by their no-argument constructors when the
 * requested class name matches either one, and hands every other name to the default
 * FragmentFactory.
 */
package com.navercorp.nid.login.ui.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.login.ui.modal.NidSimpleLoginModalView

/**
 * [NidLoginModalView] 인스탄스 및 [NidSimpleLoginModalView] 인스탄스 생성 전용 FragmentFactory
 */
class NidModalViewFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matches on the fully qualified class name that the fragment manager passes in.
        if (className == NidLoginModalView::class.java.name) {
            return NidLoginModalView()
        }
        if (className == NidSimpleLoginModalView::class.java.name) {
            return NidSimpleLoginModalView()
        }

        return super.instantiate(classLoader, className)
    }
}
