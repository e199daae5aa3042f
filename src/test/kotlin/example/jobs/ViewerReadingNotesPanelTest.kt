package example.jobs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.fragment.ViewerSettingsReadingNotesFragment
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/** Job 11 in the novel viewer: the read-mode toolbar's list button opens the reading notes over the viewer's screen. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ViewerReadingNotesPanelTest {

    /** The list button shows the notes pager (memo, scrap and episode tabs) where the settings overlay keeps its list panel. */
    @Test
    fun theToolbarsListButtonOpensTheReadingNotes() {
        val main = EBookViewerTest.main
        // as in ViewerTest: the viewer's spinner animates until the volume's file opens
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is NovelViewerActivity) ShadowChoreographer.setPaused(true)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        val viewer = EBookViewerTest.openVolume(main, "NOVEL", 1001, 1)
        assertTrue(viewer.toString(), viewer.activity is NovelViewerActivity)
        val notes = AppStarter.after(viewer) { it.findViewById<View>(R.id.viewer_episode_list)!!.performClick() }
        val panel = (notes.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.layout_setting)!!
            .childFragmentManager.findFragmentById(R.id.layout_viewer_episode_list)
        assertTrue(notes.toString(), panel is ViewerSettingsReadingNotesFragment && panel.requireView().isShown)
        assertTrue(notes.toString(), listOf(R.string.viewer_memo_list, R.string.viewer_scrap_list, R.string.viewer_episode_list)
            .all { AppStarter.shows(notes, notes.activity.getString(it)) })
    }
}
