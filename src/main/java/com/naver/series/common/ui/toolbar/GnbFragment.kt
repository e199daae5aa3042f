/*
 * Base for screens with a GNB toolbar: a subclass supplies the content layout, the toolbar
 * container id and the toolbar type. In onCreate it installs a fragment factory so the child
 * GnbToolBarFragment gets that toolbar type, and it sends any service type found in the arguments
 * to the view model. In onViewCreated it adds the toolbar into its container and then runs
 * dispatchJobs.
 */
package com.naver.series.common.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.ui.addFragmentIfAbsent
import com.naver.series.navigator.JobSequenceDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class GnbFragment(
    @LayoutRes
    contentLayoutId: Int,
    @IdRes
    private val toolbarContainerId: Int,
    private val toolbarType: ToolbarType
) : Hilt_GnbFragment(contentLayoutId) {

    @Inject
    lateinit var stringToServiceTypeMapper: StringToServiceTypeMapper

    @Inject
    lateinit var jobSequenceDispatcher: JobSequenceDispatcher

    /**
     * Lazy so the arguments and injected mapper are read on first use, not at construction; null
     * when the "serviceType" argument is absent.
     */
    private val resolvedServiceType by lazy { resolveServiceType(this) }
    private val serviceToolbar: Boolean = toolbarType == ToolbarType.Service

    protected val viewModel: GnbViewModel by viewModels()

    fun getServiceType(): ServiceType? = resolvedServiceType

    fun isServiceToolbar(): Boolean = serviceToolbar

    open fun dispatchJobs() {
        jobSequenceDispatcher.dispatch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, which restores saved child fragments and would otherwise
        // build the toolbar without its type.
        childFragmentManager.fragmentFactory = GnbToolBarFragmentFactory(toolbarType)
        resolvedServiceType?.let { type ->
            lifecycleScope.launchWhenStarted {
                viewModel.updateServiceType(type)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.addFragmentIfAbsent(
            id = toolbarContainerId,
            fragmentClass = GnbToolBarFragment::class.java,
            args = null,
        )
        dispatchJobs()
    }

    companion object {
        private fun resolveServiceType(fragment: GnbFragment): ServiceType? {
            return fragment.arguments?.getString("serviceType")?.let {
                fragment.stringToServiceTypeMapper.map(it)
            }
        }
    }
}
