package com.naver.epub3.view

import android.os.Looper
import com.naver.epub3.api.EPub3PageMove
import com.naver.epub3.api.HrefFromTocView
import com.naver.epub3.api.callback.EPub3ViewerListener
import com.naver.epub3.repository.EPub3Navigator
import com.naver.epub3.view.touch.TapUpEventManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EPub3WebViewBridgeFactoryImplTest {

    /** A bridge built by the factory hands a tap from the page to the factory's tap manager, which turns the page. */
    @Test
    fun bridgeFromTheFactoryTurnsThePageOnATap() {
        val moves = mutableListOf<String>()
        val pageMove = object : EPub3PageMove {
            override fun canMoveNext() = moves.add("next")
            override fun canMovePrevious() = moves.add("previous")
        }
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EPub3ViewerListener::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as EPub3ViewerListener
        val factory = EPub3WebViewBridgeFactoryImpl(RuntimeEnvironment.getApplication(), EPub3Navigator(), listener,
            TapUpEventManager(listener, pageMove), HrefFromTocView())

        // a book without a package is laid out fixed, where a tap at the left edge turns to the next page
        factory.createBridge(null).notifyShowViewerMenu(0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("next"), moves)
    }
}
