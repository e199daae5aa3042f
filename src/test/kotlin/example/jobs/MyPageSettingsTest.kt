package example.jobs

import android.content.Context
import android.widget.CompoundButton
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.my.setting.SettingActivity
import com.naver.series.feature.ticket.TicketActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import example.apiserver.ApiServerStandIn
import example.apiserver.BenefitRoutes
import example.jobs.LibrarySemantics.text
import example.start.AppStarter
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 22: my page (signed in) shows the stand-in's cookie balance and, from its ticket history row, the user's tickets;
 * from its settings row, the notification (alert on mobile data) and viewer (status bar) settings change and are what
 * the settings show again after the app is started anew.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class MyPageSettingsTest {

    /** My page, opened from the main screen as its toolbar's my button opens it. */
    private fun myPage(): AppStarter.Screen =
        AppStarter.after(AppStarter.signedIn()) { Navigator().startActivity(it, IntentProvider.UniqueName.MY) }

    private fun press(checkBox: CompoundButton) {
        // a finger on the box: the settings take only changes the user makes by touch
        checkBox.isPressed = true
        checkBox.performClick()
        checkBox.isPressed = false
    }

    @Test
    fun myPageShowsCookiesAndTicketsAndSettingsOutliveARestart() {
        val api = ApiServerStandIn.start()
        val my = myPage()
        val context = RuntimeEnvironment.getApplication()
        assertTrue(my.toString(), context.getString(R.string.my_pass_count, api.store.cookies.toString()) in AppStarter.nodes().map(::text))

        val tickets = AppStarter.tap(my, my.activity.getString(R.string.my_menu_ticket_charge_history))
        assertTrue(tickets.toString(), tickets.activity is TicketActivity)
        val now = System.currentTimeMillis()
        val held = api.parts.filterIsInstance<BenefitRoutes>().single().tickets.filterValues { history -> history.sumOf { it.usable(now) } > 0 }
        val titles = held.keys.map { no -> api.store.works.first { it.contentsNo == no }.title }
        assertTrue(titles.toString(), titles.size >= 2)
        assertTrue(tickets.toString(), tickets.texts.containsAll(titles))
        tickets.activity.finish()

        var settings = AppStarter.tap(my, my.activity.getString(R.string.my_toolbar_setting))
        assertTrue(settings.toString(), settings.activity is SettingActivity)
        val dataAlert = settings.activity.findViewById<CompoundButton>(R.id.checkbox_setting_using_data)!!
        val statusBar = settings.activity.findViewById<CompoundButton>(R.id.checkbox_show_viewer_statusbar)!!
        val before = dataAlert.isChecked to statusBar.isChecked
        settings = AppStarter.after(settings) { press(dataAlert); press(statusBar) }

        // the app started anew (signed in, it opens the main screen): the settings show the changed values
        settings = myPage().let { AppStarter.tap(it, it.activity.getString(R.string.my_toolbar_setting)) }
        val after = settings.activity.findViewById<CompoundButton>(R.id.checkbox_setting_using_data)!!.isChecked to
            settings.activity.findViewById<CompoundButton>(R.id.checkbox_show_viewer_statusbar)!!.isChecked
        assertEquals(!before.first to !before.second, after)
        // kept in the app's own preferences file
        assertEquals(after.first, context.getSharedPreferences("series_android", Context.MODE_PRIVATE).getBoolean("using_data_network", true))
    }
}
