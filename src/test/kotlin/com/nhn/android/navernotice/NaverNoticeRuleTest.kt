package com.nhn.android.navernotice

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Which notice of the list the notice server sends becomes a popup: one that fits this device's
 * OS version and was not confirmed before; once confirmed it is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class NaverNoticeRuleTest {

    private lateinit var server: HttpServer
    private val queries = mutableListOf<String>()

    private val notices = """
        <notices>
          <notice><seq>11</seq><type>1</type><title>Maintenance</title><content>Service stops at 2.</content><osVersion>ALL</osVersion></notice>
          <notice><seq>12</seq><type>1</type><title>Old devices</title><content>For 4.4 only.</content><osVersion>4.4</osVersion></notice>
        </notices>
    """.trimIndent()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/notice/list.naver") { exchange ->
            synchronized(queries) { queries += exchange.requestURI.query }
            val body = notices.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("navernotice.host", "http://localhost:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("navernotice.host")
    }

    /** Requests the list as the app does and waits until the manager reports it is done or shows a popup. */
    private fun request(activity: Activity, shownBefore: AlertDialog?): Int {
        var completed = 0
        val manager = NaverNoticeManager.getInstance()
        manager.setCompletedNaverNoticeHandler { completed++ }
        assertTrue(manager.requestNaverNotice(activity))
        val deadline = System.currentTimeMillis() + 10_000
        while (completed == 0 && ShadowAlertDialog.getLatestAlertDialog() === shownBefore &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return completed
    }

    @Test
    fun showsUnconfirmedMatchingNoticeOnceOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NaverNoticeManager.getInstance().init(NaverNoticeManager.SERVER_TYPE_REAL, "naverbooks", "ua", "client://books")

        assertEquals(0, request(activity, null))
        val popup = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Maintenance", shadowOf(popup).title.toString())

        // OK confirms it; the notice for another OS version is never shown, so the round ends.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, request(activity, popup))
        assertSame(popup, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, queries.size)
        assertTrue(queries.all { it.startsWith("os=android&app=naverbooks&ver=3.0") })
    }
}
