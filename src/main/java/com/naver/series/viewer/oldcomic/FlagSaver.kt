/*
 * Stateless callback that stores the received boolean in the viewer preferences.
 */
package com.naver.series.viewer.oldcomic

private object FlagSaver : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        saveFlag(p1)
    }

    private fun saveFlag(flag: Boolean) {
        ViewerPreferences.setFlag(flag)
    }
}
