/*
 * Checks the offerwall's ad rules on hand-built Ad objects: reward totals per reward type,
 * visibility under show status, completion and targeting, module construction, and reward macro
 * text. The ad helper fills in the fields these rules read. The reward test wires AdRepository to
 * two in-memory data sources whose callbacks run synchronously, so results can be read right after
 * the call.
 */
package co.vellezo.offerwall

import android.content.Context
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.AgeFilter
import co.vellezo.offerwall.data.FiltersInfo
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.LocalAdDataSource
import co.vellezo.offerwall.data.source.RemoteAdDataSource
import co.vellezo.offerwall.module.PubAppModule
import co.vellezo.offerwall.utils.RewardTypeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RewardRulesTest {
    /**
     * Defaults: reward type -1, not completed, call to action enabled, show status 0, no targeting
     * filter.
     */
    private fun ad(id: Int, reward: Int, type: Int = -1, completed: Int = 0, enabled: Boolean = true, showStatus: Int = 0, filter: FiltersInfo? = null) =
        Ad().apply {
            this.id = id; this.reward = reward; rewardTypeId = type; this.completed = completed
            callToActionEnabled = enabled; this.showStatus = showStatus; this.filter = filter
        }

    @Test
    fun availableRewardSumsOnlyOpenEnabledAdsPerRewardType() {
        // Registers reward type 7 in RewardTypeManager's global registry, so that findById(7)
        // below resolves.
        RewardTypeManager.updateFromJson("""[{"id":7,"name":"cookie","priority":1,"unit":"ea"}]""")
        val ended = ad(5, 1000, type = 7).apply { adStatus = Ad.AdStatus.END }
        val served = listOf(ad(1, 30, type = 7), ad(2, 12, type = 7), ad(3, 50, type = 7, completed = 1),
            ad(4, 80, type = 7, enabled = false), ended, ad(6, 9))
        // Reports itself as expired and serves the fixed list with a single "all" tab. The other
        // calls do nothing.
        val remote = object : RemoteAdDataSource {
            override fun isExpired() = true
            override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) = callback.onAdListLoaded(served, listOf(Tab(1, "All", "all")))
            override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {}
            override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {}
        }
        // Keeps the ad list in memory: saveAdList replaces it, clear empties it, and isEmpty
        // follows it.
        val cache = object : LocalAdDataSource {
            var ads = emptyList<Ad>()
            override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) = callback.onAdListLoaded(ads, emptyList())
            override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {}
            override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {}
            override fun getAdListWithSync() = ads
            override fun saveTabList(tabList: List<Tab>?) = "all"
            override fun isEmpty() = ads.isEmpty()
            override fun saveAd(ad: Ad) {}
            override fun saveAdList(adList: List<Ad>) { ads = adList }
            override fun clear() { ads = emptyList() }
        }
        var rewards: Map<RewardType, Int>? = null
        // The assertions use !!, so they fail if this callback is not called before the call
        // returns.
        AdRepository(cache, remote).getTotalValidRewards { rewards = it }

        // Worked: for type 7 only ads 1 and 2 count, 30 + 12 = 42. Ad 3 is completed, ad 4 is
        // disabled and ad 5 has ended.
        assertEquals(42, rewards!![RewardTypeManager.findById(7)])
        // An ad of a type the server did not list counts under the SDK's own reward label.
        assertEquals(9, rewards!!.entries.single { it.key.id == -1 }.value)
    }

    @Test
    fun visibilityFollowsShowStatusCompletionAndTargeting() {
        // The second argument of isVisible is given as a year counted back from this one.
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val twenties = FiltersInfo(targetAges = arrayOf(AgeFilter(20, 29)))
        // 25 years back falls inside the 20 to 29 filter, while 35 years back on the next line
        // falls outside it.
        assertTrue(ad(1, 10, filter = twenties).isVisible(Gender.UNKNOWN, thisYear - 25))
        assertFalse(ad(1, 10, filter = twenties).isVisible(Gender.UNKNOWN, thisYear - 35))
        // A completed ad stays listed even when the user no longer matches its targeting.
        assertTrue(ad(1, 10, completed = 1, filter = twenties).isVisible(Gender.UNKNOWN, thisYear - 35))
        // A gender listed in detargetGenders hides the ad from a user of that gender.
        assertFalse(ad(1, 10, filter = FiltersInfo(detargetGenders = listOf(Gender.MALE.value))).isVisible(Gender.MALE, 0))
        // Status 1 lists only completed ads; other statuses are hidden outside test mode.
        assertFalse(ad(1, 10, showStatus = 1).isVisible(Gender.UNKNOWN, 0))
        assertTrue(ad(1, 10, showStatus = 1, completed = 1).isVisible(Gender.UNKNOWN, 0))
        assertFalse(ad(1, 10, showStatus = 2).isVisible(Gender.UNKNOWN, 0))
        // A completed ad adds nothing to the reward still open to the user.
        assertEquals(0, ad(1, 10, completed = 1).accumulableReward)
    }

    /**
     * The nullable Context constructor parameter lets the test see whether the SDK passed a
     * context when it built the module.
     */
    class ContextModule(val context: Context?) : PubAppModule()

    @Test
    fun aModuleClassIsMadeWithTheApplicationContext() {
        Vellezo.initialize(RuntimeEnvironment.getApplication(), "app-key", "pub-id")
        try {
            Vellezo.setPubAppModule(ContextModule::class.java)
            // The SDK made the instance from the class alone and handed it a non-null context.
            assertNotNull((VellezoInternal.pubAppModule as ContextModule).context)
        } finally {
            // Clears the process-wide module so that later tests start without one.
            VellezoInternal.pubAppModule = null
        }
    }

    @Test
    fun sharedMacroReplacesRewardValueLikeTheAdsOwnText() {
        // Texts outside an ad (e.g. an event alert) get the reward value substituted like the ad's own texts.
        assertEquals("Get 1,500 now", Ad.replaceMacro("Get {REWARD} now", ad(1, 1500)))
        // Without an ad, the reward macro becomes 0.
        assertEquals("Get 0 now", Ad.replaceMacro("Get {REWARD} now"))
    }
}
