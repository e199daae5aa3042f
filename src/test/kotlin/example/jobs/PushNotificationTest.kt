package example.jobs

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.feature.savednotification.SavedNotificationActivity
import com.naver.series.notification.FCMService
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import java.util.concurrent.Executors
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock

/** Job 23: push messages reach the app's FCMService, show their notification and are kept in the inbox. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class PushNotificationTest {

    @Test
    fun pushesShowTheirNotificationAndTheInboxListsThemUntilTheyAreNinetyDaysOld() {
        val api = ApiServerStandIn.start()
        val main = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        // the app asks the messaging library for no push token: it signs in without one and registers none
        assertNull(SeriesPreference.pushToken)
        // Any request whose text contains "push" fails this check, and the request list is printed
        // as the message.
        assertTrue(api.requests.toString(), api.requests.none { "push" in it })

        // the messaging library hands messages to the app's service that takes its MESSAGING_EVENT
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to the app's own package. A missing match makes found null,
        // so the next assertion fails instead of throwing.
        val found = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(FCMService::class.java.name, found?.serviceInfo?.name)
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // Every call fills one JSON template, and only title, userId, history and targetKey vary.
        // The message text is always the title plus " today".
        fun push(title: String, userId: String, history: Boolean, targetKey: String = "1001") = service.onMessageReceived(RemoteMessage(mapOf("content" to
            """{"title":"$title","message":"$title today","targetType":"CONTENTS","targetKey":"$targetKey","serviceType":"NOVEL","userId":"$userId","history":$history,"advertise":false}""")))
        push("The Lantern Keeper ep 12 is out", api.store.userId, history = true)
        push("Salt and Silk is free", api.store.userId, history = true, targetKey = "1002")
        push("For another reader", "reader02", history = true)
        push("Flash sale", api.store.userId, history = false)
        // Unparsable content must not throw, and it adds no notification or row to the counts
        // checked below.
        service.onMessageReceived(RemoteMessage(mapOf("content" to "{not a payload")))

        val notificationManager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // "android.title" is the key Notification uses for a notification's title extra.
        val shown = shadowOf(notificationManager).allNotifications.map { it.extras.getString("android.title") }
        // containsAll is used rather than equality, so notifications from elsewhere in the app do
        // not break the check.
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lantern Keeper ep 12 is out", "Salt and Silk is free", "Flash sale")))
        // the other reader's push is not shown but saved under their id; the one without history is not saved
        assertFalse(shown.toString(), "For another reader" in shown)
        // 3 = the two own pushes with history true, plus the other reader's push with history
        // true. "Flash sale" has history false and is not saved.
        awaitRows(3)

        val inbox = AppStarter.after(main) { it.findViewById<View>(R.id.btn_notification)!!.performClick() }
        assertTrue(inbox.toString(), inbox.activity is SavedNotificationActivity)
        // the inbox's header takes the top of a phone's screen: the user scrolls its list down to the last row
        val scrolled = AppStarter.after(inbox) { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.recyclerview_saved_notification)!!
            // Scrolling to the last index forces rows below the header to be laid out. Their texts
            // are merged with the first screen's texts on the next line.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
        }
        val listed = inbox.texts + scrolled.texts
        assertTrue("$inbox\n$scrolled", listed.containsAll(listOf("The Lantern Keeper ep 12 is out", "Salt and Silk is free")))
        assertFalse("$inbox\n$scrolled", listed.any { it == "Flash sale" || it == "For another reader" })

        // ninety-one days later the inbox no longer lists them, and leaving it deletes them
        ShadowSystemClock.advanceBy(Duration.ofDays(91))
        // Finishing the scrolled inbox before reopening it makes the new inbox read its rows after
        // the clock jump.
        val later = AppStarter.after(scrolled) { it.finish() }
        val again = AppStarter.after(later) { it.findViewById<View>(R.id.btn_notification)!!.performClick() }
        assertFalse(again.toString(), again.texts.any { it.startsWith("The Lantern Keeper") })
        AppStarter.after(again) { it.finish() }
        // The count covers the whole table, so 0 means the other reader's row is gone too.
        awaitRows(0)
    }

    private fun awaitRows(count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        // Starting at -1 makes the loop run at least once, even when count is 0.
        var rows = -1
        while (rows != count && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            // Each pass runs the count on a new single-thread executor and blocks on get() for the
            // result.
            rows = Executors.newSingleThreadExecutor().submit<Int> {
                SeriesDatabase.getInstance().openHelper.readableDatabase.query("SELECT COUNT(*) FROM SavedNotificationData").use { it.moveToFirst(); it.getInt(0) }
            }.get()
        }
        // If the ten-second deadline passed first, this fails and reports the last count read.
        assertEquals(count, rows)
    }
}
