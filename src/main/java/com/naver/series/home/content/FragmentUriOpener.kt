/*
 * Launches an activity from the fragment using a URI string, exposed as a (String?) -> Unit.
 */
package com.naver.series.home.content

import androidx.fragment.app.Fragment
import com.naver.series.common.ui.extension.startUriActivity

/**
 * URI 문자열을 이용해 액티비티를 띄운다.
 */
internal class FragmentUriOpener(
    private val fragment: Fragment
) : (String?) -> Unit {
    override fun invoke(uri: String?) {
        // A null URI is passed through unchanged.
        fragment.startUriActivity(uri)
    }
}
