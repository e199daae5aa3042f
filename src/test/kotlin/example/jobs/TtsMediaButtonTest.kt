package example.jobs

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.media.session.MediaButtonReceiver
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSMediaButtonReceiver
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the media buttons reach the TTS service through its receiver, which lets none through while TTS is stopped. */
@RunWith(RobolectricTestRunner::class)
class TtsMediaButtonTest {

    @Test
    fun mediaButtonsGoToTheTtsReceiverWhichDropsThemWhileTheServiceIsStopped() {
        val context = RuntimeEnvironment.getApplication()
        val press = Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.packageName)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
        // the app's media button receiver, which the service's notification buttons are built on, hands a press to the service
        assertEquals(listOf(NovelViewerTTSMediaButtonReceiver::class.java.name), context.packageManager.queryBroadcastReceivers(press, 0).map { it.activityInfo.name })
        assertEquals(listOf(NovelViewerTTSService::class.java.name), context.packageManager.queryIntentServices(Intent(press), 0).map { it.serviceInfo.name })
        assertNotNull(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
        // with no TTS running, a press starts nothing
        NovelViewerTTSMediaButtonReceiver().onReceive(context, press)
        assertNull(shadowOf(context).nextStartedService)
    }
}
