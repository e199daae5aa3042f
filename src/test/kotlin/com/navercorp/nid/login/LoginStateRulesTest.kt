/*
 * Runs the login SDK's blocking id/password login against NidLoginServerStandIn, installed for
 * each test with one account, series_user with password pw-1234. Setup initializes the SDK's app
 * context and cookie manager before installing the server, and teardown uninstalls it. The tests
 * check that a wrong password is refused while the right one leaves NidLoginManager logged in, and
 * that logout ends the session. They also check that a cookie refresh keeps a live session but
 * ends the login once the server has expired its sessions.
 */
package com.navercorp.nid.login

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import example.nidserver.NidLoginServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login SDK's session rules, against the sign-in server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginStateRulesTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: NidLoginServerStandIn

    @Before
    fun setUp() {
        // The app context and the cookie manager are initialized before any login call runs.
        NidAppContext.init(context)
        NidCookieManager.getInstance().init()
        server = NidLoginServerStandIn.install(mapOf("series_user" to "pw-1234"))
    }

    @After
    fun tearDown() = NidLoginServerStandIn.uninstall()

    /** The SDK's blocking id/password login (getTokenLogin, with session cookies). */
    private fun login(password: String): LoginResult =
        NaverLoginConnection.requestGetTokenLogin(
            context, "series_user", password, null, null, false, true, true,
            NidLoginEntryPoint("test"), null, null,
        )

    @Test
    fun loginSucceedsOnlyWithTheHeldPasswordAndLogoutEndsIt() {
        // The wrong password yields AUTH_FAIL and leaves the SDK logged out.
        val refused = login("wrong")
        assertEquals(LoginResult.LoginResultType.AUTH_FAIL, refused.loginResultCode)
        assertFalse(NidLoginManager.isLoggedIn())

        val accepted = login("pw-1234")
        assertTrue(accepted.isLoginSuccess)
        assertNotNull(accepted.mLoginResultInfo.mResultToken)
        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals("series_user", NidLoginManager.getEffectiveId())

        NidLoginManager.logout(context, null)
        assertFalse(NidLoginManager.isLoggedIn())
    }

    @Test
    fun cookieRefreshKeepsALiveSessionAndLogsOutOneTheServerDropped() {
        assertTrue(login("pw-1234").isLoginSuccess)

        // While the server still holds the session, refresh returns true and the login stays.
        assertTrue(NidLoginManager.refreshCookie(context, 5000))
        assertTrue(NidLoginManager.isLoggedIn())

        // Once the server drops its sessions, the next refresh is expected to end the local login.
        server.expireSessions()
        NidLoginManager.refreshCookie(context, 5000)
        assertFalse(NidLoginManager.isLoggedIn())
        // Without a session there is nothing left to refresh.
        assertFalse(NidLoginManager.refreshCookie(context, 5000))
    }
}
