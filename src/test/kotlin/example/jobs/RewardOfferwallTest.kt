package example.jobs

import co.vellezo.offerwall.ui.activity.OfwListActivity
import com.naver.series.SeriesApplication
import example.apiserver.ApiServerStandIn
import example.ofwservice.OfwServiceStandIn
import example.start.AppStartRunner
import example.start.AppStarter
import example.start.KeyboxStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 18: the offerwall, started by the app's cookie-oven link, lists the offers of the offerwall service. */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SeriesApplication::class, shadows = [KeyboxStandIn::class], instrumentedPackages = ["com.naver.series.keybox"])
class RewardOfferwallTest {
    @Test
    fun offerwallListsTheServicesOffersWithTheirRewards() {
        val api = ApiServerStandIn.start()
        AppStarter.signIn(AppStarter.start(), api.store.userId, api.store.password)
        val offerwall = AppStarter.start("naverbooks://cookieOven")
        assertTrue(offerwall.toString(), offerwall.activity is OfwListActivity)
        assertTrue(OfwServiceStandIn.requests.toString(), "GET /list/ads" in OfwServiceStandIn.requests)
        // every offer the service holds is listed with its title; the reward placeholders are filled with the offer's reward
        assertTrue(offerwall.toString(), listOf("Install the reading app", "Watch the new series trailer", "Join the weekly quiz").all { it in offerwall.texts })
        assertTrue(offerwall.toString(), offerwall.texts.any { it.startsWith("Get ") && "30" in it && "{" !in it })
    }
}
