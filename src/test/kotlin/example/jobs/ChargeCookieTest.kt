package example.jobs

import android.widget.TextView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.cookie.charge.CookieChargeActivity
import com.naver.series.navigator.IntentProvider
import example.apiserver.ApiServerStandIn
import example.start.AppStarter
import example.start.AppStartRunner
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 14: the charge screen (opened as My page and the purchase screens open it, through the app's navigator)
 * lists the cookie packages on sale; paying goes through the app store's billing, which is not available here:
 * the app tells so in a dialog, and no charge is paid and no cookie is added.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class ChargeCookieTest {
    @Test
    fun theChargeScreenListsThePackagesAndAnUnpaidChargeAddsNoCookies() {
        val api = ApiServerStandIn.start()
        var screen = AppStarter.open(AppStarter.signedIn(), IntentProvider.UniqueName.COOKIE_CHARGE)
        val cookies = api.store.cookies
        assertTrue(screen.toString(), screen.activity is CookieChargeActivity)
        listOf("10 cookies", "30 cookies", "50 cookies", "100 cookies").forEach { assertTrue(screen.toString(), AppStarter.shows(screen, it)) }
        // the 30 cookies package's pay button: the app store's billing is unavailable here
        screen = AppStarter.tap(screen, "3,000 won")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(screen.activity.getString(R.string.google_billing_error_google_related_error),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(cookies, api.store.cookies)
        assertTrue(screen.toString(), AppStarter.shows(screen, "$cookies"))
        assertTrue(api.requests.toString(), api.requests.none { it.contains("passes/payment") })
    }
}
