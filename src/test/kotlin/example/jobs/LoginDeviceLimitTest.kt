package example.jobs

import android.view.View
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.device.ExcessDeviceManageActivity
import com.naver.series.home.EntranceActivity
import com.navercorp.nid.login.NidLoginManager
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

/** Job 2: a user who already uses as many devices as allowed gets the device screen; its logout ends the session. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class LoginDeviceLimitTest {

    @Test
    fun overTheDeviceLimitTheDeviceScreenOpensAndItsLogoutEndsTheSession() {
        val api = ApiServerStandIn.start()
        val member = api.parts.filterIsInstance<MemberRoutes>().single()
        member.deviceLimit = member.devices.size

        var screen = AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        assertTrue(screen.toString(), screen.activity is ExcessDeviceManageActivity && screen.texts.any { member.devices.first().deviceModel in it })
        assertEquals(member.deviceLimit, member.devices.size)

        screen = AppStarter.tap(screen, "Logout")
        assertTrue(screen.toString(), screen.activity is EntranceActivity && screen.activity.findViewById<View>(R.id.layout_login)!!.isShown)
        assertFalse(NidLoginManager.isLoggedIn())
    }
}
