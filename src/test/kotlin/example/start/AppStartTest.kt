package example.start

import com.naver.series.feature.main.MainActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherReachesTheLoginPromptOrTheMainScreenWithTheServersTabs() {
        val screen = AppStarter.start()
        when (screen.activity) {
            is MainActivity -> assertTrue(screen.toString(), "Ranking" in screen.texts)
            is NidLoginActivity -> Unit
            else -> throw AssertionError("reached $screen")
        }
    }
}
