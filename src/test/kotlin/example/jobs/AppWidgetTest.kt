package example.jobs

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.appwidget.WidgetProvider
import com.naver.series.appwidget.WidgetService
import com.naver.series.common.preferences.SeriesPreference
import example.apiserver.ApiServerStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.xmlpull.v1.XmlPullParser

/** Job 24: the home-screen widget lists the user's recent reads, as the app's widget provider and service give them. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class AppWidgetTest {

    @Test
    fun theWidgetListsTheRecentReadsTheAppSynced() {
        val api = ApiServerStandIn.start()
        val prompt = AppStarter.start()
        val main = AppStarter.signIn(prompt, api.store.userId, api.store.password)
        val app = RuntimeEnvironment.getApplication()

        // the user puts the widget on the home screen: the device lists the app's widget from the provider info that
        // its manifest names, and the widget manager asks that provider for the views of its initial layout
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val receiver = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            PackageManager.GET_META_DATA).single().activityInfo
        widgets.addInstalledProvider(providerInfo(receiver))
        val chosen = AppWidgetManager.getInstance(app).installedProviders.single()
        assertEquals(WidgetProvider::class.java.name, chosen.provider.className)
        val widgetId = widgets.createWidget(WidgetProvider::class.java, chosen.initialLayout)
        assertEquals(widgetId, AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, WidgetProvider::class.java)).single())
        // the device opens the provider's configure screen for the placed widget: the user picks the black theme and
        // completes it, which keeps the widget and its theme
        val configure = AppStarter.after(main) { it.startActivity(Intent().setComponent(chosen.configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)) }
        val done = AppStarter.tap(AppStarter.tap(configure, "Black"), "Complete")
        assertTrue(configure.activity.isFinishing && shadowOf(configure.activity).resultCode == Activity.RESULT_OK && done.activity === main.activity)
        assertFalse(SeriesPreference.isAppWidgetThemeWhite())
        // the app syncs the recent reads after sign-in (its sync pauses a while between its steps); the widget asks again
        repeat(10) { if (rows().isEmpty()) Thread.sleep(1_000) }
        // newest first, the hidden one left out, the work updated since the user read it with its badge (the reading
        // record's, and the contents API's that the main screen's recent list stores over it)
        assertEquals(listOf("Iron Orchard / 2 vol", "The Lantern Keeper / 3 ep (new)"), rows())
    }

    /** The provider info that the device's widget service reads from the receiver's meta-data. */
    private fun providerInfo(receiver: ActivityInfo): AppWidgetProviderInfo {
        val xml = receiver.loadXmlMetaData(RuntimeEnvironment.getApplication().packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
        while (xml.next() != XmlPullParser.START_TAG) Unit
        val android = "http://schemas.android.com/apk/res/android"
        return AppWidgetProviderInfo().apply {
            provider = ComponentName(receiver.packageName, receiver.name)
            initialLayout = xml.getAttributeResourceValue(android, "initialLayout", 0)
            configure = ComponentName(receiver.packageName, xml.getAttributeValue(android, "configure"))
        }
    }

    /** The rows of the widget's list, as the home screen binds the app's WidgetService and asks its factory (off the main thread). */
    private fun rows(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WidgetService::class.java)
        val factory = Robolectric.buildService(WidgetService::class.java, intent).create().get().onGetViewFactory(intent)
        val host = Executors.newSingleThreadExecutor()
        val views: List<RemoteViews> = host.submit<List<RemoteViews>> {
            factory.onCreate()
            factory.onDataSetChanged()
            (0 until factory.count).map { factory.getViewAt(it) }
        }.get()
        return views.map { it.apply(app, FrameLayout(app)) }.map { row ->
            val title = row.findViewById<TextView>(R.id.textview_appwidget_item_title)!!
            val badge = if (title.compoundDrawables[0] != null) " (new)" else ""
            "${title.text} / ${row.findViewById<TextView>(R.id.textview_appwidget_caption)!!.text}$badge"
        }
    }
}
