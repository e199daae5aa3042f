/*
 * Builds the Intent that opens NovelViewerActivity for one contents and volume. The intent carries
 * the two numbers, the right-update flag and an optional location as extras.
 */
package com.naver.series.viewer.ui.novel

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NovelViewerNavigator @Inject constructor() {

    fun createActivityIntent(context: Context, contentsNo: Int, volumeNo: Int, requiredRightUpdate: Boolean? = true, location: String? = null) =
        Intent(context, NovelViewerActivity::class.java).apply {
            putExtra("contentsNo", contentsNo)
            putExtra("volumeNo", volumeNo)
            putExtra("REQUIRED_RIGHT_UPDATE", requiredRightUpdate)
            putExtra("location", location)
            // If an instance is already in the task, the activities above it are cleared and it is
            // reused rather than recreated.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
}
