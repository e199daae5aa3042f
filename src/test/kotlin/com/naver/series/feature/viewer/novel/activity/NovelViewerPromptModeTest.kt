package com.naver.series.feature.viewer.novel.activity

import android.view.View
import android.view.WindowManager
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInPromptModeFragment
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel.ViewerCommand
import example.jobs.EBookViewerTest
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Auto read (prompt mode) in the novel viewer, opened from the app's start (its file is not downloaded meanwhile). */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class NovelViewerPromptModeTest {

    /**
     * Auto read lays its settings over the viewer and sends the reader its commands; the speed of a session goes to
     * the reader when it starts and when it changes, and is kept; closing it stops the reader and takes the settings away.
     */
    @Test
    fun autoReadShowsItsSettingsAndSendsTheReaderItsCommandsAndSpeed() {
        val main = EBookViewerTest.main
        val viewer = EBookViewerTest.openNovelVolume(main, 1001, 1)
        val activity = viewer.activity as NovelViewerActivity
        val prompt = activity.getPromptViewModel()
        val commands = { commandsOf(activity.getNovelViewerViewModel()) }
        val speed = activity.settingsViewModelOf().selectedSettingsFlow.value!!.promptSpeed
        fun promptSettings() = activity.supportFragmentManager.findFragmentByTag("promptModeSettings")
        fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

        AppStarter.after(viewer) { prompt.play() }
        assertTrue(promptSettings().toString(), promptSettings() is NovelViewerSettingsInPromptModeFragment)
        assertEquals(listOf(ViewerCommand.PlayPrompt(null)), commands())
        // the reader reads: the session's speed goes to it, the screen is kept on
        AppStarter.after(viewer) { prompt.setPlaying() }
        assertEquals(listOf(ViewerCommand.SetAutoReadSpeed(NovelViewerViewModel.speedToRate(speed))), commands())
        assertTrue(keptOn())
        AppStarter.after(viewer) { prompt.setTtsSpeed(NovelViewerTTSSpeed(1.5f)) }
        assertEquals(listOf(ViewerCommand.SetAutoReadSpeed(525)), commands())
        assertEquals(NovelViewerTTSSpeed(1.5f), activity.settingsViewModelOf().selectedSettingsFlow.value!!.promptSpeed)

        AppStarter.after(viewer) { promptSettings()!!.requireView().findViewById<View>(R.id.close)!!.performClick() }
        assertEquals(listOf(ViewerCommand.StopAutoRead), commands())
        assertNull(promptSettings())
        assertFalse(keptOn())
        // a new session sends its speed again
        AppStarter.after(viewer) { prompt.play() }
        AppStarter.after(viewer) { prompt.setPlaying() }
        assertEquals(listOf(ViewerCommand.PlayPrompt(null), ViewerCommand.SetAutoReadSpeed(525)), commands())
    }

    /** The auto-read commands queued for the reader (which is not shown until the file opens). */
    private fun commandsOf(vm: NovelViewerViewModel): List<Any> =
        generateSequence { vm.effectChannel.tryReceive().getOrNull() }.filter {
            it is ViewerCommand.PlayPrompt || it is ViewerCommand.SetAutoReadSpeed || it is ViewerCommand.StopAutoRead
        }.toList()
}
