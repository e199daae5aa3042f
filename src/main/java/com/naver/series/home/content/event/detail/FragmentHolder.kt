/*
 * Exposes one Fragment as a function that returns the same instance every call.
 */
package com.naver.series.home.content.event.detail

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
