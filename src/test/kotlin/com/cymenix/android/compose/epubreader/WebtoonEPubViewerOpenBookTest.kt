package com.cymenix.android.compose.epubreader

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Opens a book made here through the reader's entry, as the novel viewer does (WebtoonEPubViewer
 * with rememberEPubViewerState and a RandomAccessFile, page layout). Robolectric's WebView runs no
 * script, so the reader page is played by hand: it fetches a chapter, says "ready", answers the
 * load call and reports its page; every other step is the reader's own code.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages keys a new one), so Compose's process-wide main dispatcher is
// fresh: in a shared one an earlier Compose test leaves it waiting on a message Robolectric dropped
// when it reset the looper, and no effect of this test's composition would ever run.
@Config(application = Application::class, instrumentedPackages = ["com.cymenix.android.compose.epubreader"])
class WebtoonEPubViewerOpenBookTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun page(body: String) =
        """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>t</title></head><body>$body</body></html>"""

    private fun book(): File = tmp.newFile("book.epub").also { file ->
        ZipOutputStream(file.outputStream()).use { zip ->
            mapOf(
                "mimetype" to "application/epub+zip",
                "META-INF/container.xml" to """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
                "OEBPS/content.opf" to """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0"><metadata><dc:title xmlns:dc="http://purl.org/dc/elements/1.1/">Book</dc:title></metadata><manifest><item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="c2.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c1"/><itemref idref="c2"/></spine></package>""",
                "OEBPS/c1.xhtml" to page("<p>It was night.</p>"),
                "OEBPS/c2.xhtml" to page("<p>The rain fell.</p>"),
            ).forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
    }

    private fun frames(count: Int = 30) = repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun theBookOpensAndItsFirstPageIsLaidOut() {
        // An activity whose context has a display, as on a device (the reader reads the density from it).
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try {
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        val config = EPubViewerConfig(
            contentsFile = WebtoonEPubContentsFile.JavaRandomAccessFile(RandomAccessFile(book(), "r")),
            layout = WebtoonEPubLayout.PAGE,
        )
        lateinit var state: EPubViewerState
        activity.setContent {
            state = rememberEPubViewerState()
            WebtoonEPubViewer(modifier = Modifier.fillMaxSize(), state = state, config = config)
        }
        frames()

        val webView = webViewIn(activity.window.decorView)
        assertNotNull("the reader's web view is in the layout", webView)
        webView!!
        val web = shadowOf(webView)
        assertEquals("https://appassets.androidplatform.net/reader", web.lastLoadedUrl)
        assertEquals(config.contentsFile.hashCode().toString(), state.contentsKey)
        // The compose layout gives the reader's page its frame. Robolectric's WebView has no engine to
        // take it (WebView.setFrame goes to the engine), so it is handed on as the engine does.
        val frame = webView.parent as View
        assertTrue("the page is laid out", frame.width > 0 && frame.height > 0)
        assertTrue(state.isContentLoaded) // the shared view's mark, until a load starts
        View::class.java.getDeclaredMethod("onSizeChanged", Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(webView, frame.width, frame.height, 0, 0)
        frames(5)
        // The measured web view started the load, which takes the "loaded" mark off the state.
        assertFalse(state.isContentLoaded)

        // The page fetches its chapters from the book the reader opened.
        @Suppress("DEPRECATION")
        val chapter = webView.webViewClient.shouldInterceptRequest(webView, "https://appassets.androidplatform.net/content/OEBPS/c2.xhtml")
        assertTrue(chapter!!.data.reader().readText().contains("The rain fell."))
        // The page itself is the app's asset index.html, served at /reader.
        @Suppress("DEPRECATION")
        val readerPage = webView.webViewClient.shouldInterceptRequest(webView, web.lastLoadedUrl)
        assertTrue(readerPage!!.data.reader().readText().contains("window.Bridge"))

        // The page comes up and says it is ready: the reader sends it the load call, sized to the page laid out.
        webView.webViewClient.onPageFinished(webView, web.lastLoadedUrl)
        val page = web.getJavascriptInterface("AndroidApp")
        val post = page.javaClass.getMethod("postMessage", String::class.java)
        post.invoke(page, """{"event":"ready"}""")
        frames(5)
        val density = activity.resources.displayMetrics.density
        val load = web.lastEvaluatedJavascript
        assertTrue(load, load.startsWith("window.Bridge.load("))
        assertTrue(load, load.contains(""""containerSize":{"width":${(frame.width / density).toInt()},"height":${(frame.height / density).toInt()}}"""))

        // The page answers the load and reports its second page of two: the reader's state follows.
        post.invoke(page, """{"event":"callback","data":{"callbackId":"1","success":true}}""")
        post.invoke(page, """{"event":"move","data":{"cfi":"epubcfi(/6/4!/4/2/1:0)","bookmarkCfis":["epubcfi(/6/4!/4/2/1:0)"],"bookmarks":[[]],"progress":1.0,"page":1,"totalPages":2,"isLastPage":true}}""")
        frames(40)
        assertTrue(state.isContentLoaded)
        assertEquals(1, state.currentPageIndex)
        assertEquals("epubcfi(/6/4!/4/2/1:0)", state.cfi)
        assertTrue(state.isViewerEndEnabled)

        // The page answers the scrap fetch, then the reader asks for the text on screen: the page's
        // JSON string comes back as the text itself, quotes and line break included.
        post.invoke(page, """{"event":"callback","data":{"callbackId":"2","success":true,"result":[]}}""")
        frames(5)
        val text = CoroutineScope(Dispatchers.Unconfined).async { state.getTextInViewport() }
        frames(5)
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("getTextInViewport"))
        post.invoke(page, """{"event":"callback","data":{"callbackId":"3","success":true,"result":"It was \"night\".\nThe rain fell."}}""")
        frames(5)
        assertTrue(text.isCompleted)
        assertEquals("It was \"night\".\nThe rain fell.", runBlocking { text.await() })
        config.contentsFile.streamFile.close()
    }
}
