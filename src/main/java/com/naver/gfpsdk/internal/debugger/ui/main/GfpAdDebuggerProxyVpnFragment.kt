/*
 * Lists the device's VPN and proxy settings as six read-only sections: VPN state, HTTP, HTTPS and
 * SOCKS proxies, PAC file, and proxy exclusions. The HTTP, HTTPS and SOCKS values and part of the
 * exclusions come from JVM system properties. The PAC value and the rest of the exclusions come
 * from the active network's link properties through activeProxyInfo. All values are read each time
 * the view is created and are then handed to the adapter as one list.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.ads.network.VpnDetector
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.toSchemaBool
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter

class GfpAdDebuggerProxyVpnFragment : Fragment() {

    /**
     * Held only between onViewCreated and onDestroyView. The adapter outlives the view and is
     * attached again when the view is recreated.
     */
    private var listView: ListView? = null
    private val adapter = GfpAdDebuggerListViewAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter
        adapter.items = buildSections()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    /**
     * The section order here is the order in which the sections appear in the list.
     */
    private fun buildSections(): List<GfpAdDebuggerListViewAdapter.Item.Section> = listOf(
        vpnSection(),
        httpSection(),
        httpsSection(),
        socksSection(),
        pacSection(),
        exceptionsSection(),
    )

    private fun vpnSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        val connected = VpnDetector.isInUseVpn()
        // A connected VPN is shown in the pass color; otherwise the normal on-surface color is
        // used.
        val colorRes = if (connected) R.color.gfp__ad__debugger_color_pass else R.color.gfp__ad__debugger_color_on_surface
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_vpn), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_proxy_vpn_vpn_connected),
                    connected.toSchemaBool(),
                    colorRes,
                ),
            )
        )
    }

    private fun httpSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // An unset or blank property shows as "N/A". For example, http.proxyHost set to "  " with
        // http.proxyPort unset gives N/A for both rows. The port is shown as the raw string and is
        // not parsed.
        val host = System.getProperty("http.proxyHost")?.takeIf { it.isNotBlank() } ?: "N/A"
        val port = System.getProperty("http.proxyPort")?.takeIf { it.isNotBlank() } ?: "N/A"
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_http), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_host), host),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_port), port),
            )
        )
    }

    private fun httpsSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // Same rules as the HTTP section, but reading the https.* properties.
        val host = System.getProperty("https.proxyHost")?.takeIf { it.isNotBlank() } ?: "N/A"
        val port = System.getProperty("https.proxyPort")?.takeIf { it.isNotBlank() } ?: "N/A"
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_https), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_host), host),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_port), port),
            )
        )
    }

    private fun socksSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        // Same rules again, using the SOCKS property names, which have no dot prefix.
        val host = System.getProperty("socksProxyHost")?.takeIf { it.isNotBlank() } ?: "N/A"
        val port = System.getProperty("socksProxyPort")?.takeIf { it.isNotBlank() } ?: "N/A"
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_socks), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_host), host),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(getString(R.string.gfp__ad__debugger_proxy_vpn_proxy_port), port),
            )
        )
    }

    private fun pacSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        val proxyInfo = activeProxyInfo()
        // This is non-null only when the active network has a proxy whose PAC URL is non-blank.
        // The same value drives both rows, so PAC enabled is true exactly when a URL is shown.
        val pacEnabled = proxyInfo?.pacFileUrl?.toString()?.takeIf { it.isNotBlank() }
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_pac), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_proxy_vpn_pac_enabled),
                    (pacEnabled != null).toSchemaBool(),
                ),
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_proxy_vpn_pac_url),
                    pacEnabled ?: "N/A",
                ),
            )
        )
    }

    private fun exceptionsSection(): GfpAdDebuggerListViewAdapter.Item.Section {
        val systemExceptions = System.getProperty("http.nonProxyHosts")?.takeIf { it.isNotBlank() }
        // The link properties are queried again here, separately from pacSection. An empty
        // exclusion array counts as absent; otherwise its entries are joined with ", ".
        val proxyInfo = activeProxyInfo()
        val proxyExceptions = proxyInfo?.exclusionList?.takeIf { it.isNotEmpty() }?.joinToString(", ")
        val combined = when {
            systemExceptions != null && proxyExceptions != null -> "$systemExceptions, $proxyExceptions"
            systemExceptions != null -> systemExceptions
            proxyExceptions != null -> proxyExceptions
            else -> getString(R.string.gfp__ad__debugger_proxy_vpn_none)
        }
        return GfpAdDebuggerListViewAdapter.Item.Section(
            getString(R.string.gfp__ad__debugger_proxy_vpn_section_exceptions), listOf(
                GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                    getString(R.string.gfp__ad__debugger_proxy_vpn_exceptions_list),
                    combined,
                ),
            )
        )
    }

    /**
     * Looks up the proxy of the currently active network. It returns null when there is no active
     * network or no link properties for it. A SecurityException from ConnectivityManager also
     * becomes null, which the sections show the same way as having no proxy.
     */
    private fun activeProxyInfo(): ProxyInfo? {
        return try {
            // requireContext throws when the fragment is not attached, and that exception is not
            // caught here. This method is reached only through buildSections, which runs from
            // onViewCreated.
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork ?: return null
            val linkProperties = cm.getLinkProperties(activeNetwork) ?: return null
            linkProperties.httpProxy
        } catch (e: SecurityException) {
            null
        }
    }
}
