package example.jobs

import android.view.View
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import co.vellezo.offerwall.ui.activity.OfwListActivity
import com.naver.gfpsdk.standin.AdServerStandIn
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.navigator.IntentProvider
import com.naver.series.reward.RewardActivity
import com.navercorp.nid.login.NidLoginManager
import example.apiserver.ApiServerStandIn
import example.apiserver.BenefitRoutes
import example.ofwservice.OfwServiceStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 18: the offerwall, started by the app's cookie-oven link, lists the offers of the offerwall service; taking part
 * in one sends the user's participation and opens its landing page in the browser; the reward page shows its intro and
 * usage guide, and its ad mission asks the ad server for a rewarded ad, which has none to give (no fill).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class RewardOfferwallTest {
    @Test
    fun offerwallListsTheServicesOffersAndTheRewardPagesAdMissionTellsThereIsNoAd() {
        val api = ApiServerStandIn.start()
        AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        val offerwall = AppStarter.start("naverbooks://cookieOven")
        assertTrue(offerwall.toString(), offerwall.activity is OfwListActivity)
        assertTrue(OfwServiceStandIn.requests.toString(), "GET /list/ads" in OfwServiceStandIn.requests)
        // every offer the service holds is listed with its title; the reward placeholders are filled with the offer's reward
        assertTrue(offerwall.toString(), listOf("Install the reading app", "Watch the new series trailer", "Join the weekly quiz").all { it in offerwall.texts })
        assertTrue(offerwall.toString(), offerwall.texts.any { it.startsWith("Get ") && "30" in it && "{" !in it })
        // a tapped offer's detail (laid out for the activity's display width) shows the service's offer and its call to action
        val detail = AppStarter.tap(offerwall, "Install the reading app")
        assertTrue(detail.toString(), detail.activity is OfwDetailActivity && "Install the reading app" in detail.texts && "Take part" in detail.texts)
        assertTrue(OfwServiceStandIn.requests.toString(), "GET /logic/ads/101" in OfwServiceStandIn.requests)
        // taking part sends the signed-in user's participation (the sign-in handed the user's id number to the SDK);
        // the service's landing page, keyed to that user, opens outside the app (in the device's browser); the button
        // lies under its "Take part" label
        AppStarter.after(detail) { it.findViewById<View>(co.vellezo.R.id.btn_call_to_action)!!.performClick() }
        assertTrue(OfwServiceStandIn.requests.toString(), "GET /logic/ads/101/participate" in OfwServiceStandIn.requests)
        val landing = AppStarter.openedOutside.singleOrNull()?.data
        assertEquals(landing.toString(), "ck-101-__idno__${NidLoginManager.getIdNo()}", landing?.getQueryParameter("click_key"))
        AppStarter.after(detail) { it.finish() }

        // the reward page (as the app's navigator opens it): its ad mission; watching asks the ad server for a rewarded ad,
        // which answers no fill: the app tells the user the ad failed, asks no watch token and the mission's count stays
        val benefit = api.parts.filterIsInstance<BenefitRoutes>().single()
        var reward = AppStarter.open(offerwall, IntentProvider.UniqueName.REWARD)
        // its intro: the user's cookie pieces of the target, the exchange and the missions' shortcuts; one scrolls to its mission
        val intro = listOf(reward.activity.getString(R.string.reward_section_intro_current_cookie_piece_title), "${benefit.cookiePieces}",
            reward.activity.getString(R.string.common_count, "${benefit.targetPieces}"), reward.activity.getString(R.string.reward_section_intro_exchange_cta), "Attendance")
        assertTrue(reward.toString(), reward.activity is RewardActivity && intro.all { AppStarter.shows(reward, it) })
        reward = AppStarter.tap(reward, "Watch ads")
        assertTrue(reward.toString(), "Watch an ad (${benefit.adWatchCount}/${benefit.adWatchMax})" in reward.texts)
        // a no-fill ad server whose requests the test reads (the SDK asks the one started last)
        val ads = AdServerStandIn.start()
        reward = AppStarter.tap(reward, "Watch")
        assertTrue(ads.requests.toString(), ads.requests.any { it.startsWith("GET /gfp/v1?u=aos_series_rewardprogram_rv") })
        assertTrue(reward.toString(), AppStarter.shows(reward, reward.activity.getString(R.string.error_message_in_rewarded_advertisement)))
        assertEquals(1, benefit.adWatchCount)
        assertTrue(api.requests.none { "reward/mission/ad-watch" in it })
        // scrolled to the end, the page's usage guide
        reward = AppStarter.after(reward) {
            val list = generateSequence(AppStarter.nodes().first { LibrarySemantics.text(it) == "Watch" }) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        }
        assertTrue(reward.toString(), listOf("How rewards work", "Ten cookie pieces make one cookie", "Watch an ad to get a cookie piece").all { AppStarter.shows(reward, it) })
    }
}
