/*
 * Shows the SDK's privacy state as titled key/value sections: advertising identifiers, GDPR, CCPA,
 * GPP and COPPA values. `onViewCreated` first fills the adapter from cached or stored values,
 * showing "Loading..." for identifiers not yet fetched. It then asks for the advertising
 * properties asynchronously. When they complete, the advertising section is located by its title
 * and replaced with a rebuilt copy on the UI thread. Missing values are shown as "Not Set"
 * throughout, and booleans are rendered through `toSchemaBool`.
 */
package com.naver.gfpsdk.internal.debugger.ui.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.ads.Nas
import com.naver.ads.persistence.NasConsentFlags
import com.naver.ads.properties.AdvertisingProperties
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.toSchemaBool
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import com.naver.gfpsdk.properties.UserProperties

internal class GfpAdDebuggerPrivacyTabFragment : Fragment() {

    /**
     * Kept across view re-creation; each new view re-attaches it and replaces its items.
     */
    private val adapter = GfpAdDebuggerListViewAdapter()
    private var listView: ListView? = null

    private fun createAdSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        val userProperties = GfpSdk.getUserProperties()
        val advertisingProperties = Nas.cachedAdvertisingProperties

        // The placeholder instance means the advertising properties have not been fetched yet
        val (adId, limitAdTracking, appSetId) = if (advertisingProperties == AdvertisingProperties.config) {
            // All three rows show this text until the callback from `requestAdvertisingProperties`
            // rewrites the section.
            Triple("Loading...", "Loading...", "Loading...")
        } else {
            // A null provider or id is shown as "Not Set"; the limit flag is always present here
            // and is rendered through `toSchemaBool`.
            Triple(
                advertisingProperties.advertisingIdProvider ?: "Not Set",
                advertisingProperties.isLimitAdTrackingEnabled.toSchemaBool(),
                advertisingProperties.advertisingId ?: "Not Set"
            )
        }

        // `updateAdSection` finds this section by the same title resource and rebuilds these same
        // four rows in this order, so both places must change together.
        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_sdk_tab_privacy_advertising_identifier),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_adid),
                    adId,
                    showCopyButton = true
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_limit_ad_tracking),
                    limitAdTracking
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_disable_adid),
                    userProperties.isAdTrackingLimited.toSchemaBool()
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_app_set_id),
                    appSetId,
                    showCopyButton = true
                )
            )
        )
    }

    private fun createCcpaSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // A null stored string is shown as "Not Set"; the same fallback applies to every string in
        // the consent sections below.
        val usPrivacyString = NasConsentFlags.getUsPrivacyString() ?: "Not Set"

        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_sdk_tab_privacy_ccpa),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_us_privacy_string),
                    usPrivacyString,
                    showCopyButton = true
                )
            )
        )
    }

    /**
     * Takes the user properties from the caller. Each nullable consent is shown as "Not Set" when
     * null, otherwise rendered through `toSchemaBool`.
     */
    private fun createCoppaSection(userProperties: UserProperties): GfpAdDebuggerListViewAdapter.Item.Section {
        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_sdk_tab_privacy_coppa),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_child_directed),
                    userProperties.privacyConsent?.let { it.toSchemaBool() } ?: "Not Set"
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_under_age),
                    userProperties.marketingConsent?.let { it.toSchemaBool() } ?: "Not Set"
                )
            )
        )
    }

    private fun createGdprSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // Only 0 and 1 become booleans; any other value, for example -1, is shown as "Not Set"
        // rather than as false.
        val tcfGdprApply = when (NasConsentFlags.getTcfGdprApply()) {
            0 -> false.toSchemaBool()
            1 -> true.toSchemaBool()
            else -> "Not Set"
        }
        val tcString = NasConsentFlags.getTcfTcString() ?: "Not Set"

        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_sdk_tab_privacy_gdpr),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_gdpr_applies),
                    tcfGdprApply
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_tc_string),
                    tcString,
                    showCopyButton = true
                )
            )
        )
    }

    private fun createGppSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        val gppString = NasConsentFlags.getGppString() ?: "Not Set"
        val gppSid = NasConsentFlags.getGppSid() ?: "Not Set"

        return GfpAdDebuggerListViewAdapter.Item.Section(
            title = getString(R.string.gfp__ad__debugger_sdk_tab_privacy_gpp),
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_gpp_string),
                    gppString,
                    showCopyButton = true
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_gpp_sid),
                    gppSid,
                    showCopyButton = true
                )
            )
        )
    }

    /**
     * The list order is the display order: ad, GDPR, CCPA, GPP, COPPA. User properties are read
     * once here for COPPA, while the ad section reads its own copy.
     */
    private fun createPrivacySections(): List<GfpAdDebuggerListViewAdapter.Item.Section> {
        val userProperties = GfpSdk.getUserProperties()
        return listOf(
            createAdSection(),
            createGdprSection(),
            createCcpaSection(),
            createGppSection(),
            createCoppaSection(userProperties)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter

        // The sections are set before the request, so the tab shows cached values at once, and
        // `updateAdSection` has a section to find in `adapter.items`.
        adapter.items = createPrivacySections()

        requestAdvertisingProperties()
    }

    private fun requestAdvertisingProperties() {
        // A failed request gives null properties, so all three rows become "Not Set", including
        // the limit-tracking flag. The "Loading..." placeholder is therefore never left on a
        // failure that reaches this callback.
        Nas.advertisingProperties.addCompleteCallback { deferred ->
            val advertisingProperties = deferred.takeIf { it.isSuccessful }?.result
            val adId = advertisingProperties?.advertisingIdProvider ?: "Not Set"
            val limitAdTracking =
                advertisingProperties?.let { it.isLimitAdTrackingEnabled.toSchemaBool() }
                    ?: "Not Set"
            val appSetId = advertisingProperties?.advertisingId ?: "Not Set"

            // When the fragment is not attached to an activity, `activity` is null and the update
            // is skipped without notice.
            activity?.runOnUiThread {
                updateAdSection(adId, limitAdTracking, appSetId)
            }
        }
    }

    private fun updateAdSection(adId: String, limitAdTracking: String, appSetId: String) {
        // Works on a mutable copy and then assigns a whole new list, rather than changing the
        // adapter's current list in place.
        val currentItems = adapter.items.toMutableList()
        // The section is identified by its displayed title, so this lookup depends on
        // `createAdSection` using the same string resource.
        val adSectionIndex = currentItems.indexOfFirst {
            it is GfpAdDebuggerListViewAdapter.Item.Section && it.title ==
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_advertising_identifier)
        }

        // If no section carries that title, the result is discarded and the list is left
        // unchanged.
        if (adSectionIndex < 0) return

        val currentAdSection = currentItems[adSectionIndex] as GfpAdDebuggerListViewAdapter.Item.Section
        // User properties are read again, so the disable-ADID row shows the value at callback time
        // rather than the value from the first build.
        val userProperties = GfpSdk.getUserProperties()

        // `copy` keeps the section's title and any other fields and swaps only the rows, which
        // mirror `createAdSection` except that the identifier values come from the fetched result.
        val updatedAdSection = currentAdSection.copy(
            items = listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_adid),
                    adId,
                    showCopyButton = true
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_limit_ad_tracking),
                    limitAdTracking
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_disable_adid),
                    userProperties.isAdTrackingLimited.toSchemaBool()
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_sdk_tab_privacy_app_set_id),
                    appSetId,
                    showCopyButton = true
                )
            )
        )

        currentItems[adSectionIndex] = updatedAdSection
        // Assigning the rebuilt list gives the adapter the updated section in its original
        // position.
        adapter.items = currentItems
    }

    companion object
}
