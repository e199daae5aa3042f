/*
 * Registered with AutoService as an IntentProvider, it answers the NEW_CONTENTS unique name with
 * an intent that opens NewContentsListActivity.
 */
package com.naver.series.home.novel.newly

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class NewContentsIntentProvider : IntentProvider {

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.NEW_CONTENTS

    override fun getIntent(context: Context): Intent {
        // No genreNo extra is set here, so the activity reads 0 as its initial genre.
        return Intent(context, NewContentsListActivity::class.java)
    }
}
