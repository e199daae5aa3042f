package example.start

import com.naver.series.SeriesApplication
import android.view.View
import com.naver.series.R
import com.naver.series.feature.main.MainActivity
import com.naver.series.home.EntranceActivity
import com.navercorp.nid.login.normal.NidLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class AppStartTest {
    @Test
    fun launcherReachesTheLoginPromptOrTheMainScreenWithTheServersTabs() {
        val screen = AppStarter.start()
        when (val activity = screen.activity) {
            is MainActivity -> assertTrue(screen.toString(), "Ranking" in screen.texts)
            // the launcher screen is the login prompt while no one is signed in: its login button shows
            is EntranceActivity -> assertTrue(screen.toString(), activity.findViewById<View>(R.id.layout_login_container).isShown)
            is NidLoginActivity -> Unit
            else -> throw AssertionError("reached $screen")
        }
    }
}
