/*
 * Shows every known mediation provider in a list, pairing each with the registered provider
 * configuration whose runtime class name matches, or null when none matches. The adapter is
 * created with the fragment and outlives its view. `onViewCreated` attaches it to the inflated
 * list and fills it once. Only the list reference is cleared when the view is destroyed.
 */
package com.naver.gfpsdk.internal.debugger.ui.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.data.ProviderInfo
import com.naver.gfpsdk.internal.mediation.AvailableProviderConfigurations
import com.naver.gfpsdk.internal.mediation.Providers

internal class GfpAdDebuggerMediationNetworksTabFragment : Fragment() {

    /**
     * Created once per fragment instance, so it survives view re-creation; each new view
     * re-attaches it and gets a freshly built provider list.
     */
    private val adapter = GfpAdDebuggerMediationNetworksTabAdapter()
    private var listView: ListView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding a destroyed view while it stays
        // on the back stack.
        listView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        listView?.adapter = adapter

        // Pair every known provider with its registered configuration, or null when it is not registered
        adapter.setProviders(
            AvailableProviderConfigurations.values().map { availableProviderConfiguration ->
                val providerConfiguration = Providers.providerConfigurations.find {
                    // Matching compares fully qualified class names, so `find` yields the first
                    // registered configuration of exactly that class, and null when nothing
                    // matches.
                    it.javaClass.name == availableProviderConfiguration.className
                }
                ProviderInfo(availableProviderConfiguration, providerConfiguration)
            }
        )
    }
}
