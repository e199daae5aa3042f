package example.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.feature.main.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 2: signing in from the login prompt through the login SDK (a refused password, an empty id, then the right one). */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class LoginTest {

    @Test
    fun signInFromTheLoginPromptReachesTheMainScreen() {
        val api = ApiServerStandIn.start()
        val member = api.parts.filterIsInstance<MemberRoutes>().single()
        val devices = member.devices.size

        // a wrong password: the login SDK's form stays, with the message of the refusal
        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, "not-the-password")
        assertTrue(screen.toString(), screen.activity is NidLoginActivity && "The id or the password is not correct." in screen.texts)
        // an empty id: the form does not let the login button be used
        screen = AppStarter.after(screen) { type(it, "", api.store.password) }
        assertFalse(screen.activity.findViewById<View>(R.id.loginButton)!!.isEnabled)

        // the right password: the terms are agreed, this device is registered within the limit, the main screen opens
        screen = AppStarter.after(screen) { type(it, api.store.userId, api.store.password); it.findViewById<View>(R.id.loginButton)!!.performClick() }
        assertTrue(screen.toString(), screen.activity is MainActivity)
        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals(devices + 1, member.devices.size)
    }

    private fun type(activity: Activity, id: String, password: String) {
        activity.findViewById<TextView>(R.id.idText)!!.text = id
        activity.findViewById<TextView>(R.id.passwordText)!!.text = password
    }
}
