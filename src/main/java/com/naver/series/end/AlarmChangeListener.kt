/*
 * Function value that forwards each alarm status and optional popup message to the fragment's
 * toolbar.
 */
package com.naver.series.end

internal class AlarmChangeListener(
    private val fragment: NormalContentsEndFragment
) : (Boolean, String?) -> Unit {
    override fun invoke(status: Boolean, popupMessage: String?) {
        fragment.binding.toolbarLayout.showAlarm(status, popupMessage)
    }
}
