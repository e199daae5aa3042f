package example.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import co.vellezo.offerwall.ui.activity.OfwListActivity
import com.naver.gfpsdk.standin.AdServerStandIn
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.navigator.IntentProvider
import com.naver.series.reward.RewardActivity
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
 * Job 18: the offerwall, started by the app's cookie-oven link, lists the offers of the offerwall service; the reward
 * page shows its intro and usage guide, and its ad mission asks the ad server for a rewarded ad, which has none to give (no fill).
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
