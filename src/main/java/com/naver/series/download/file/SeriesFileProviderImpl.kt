/*
 * Maps the SeriesFileProvider locations onto app-private storage. Two named directories come from
 * Context.getDir, which creates them if they are absent, and the third is the files directory. A
 * stored file name picks one entry out of the model directory.
 */
package com.naver.series.download.file

import android.content.Context
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.common.SeriesFileProvider
import java.io.File
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SeriesFileProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preference: DefaultSharedPreference
) : SeriesFileProvider {

    override fun getCacheDir(): File = context.getDir("novel_viewer_tts_model", Context.MODE_PRIVATE)

    override fun getDownloadDir(): File = context.filesDir

    // Looks up the file in the model directory whose name matches the stored preference value
    override fun getTempDir(): File? {
        val fileList = getCacheDir().listFiles()
        // The name comparison ignores case. The result is null when listFiles returns null or when
        // no entry matches.
        return fileList?.find { it.name.equals(preference.getWebtoonTtsModelFileName(), true) }
    }

    override val filesDir2: File get() = context.getDir("novel_viewer_tts_dictionary", Context.MODE_PRIVATE)

    companion object
}
