/*
 * Registers, through an AutoService-generated service entry, an IntentProvider that opens
 * TagContentsListActivity under the TAG_CONTENTS unique name.
 */
package com.naver.series.home.novel.tag

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class TagContentsIntentProvider: IntentProvider {
    override fun getIntent(context: Context): Intent {
        return Intent(context, TagContentsListActivity::class.java)
    }

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.TAG_CONTENTS
}
