package example.jobs

import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.feature.ticket.TicketActivity
import com.naver.series.my.setting.SettingActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import example.apiserver.ApiServerStandIn
import example.apiserver.BenefitRoutes
import example.jobs.LibrarySemantics.text
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * Job 22: my page (signed in) shows the stand-in's cookie balance, the cookie oven's entry and, from its ticket history row, the user's tickets;
 * from its settings row, the notification (alert on mobile data), viewer (status bar), download storage (the SD card,
 * refused while the card is out) and theme (dark) settings change and are what the settings show again after the app is
 * started anew.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class, SdCardSlot::class], instrumentedPackages = ["com.naver.series.keybox"])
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

    /** The device's SD card, taken out (not mounted), beside its shared storage on the internal memory (AppStarter); the app's directory on the card. */
    private fun sdCard(): File {
        val app = RuntimeEnvironment.getApplication()
        val card = File(RuntimeEnvironment.getTempDirectory().create("sdcard").toFile(), "Android/data/${app.packageName}")
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_REMOVED)
        ShadowStatFs.registerStats(card, 1 shl 20, 1 shl 19, 1 shl 19)
        SdCardSlot.card = card
        return card
    }

    @Test
    fun myPageShowsCookiesAndTicketsAndSettingsOutliveARestart() {
        val api = ApiServerStandIn.start()
        val my = myPage()
        val context = RuntimeEnvironment.getApplication()
        assertTrue(my.toString(), context.getString(R.string.my_pass_count, api.store.cookies.toString()) in AppStarter.nodes().map(::text))
        // the cookie oven's entry in the toolbar, which the oven's setup shows (the oven, or its free-cookie tooltip)
        val oven = listOf(R.string.gnb_toolbar_cookie_oven_content_description, R.string.free_cookie).map(context::getString)
        assertTrue(AppStarter.nodes().map(LibrarySemantics::description).any { it in oven })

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
        val labels = listOf(R.string.setting_alarm, R.string.setting_app_info, R.string.setting_bug_report, R.string.setting_device_management)
        assertTrue(settings.toString(), labels.all { AppStarter.shows(settings, context.getString(it)) })
        val dataAlert = settings.activity.findViewById<CompoundButton>(R.id.checkbox_setting_using_data)!!
        val statusBar = settings.activity.findViewById<CompoundButton>(R.id.checkbox_show_viewer_statusbar)!!
        val before = dataAlert.isChecked to statusBar.isChecked
        settings = AppStarter.after(settings) { press(dataAlert); press(statusBar) }
        // the download storage: the SD card, picked in the storage dialog; refused while the card is out
        val card = sdCard()
        settings = AppStarter.tap(settings, context.getString(R.string.setting_download_path))
        val storages = ShadowDialog.getLatestDialog() as AlertDialog
        val sdCardRow = { storages.findViewById<RecyclerView>(R.id.recyclerview)!!.getChildAt(1) }
        settings = AppStarter.after(settings) { sdCardRow().performClick() }
        assertEquals(DownloadStorage.DEVICE, DownloadStoragePreference.getStorage(context))
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED)
        settings = AppStarter.after(settings) { sdCardRow().performClick() }
        settings = AppStarter.after(settings) { storages.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        val sdCardPath = context.getString(R.string.setting_download_path_desc, context.getString(R.string.storage_sdcard))
        assertTrue(settings.toString(), AppStarter.shows(settings, sdCardPath))

        // the theme: dark, picked on the screen style page the settings open (the app's screens are then made anew)
        val style = AppStarter.tap(settings, context.getString(R.string.setting_screen_style))
        AppStarter.after(style) { it.findViewById<View>(R.id.layout_dark)!!.performClick() }

        // the app started anew (signed in, it opens the main screen): the settings show the changed values
        settings = myPage().let { AppStarter.tap(it, it.activity.getString(R.string.my_toolbar_setting)) }
        val after = settings.activity.findViewById<CompoundButton>(R.id.checkbox_setting_using_data)!!.isChecked to
            settings.activity.findViewById<CompoundButton>(R.id.checkbox_show_viewer_statusbar)!!.isChecked
        assertEquals(!before.first to !before.second, after)
        assertTrue(settings.toString(), AppStarter.shows(settings, context.getString(R.string.setting_screen_style_dark)) && AppStarter.shows(settings, sdCardPath))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // kept in the app's own preferences file
        assertEquals(after.first, context.getSharedPreferences("series_android", Context.MODE_PRIVATE).getBoolean("using_data_network", true))
    }
}

/** A device's SD card slot: the app's files directory on the card when one is in ([card]), after the one on the shared storage (Robolectric's contexts give only that). */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class SdCardSlot : ShadowContextImpl() {

    @Implementation
    override fun getExternalFilesDirs(type: String?): Array<File?> =
        arrayOf(getExternalFilesDir(type)) + listOfNotNull(card?.let { File(it, "files").apply { mkdirs() } })

    companion object {
        /** The app's directory on the card in the slot, or null. */
        var card: File? = null
    }
}
