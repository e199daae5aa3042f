package com.cymenix.android.compose.epubreader.epubparser.processor

import android.util.Log
import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor
import org.jsoup.nodes.Document

/**
 * OPF 파일을 찾습니다.
 *
 * @param decompressor ePub의 압축 해제 파일.
 * @param containerFilePath container.xml 파일의 경로.
 */
internal class OPFFileFinder(decompressor: Decompressor,
                             private val containerFilePath: String
) : FileFinderInDecompressed(decompressor){

    private fun getRootFilePath(containerXMLDocument: Document): String {
        // Only the first rootfile counts. A rootfile without full-path gives jsoup's empty
        // attribute value, not an exception.
        val elements = containerXMLDocument.getElementsByTag("rootfile")
        return elements
            .firstOrNull()
            ?.attr("full-path")
            ?: throw IllegalStateException("No <rootfile> tag in container.xml")
    }

    /**
     * OPF 파일의 경로를 반환 합니다.
     *
     * @return OPF 파일의 경로.
     */
    fun findOpfFilePath(): String {
        // Any failure, including a missing container.xml or missing rootfile, falls back to the
        // first .opf file found, or to an empty string if there is none.
        return try {
            getRootFilePath(
                XMLDocumentMaker.makeDocument(
                decompressor.openStream(containerFilePath)))
        } catch (e: Exception) {
            Log.e(OPFFileFinder::class.java.simpleName, e.stackTraceToString())
            findFileByExtension("opf")
        }
    }

    /**
     * An empty companion object lets extension functions be declared on it.
     */
    companion object
}
