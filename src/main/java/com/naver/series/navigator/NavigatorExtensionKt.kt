/*
 * Opens the contents home screen, adding the contents number and optional tab type as extras; it
 * throws if CONTENTS_HOME has no provider.
 */
package com.naver.series.navigator

import android.content.Context
import com.naver.series.extension.android.startActivity

fun Navigator.openContentsHome(context: Context, contentsNo: Int, contentsHomeTabType: String? = null) {
    getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
        .putExtra("contentsNo", contentsNo)
        .putExtra("contentsHomeTabType", contentsHomeTabType)
        .startActivity(context)
}
