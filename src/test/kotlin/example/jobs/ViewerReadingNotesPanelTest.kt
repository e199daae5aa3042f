package example.jobs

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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 11 in the novel viewer: the read-mode toolbar's list button opens the reading notes over the viewer's screen. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ViewerReadingNotesPanelTest {

    /** The list button shows the notes pager (memo, scrap and episode tabs) where the settings overlay keeps its list panel. */
    @Test
    fun theToolbarsListButtonOpensTheReadingNotes() {
        val main = EBookViewerTest.main
        val viewer = EBookViewerTest.openNovelVolume(main, 1001, 1)
        assertTrue(viewer.toString(), viewer.activity is NovelViewerActivity)
        val notes = AppStarter.after(viewer) { it.findViewById<View>(R.id.viewer_episode_list)!!.performClick() }
        val panel = (notes.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.layout_setting)!!
            .childFragmentManager.findFragmentById(R.id.layout_viewer_episode_list)
        assertTrue(notes.toString(), panel is ViewerSettingsReadingNotesFragment && panel.requireView().isShown)
        assertTrue(notes.toString(), listOf(R.string.viewer_memo_list, R.string.viewer_scrap_list, R.string.viewer_episode_list)
            .all { AppStarter.shows(notes, notes.activity.getString(it)) })
    }
}
