package example.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.auth.terms.TermsAgreementActivity
import com.naver.series.domain.model.auth.Terms
import com.naver.series.feature.main.MainActivity
import com.naver.series.home.EntranceActivity
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.normal.NidLoginActivity
import example.apiserver.ApiServerStandIn
import example.apiserver.MemberRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 2: signing in from the login prompt through the login SDK (a refused password, an empty id, then the right one
 * of a user who agrees to the terms on the terms page), and logging out from the settings.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class LoginTest {

    @Test
    fun signInFromTheLoginPromptAndAgreeingToTheTermsReachesTheMainScreenAndTheSettingsLogOut() {
        val api = ApiServerStandIn.start()
        val member = api.parts.filterIsInstance<MemberRoutes>().single()
        val devices = member.devices.size

        // a wrong password: the login SDK's form stays, with the message of the refusal
        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, "not-the-password")
        assertTrue(screen.toString(), screen.activity is NidLoginActivity && "The id or the password is not correct." in screen.texts)
        // turning the device: the form comes back in the new screen
        screen = AppStarter.after(screen) { it.recreate() }
        assertTrue(screen.toString(), screen.activity is NidLoginActivity && screen.activity.findViewById<View>(R.id.idText) != null)
        // an empty id: the form does not let the login button be used
        screen = AppStarter.after(screen) { type(it, "", api.store.password) }
        assertFalse(screen.activity.findViewById<View>(R.id.loginButton)!!.isEnabled)

        // the right password of a user who has not agreed to the terms yet: the member server's terms page opens
        member.agreedTerms = false
        screen = AppStarter.after(screen) { type(it, api.store.userId, api.store.password); it.findViewById<View>(R.id.loginButton)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is TermsAgreementActivity)
        val page = screen.activity.findViewById<WebView>(R.id.agreement_webview)!!
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("${api.baseUrl}terms/term"))
        // the page's link to an identity check app opens that app as a browser's link would
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link("intent://verify#Intent;scheme=passauth;package=com.example.pass;end"))
        val verify = shadowOf(screen.activity).nextStartedActivity
        assertTrue(verify.toString(), verify.`package` == "com.example.pass" && verify.hasCategory(Intent.CATEGORY_BROWSABLE))

        // agreeing: the page records it and sends the app to its success link; this device is registered within the
        // limit, the main screen opens
        member.agreedTerms = true
        screen = AppStarter.after(screen) { shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link(Terms.TERMS_OF_USE.successCallback)) }
        assertTrue(screen.toString(), screen.activity is MainActivity)
        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals(devices + 1, member.devices.size)

        // logging out from my page's settings: the login SDK's account screen, its menu's "Log out", then OK
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.btn_my)!!.performClick() }
        screen = AppStarter.tap(screen, "Settings")
        screen = AppStarter.tap(screen, "Login")
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.buttonLayout)!!.performClick() }
        screen = AppStarter.after(screen) {
            val menu = shadowOf(it.application).latestPopupWindow.contentView as ViewGroup
            menu.children.first { item -> (item as TextView).text == "Log out" }.performClick()
        }
        assertEquals("Log out of this account?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.description)!!.text.toString())
        screen = AppStarter.after(screen) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // the app's own logout goes on off the main thread (its unsent logs are sent first) and opens the entrance when
        // it ends, which on a busy machine comes after a quiet while
        repeat(10) { if (screen.activity !is EntranceActivity) screen = AppStarter.after(screen) {} }
        assertTrue(screen.toString(), screen.activity is EntranceActivity && screen.activity.findViewById<View>(R.id.layout_login)!!.isShown)
        assertFalse(NidLoginManager.isLoggedIn())
    }

    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun type(activity: Activity, id: String, password: String) {
        activity.findViewById<TextView>(R.id.idText)!!.text = id
        activity.findViewById<TextView>(R.id.passwordText)!!.text = password
    }
}
