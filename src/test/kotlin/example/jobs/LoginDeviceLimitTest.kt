package example.jobs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.device.ExcessDeviceManageActivity
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.feature.main.MainActivity
import com.naver.series.home.EntranceActivity
import com.navercorp.nid.login.NidLoginManager
import example.apiserver.ApiServerStandIn
import example.apiserver.MemberRoutes
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.DeviceCookieManager
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 2: a user who already uses as many devices as allowed gets the device screen; its logout ends the session,
 * and signing in again (the login SDK lists the id used before) runs the terms and device checks again: releasing
 * a device on the device screen frees its place for this one, and the sign-in goes on.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class, DeviceCookieManager::class], instrumentedPackages = ["com.naver.series.keybox"])
class LoginDeviceLimitTest {

    @Test
    fun overTheDeviceLimitTheDeviceScreenOpensItsLogoutEndsTheSessionAndSigningInAgainWorks() {
        val api = ApiServerStandIn.start()
        val member = api.parts.filterIsInstance<MemberRoutes>().single()
        member.deviceLimit = member.devices.size

        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        assertTrue(screen.toString(), screen.activity is ExcessDeviceManageActivity && screen.texts.any { member.devices.first().deviceModel in it })
        assertEquals(member.deviceLimit, member.devices.size)

        screen = AppStarter.tap(screen, "Logout")
        assertTrue(screen.toString(), screen.activity is EntranceActivity && screen.activity.findViewById<View>(R.id.layout_login)!!.isShown)
        assertFalse(NidLoginManager.isLoggedIn())

        // signing in again from the login prompt reaches the device screen again; releasing the other device there
        // frees its place, this one is registered and the sign-in goes on
        screen = AppStarter.after(screen) { it.findViewById<View>(R.id.layout_login)!!.performClick() }
        screen = AppStarter.after(screen) {
            ((it as FragmentActivity).supportFragmentManager.findFragmentByTag("SOCIAL_PRIVACY") as DialogFragment)
                .requireDialog().findViewById<View>(R.id.btn_agreement)!!.performClick()
        }
        screen = AppStarter.tap(screen, api.store.userId)
        assertTrue(screen.toString(), screen.activity is ExcessDeviceManageActivity)
        val other = member.devices.single()
        // a device that holds a push token registers it once its place is freed
        SeriesPreference.setRegisteredPushToken("device-push-token")
        screen = AppStarter.tap(screen, "Remove")
        assertTrue(screen.toString(), screen.activity is MainActivity && NidLoginManager.isLoggedIn())
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("POST /push") })
        assertTrue(member.devices.toString(), member.devices.size == 1 && member.devices.none { it.deviceId == other.deviceId })
    }
}
