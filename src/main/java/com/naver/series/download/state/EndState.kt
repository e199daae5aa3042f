/*
 * Final download phase: on an IO coroutine it marks the legacy download row for the user, contents
 * and volume as COMPLETE. It then reports success through doOnNext or an error through doOnError.
 * Because next returns this phase itself, the chain ends here.
 */
package com.naver.series.download.state

import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.exception.CancelException
import com.naver.series.extension.android.withSafetyIOContext
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class EndState(
    val doOnNext: () -> Unit,
    val doOnError: (Throwable) -> Unit,
    private val stateInfoGettable: StateInfoGettable
) : DownloadPhase {
    private var canceled = false

    override fun next(): DownloadPhase = this

    override fun execute() {
        Timber.d("execute end state")
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is checked only once, at coroutine start, so a cancel after this point does
            // not stop the update; both callbacks run on an IO thread.
            if (canceled) {
                doOnError.invoke(CancelException("EndState"))
                Timber.d(CancelException("EndState"))
                return@launch
            }

            // A null result here, such as when no legacy row matched, is reported as an
            // IOException.
            fetchDownloadEntity(stateInfoGettable.userId, stateInfoGettable.contentsNo, stateInfoGettable.volumeNo)
                ?.let {
                    doOnNext.invoke()
                } ?: doOnError.invoke(IOException("download table not found"))
        }
    }

    override fun cancel() {
        Timber.d("EndState Canceled")
        canceled = true
    }

    // Marks the legacy download row as complete and returns it, or null when no row exists
    private suspend fun fetchDownloadEntity(userId: String, contentsNo: Int, volumeNo: Int) =
        withSafetyIOContext {
            SeriesDatabase.getInstance().run {
                getDownloadStateDao().getDownloadLegacy(
                    userId = userId,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )?.apply {
                    // The status is changed on the fetched object itself, and legacyUpdate then
                    // writes that object back.
                    status = "COMPLETE"
                }?.also {
                    getDownloadStateDao().legacyUpdate(it)
                }
            }
        }
}
