/*
 * AutoService registers this as an IntentProvider under the contents-file-storage name, so
 * resolving that name yields an Intent that opens ContentFileStorageActivity.
 */
package com.naver.series.locker.storage.volume

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class ContentFileStorageIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.CONTENTS_FILE_STORAGE
    override fun getIntent(context: Context): Intent {
        return Intent(context, ContentFileStorageActivity::class.java)
    }
}
