package example.jobs

import android.view.View
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.fragment.NovelViewerOnboardingDialogFragment
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 7: a volume the novel viewer opens shows the viewer's onboarding until the user has closed it once. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ViewerOnboardingTest {

    /** The set-up's opened volume (LoadContent; the licence stand-in refuses a real one) shows the onboarding; closed, it stays away. */
    @Test
    fun anOpenedVolumeShowsTheOnboardingUntilItIsClosed() {
        val main = EBookViewerTest.main
        val viewer = EBookViewerTest.openNovelVolume(main, 1001, 1)
        assertTrue(viewer.toString(), viewer.activity is NovelViewerActivity)
        val activity = viewer.activity as NovelViewerActivity
        var shown = AppStarter.after(viewer) { activity.showViewerAt(1001, 1, null, playTTS = false, playPromptMode = false) }
        val onboarding = activity.supportFragmentManager.findFragmentByTag("NovelViewerOnboardingFragment")
        assertTrue(shown.toString(), onboarding is NovelViewerOnboardingDialogFragment && activity.settingsViewModelOf().showingStateFlow.value)
        shown = AppStarter.after(shown) { onboarding!!.requireView().findViewById<View>(R.id.btn_close)!!.performClick() }
        assertFalse(activity.settingsViewModelOf().showingStateFlow.value || activity.settingsViewModelOf().isShowingOnboarding())
        AppStarter.after(shown) { activity.showViewerAt(1001, 1, null, playTTS = false, playPromptMode = false) }
        assertNull(activity.supportFragmentManager.findFragmentByTag("NovelViewerOnboardingFragment"))
    }
}
