/*
 * Registers, through AutoService, a provider under the DOWNLOAD_LIST name that builds an explicit
 * Intent opening DownloadListActivity.
 */
package com.naver.series.download.list

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
internal class DownloadListIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.DOWNLOAD_LIST

    override fun getIntent(context: Context) = Intent(context, DownloadListActivity::class.java)
}
