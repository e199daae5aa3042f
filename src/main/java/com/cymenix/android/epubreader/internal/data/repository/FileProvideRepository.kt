/*
 * Routes reader load requests to three injected providers: the EPUB content file goes to the
 * content provider wrapped in a zip entry reader, the font file path to the font provider, and an
 * external reader path or URL to the reader provider. Each method forwards one value, and this
 * class neither stores state nor needs calls in any order.
 */
package com.cymenix.android.epubreader.internal.data.repository

import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.internal.core.file.processor.decompressor.EPub3ZipFileReader
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.FontFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ReaderFileProvider

internal class FileProvideRepository(
    private val readerFileProvider: ReaderFileProvider,
    private val contentFileProvider: ContentFileProvider,
    private val fontFileProvider: FontFileProvider,
) {
    fun provideContentFile(loadFile: EPubReaderLoadFile){
        // A new EPub3ZipFileReader is built on every call, so each load hands the content provider
        // a reader for that file alone.
        contentFileProvider.setEPubEntryFileReader(EPub3ZipFileReader(loadFile))
    }
    fun provideFontFile(filePath: String){
        fontFileProvider.setFilePath(filePath)
    }
    fun setExternalReaderFile(filePath: String){
        readerFileProvider.setExternalFilePath(filePath)
    }
    fun setExternalReaderUrl(url: String){
        readerFileProvider.setExternalUrl(url)
    }
}
