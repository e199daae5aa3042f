/*
 * Builds a read-only diagnostics screen that lists facts about the device and the host app in four
 * titled sections: network, permissions, hardware and application. When the view is created, the
 * list is bound to the fragment's adapter, and loadItems hands buildSections to
 * Deferrer.callInBackground. Its success callback replaces the adapter's items. Each section
 * builder reads from Nas, the network and VPN detectors or the Context, and turns each fact into a
 * key/value row, some of them coloured. The one navigable row opens the proxy/VPN detail screen in
 * the shared fragment container and pushes it onto the back stack.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.ads.Nas
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.network.VpnDetector
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.toSchemaBool
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.Item
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.SectionItem

internal class GfpAdDebuggerDeviceFragment : Fragment() {

    /**
     * Created once per fragment instance, so it outlives view recreation; loadItems replaces its
     * whole item list rather than appending.
     */
    val adapter = GfpAdDebuggerListViewAdapter()
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var listView: ListView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so a fragment kept on the back stack does not hold on to its
        // destroyed view hierarchy.
        listView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter
        // Runs on every view creation, so returning from the proxy/VPN screen rebuilds all rows
        // with fresh values.
        loadItems()
    }

    private fun loadItems() {
        // All four sections are built in one call and delivered together, so the list shows either
        // nothing or every section.
        Deferrer.callInBackground {
            buildSections()
        }.addSuccessCallback { sections ->
            if (!isAdded) return@addSuccessCallback
            // The isAdded check above discards a result that arrives after the fragment was
            // removed, so it never touches a fragment that is gone.
            adapter.items = sections
        }
    }

    /**
     * The list order is the on-screen section order.
     */
    private fun buildSections(): List<GfpAdDebuggerListViewAdapter.Item.Section> = listOf(
        getNetworkSection(),
        getPermissionsSection(),
        getHardwareSection(),
        getAppSection()
    )

    // ---- Network ----

    private fun getNetworkSection(): Item.Section {
        val networkType = NetworkTypeChangeDetector.getNetworkType()
        val vpnInUse = VpnDetector.isInUseVpn()
        val deviceProperties = Nas.getDeviceProperties()

        val typeLabel = networkType.detailedName
        // Only OFFLINE and UNKNOWN count as errors. For example, a cellular type still gets the
        // pass colour below.
        val isError = networkType == NetworkType.NETWORK_TYPE_OFFLINE
            || networkType == NetworkType.NETWORK_TYPE_UNKNOWN
        // True only for the WIFI type, so every other type, including a working cellular link,
        // reports false.
        val isConnected = networkType == NetworkType.NETWORK_TYPE_WIFI
        // A null, empty or whitespace-only carrier name all become "N/A".
        val carrier = deviceProperties.carrierName?.takeIf { it.isNotBlank() } ?: "N/A"

        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_device_section_network),
            items = listOf(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_network_type),
                    value = typeLabel,
                    valueColorRes = if (isError) {
                        R.color.gfp__ad__debugger_color_error
                    } else {
                        R.color.gfp__ad__debugger_color_pass
                    }
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_wifi_connected),
                    value = isConnected.toSchemaBool(),
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_vpn_active),
                    value = vpnInUse.toSchemaBool(),
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_network_carrier),
                    value = carrier,
                ),
                SectionItem.Navigable(
                    label = getString(R.string.gfp__ad__debugger_device_proxy_vpn_detail),
                    onClickAction = this::navigateToProxyVpnDetail,
                ),
            )
        )
    }

    // ---- Permissions ----

    private fun getPermissionsSection(): Item.Section {
        val context = requireContext()
        val permissions = listOf(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            "com.google.android.gms.permission.AD_ID",
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
        )
        // One row per permission, in the list order above, with no section-level summary.
        val entries: List<SectionItem.KeyValue> = permissions.map { permission ->
            val shortName = permission.substringAfterLast(".")
            // Outside an IPC call, this reflects whether this app itself holds the permission.
            val isGranted = context.checkCallingOrSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED
            SectionItem.KeyValue(
                key = shortName,
                value = if (isGranted) "Granted" else "Not Granted",
                valueColorRes = if (isGranted) {
                    R.color.gfp__ad__debugger_color_pass
                } else {
                    // A missing permission gets the muted surface colour, not the error colour, so
                    // it reads as informational rather than failing.
                    R.color.gfp__ad__debugger_color_on_surface_variant
                },
            )
        }
        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_device_section_permissions),
            items = entries,
        )
    }

    // ---- Hardware ----

    private fun getHardwareSection(): Item.Section {
        val deviceProperties = Nas.getDeviceProperties()
        val displayMetrics = requireContext().resources.displayMetrics
        // Nas dimensions are used only when both are non-null. For example, a width of 1080 with a
        // null height falls back to both displayMetrics values.
        val resolution = if (deviceProperties.screenWidthInPixels != null && deviceProperties.screenHeightInPixels != null) {
            "${deviceProperties.screenWidthInPixels} x ${deviceProperties.screenHeightInPixels}"
        } else {
            "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"
        }
        // Only the six exact bucket values get a name. Any other density, such as 420, is shown as
        // "420dpi".
        val density = when (displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> "${displayMetrics.densityDpi}dpi"
        }
        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_device_section_hardware),
            items = listOf(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_manufacturer),
                    value = deviceProperties.manufacturer ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_model),
                    value = deviceProperties.deviceModel ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_os_version),
                    value = "Android ${deviceProperties.osVersion ?: Build.VERSION.RELEASE}",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_api_level),
                    value = Build.VERSION.SDK_INT.toString(),
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_screen_resolution),
                    value = resolution,
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_screen_density),
                    value = density,
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_locale),
                    value = deviceProperties.locale?.toString() ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_emulator),
                    value = deviceProperties.isEmulator.toSchemaBool(),
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_rooted),
                    value = deviceProperties.isRooted.toSchemaBool(),
                ),
            )
        )
    }

    // ---- Application ----

    private fun getAppSection(): Item.Section {
        val context = requireContext()
        val appProperties = Nas.getApplicationProperties()
        val applicationInfo = context.applicationInfo
        // Target and min SDK come from the Context's ApplicationInfo, not from Nas, so they always
        // have a value and never show "N/A".
        val targetSdk = applicationInfo.targetSdkVersion.toString()
        val minSdk = applicationInfo.minSdkVersion.toString()
        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_device_section_app),
            items = listOf(
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_package_name),
                    value = appProperties.packageName ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_app_version),
                    value = appProperties.version ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_installer),
                    value = appProperties.appId ?: "N/A",
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_user_agent),
                    value = Nas.getUserAgent(),
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_target_sdk),
                    value = targetSdk,
                ),
                SectionItem.KeyValue(
                    key = getString(R.string.gfp__ad__debugger_device_min_sdk),
                    value = minSdk,
                ),
            )
        )
    }

    // ---- Navigation ----

    private fun navigateToProxyVpnDetail() {
        // A null activity means the fragment is detached, and the tap does nothing.
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        // A transaction committed after state is saved makes commit() throw, so the tap is ignored
        // instead.
        if (fragmentManager.isStateSaved) return
        val containerId = R.id.gfp__ad__debugger_fragment_container
        val currentFragment = fragmentManager.findFragmentById(containerId)
        // Stops repeated taps from stacking several copies of the detail screen.
        if (currentFragment is GfpAdDebuggerProxyVpnFragment) return
        // Replacing this fragment and adding the transaction to the back stack lets Back return
        // here, which recreates this view and reloads its rows.
        fragmentManager.beginTransaction()
            .replace(containerId, GfpAdDebuggerProxyVpnFragment())
            .addToBackStack(null)
            .commit()
    }
}
