/*
 * Callbacks EpubRepository uses to report open results and element totals.
 */
package com.naver.series.novel

interface EpubRepositoryListener {
    fun onFailureEpubOpenFail(e: Exception? = null)
    fun onSuccessEpubOpenFile(filePath: String)

    fun onTotalElementCount(totalElement: Int)
}
