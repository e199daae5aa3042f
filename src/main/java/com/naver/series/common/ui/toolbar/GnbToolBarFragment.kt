/*
 * Builds the top navigation toolbar, which shows either a fixed title or a Novel/Comic switcher,
 * chosen by the constructor's toolbarType, plus Cookie Oven, My and Notification buttons.
 * onViewCreated binds the layout and fills in the title or inflates the switcher stub. It then
 * wires throttled clicks that log through ClientLogger and either navigate or update the
 * parent-scoped GnbViewModel, and starts collecting flows. The selected service type, the new dots
 * for unvisited types and the notification dot come from GnbViewModel, while the Cookie Oven icon
 * and tooltip state come from CookieOvenSettingsViewModel. Every flow is collected in
 * viewLifecycleOwner.lifecycleScope, so the subscriptions end with the view.
 */
package com.naver.series.common.ui.toolbar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.FragmentGnbToolBarBinding
import com.naver.series.common.ui.databinding.GnbToolbarServiceTypeBinding
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.edgetoedge.applySystemBarInsetsWithCutout
import com.naver.series.extension.android.ui.calcRemainingWidth
import com.naver.series.extension.android.ui.clearClickListener
import com.naver.series.extension.android.ui.setAccessibilityFocusable
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import com.naver.series.feature.oven.CookieOvenSettingsViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * toolbarType is fixed for the fragment's life. It decides which content setupToolbarContent
 * builds and which view the Cookie Oven tooltip is measured against.
 */
@AndroidEntryPoint
class GnbToolBarFragment(private val toolbarType: ToolbarType) : Hilt_GnbToolBarFragment(R.layout.fragment_gnb_tool_bar) {

    /**
     * Hilt injects these fields when the fragment attaches, and reading them before that throws
     * because they are lateinit.
     */
    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Assigned at the start of onViewCreated. Every setup and observer method reads it, so none of
     * them may run before that.
     */
    private lateinit var binding: FragmentGnbToolBarBinding

    // Service Type Stub Binding
    private var serviceTypeBinding: GnbToolbarServiceTypeBinding? = null

    /**
     * Scoped to this fragment, so its settings and tooltip state are not shared with the parent.
     */
    private val cookieOvenSettingsViewModel: CookieOvenSettingsViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the parent and this toolbar read and write the same
     * service type and new-dot state. A parent fragment must exist when this is first read.
     */
    private val gnbViewModel: GnbViewModel by viewModels({ requireParentFragment() })

    /**
     * Insets go to the parent view rather than to this fragment's root, and the content does not
     * draw under the display cutout. If the parent is not a View, nothing happens.
     */
    private fun setParentEdgeToEdge(view: View) {
        (view.parent as? View)?.applySystemBarInsetsWithCutout(drawsUnderCutout = false)
    }

    /**
     * A new dot is shown for each type missing from the set. For example, {NOVEL} hides the novel
     * dot, shows the comic dot and gives the comic button its "new" description. In Title mode the
     * stub binding is null, so every line is a no-op.
     */
    private fun applyVisitedServiceTypes(visitedServiceType: Set<ServiceType>) {
        val isNovelVisited = visitedServiceType.contains(ServiceType.NOVEL)
        val isComicVisited = visitedServiceType.contains(ServiceType.COMIC)

        serviceTypeBinding?.newDotNovel?.isVisible = !isNovelVisited
        serviceTypeBinding?.newDotComix?.isVisible = !isComicVisited

        serviceTypeBinding?.toolbarNovel?.contentDescription =
            getServiceTypeContentDescription(ServiceType.NOVEL, !isNovelVisited)
        serviceTypeBinding?.toolbarComix?.contentDescription =
            getServiceTypeContentDescription(ServiceType.COMIC, !isComicVisited)
    }

    /**
     * Initializes the ServiceType stub and sets click listeners for its buttons.
     */
    private fun initServiceTypeViews() {
        // The listener must be set before inflate, because ViewStub calls it synchronously during
        // inflate; that makes serviceTypeBinding non-null for the lines below. A ViewStub inflates
        // only once, so this method must not run twice for the same view.
        binding.stubServiceType.setOnInflateListener { _, inflated ->
            onServiceTypeStubInflated(inflated)
        }
        binding.stubServiceType.inflate()

        // Existing listeners are cleared before the throttled ones are attached, so a button never
        // keeps an older handler alongside the new one.
        serviceTypeBinding?.toolbarNovel?.clearClickListener()
        serviceTypeBinding?.toolbarComix?.clearClickListener()
        serviceTypeBinding?.toolbarNovel?.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { view -> onNovelClicked(view) }
        serviceTypeBinding?.toolbarComix?.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { view -> onComicClicked(view) }

        // Descriptions start in the non-new form until visitedNewDotState emits and
        // applyVisitedServiceTypes replaces them.
        serviceTypeBinding?.toolbarNovel?.contentDescription =
            getServiceTypeContentDescription(ServiceType.NOVEL, false)
        serviceTypeBinding?.toolbarComix?.contentDescription =
            getServiceTypeContentDescription(ServiceType.COMIC, false)

        // Service mode shows the switcher in place of the title.
        binding.toolbarTitle.isVisible = false
    }

    private fun onServiceTypeStubInflated(inflated: View) {
        serviceTypeBinding = GnbToolbarServiceTypeBinding.bind(inflated)
        // Update tooltip layout after service type binding is ready, as the tooltip anchors to the comic icon
        updateCookieOvenTooltipLayout()
    }

    private fun onNovelClicked(view: View) {
        // Logs the click, then changes the shared service type. The buttons' look changes only
        // when userServiceTypeState emits the new value back, not here.
        clientLogger.onClick(null, "CATEGORY", "NOVEL", null)
        gnbViewModel.updateServiceType(ServiceType.NOVEL)
    }

    private fun onComicClicked(view: View) {
        // "COMIX" is the log label, while ServiceType.COMIC is what goes to the view model.
        clientLogger.onClick(null, "CATEGORY", "COMIX", null)
        gnbViewModel.updateServiceType(ServiceType.COMIC)
    }

    /**
     * Updates the visual selection state of the Novel and Comic service type buttons.
     *
     * The selected button is fully opaque and selected; the other one is dimmed and unselected.
     * Other service types leave both buttons unchanged.
     */
    private fun updateServiceTypeSelection(serviceType: ServiceType) {
        // In Title mode the stub binding is null, so even NOVEL and COMIC change nothing.
        when (serviceType) {
            ServiceType.NOVEL -> {
                serviceTypeBinding?.toolbarNovel?.alpha = 1f
                serviceTypeBinding?.toolbarNovel?.isSelected = true
                serviceTypeBinding?.toolbarComix?.alpha = 0.55f
                serviceTypeBinding?.toolbarComix?.isSelected = false
            }

            ServiceType.COMIC -> {
                serviceTypeBinding?.toolbarNovel?.alpha = 0.55f
                serviceTypeBinding?.toolbarNovel?.isSelected = false
                serviceTypeBinding?.toolbarComix?.alpha = 1f
                serviceTypeBinding?.toolbarComix?.isSelected = true
            }

            else -> return
        }
    }

    /**
     * Configures the toolbar for a static title mode.
     *
     * Sets the provided title resource ID to the title TextView and ensures it is visible.
     * Also calls [updateCookieOvenTooltipLayout] to manage tooltip visibility if applicable.
     */
    private fun setTitle(titleResId: Int) {
        // Title mode never inflates the stub, so the tooltip laid out by the call below anchors to
        // this title.
        binding.toolbarTitle.setText(titleResId)
        binding.toolbarTitle.isVisible = true
        updateCookieOvenTooltipLayout()
    }

    /**
     * The three collectors run independently. The first is active only while RESUMED; the other
     * two use the default STARTED.
     */
    private fun observeFlows() {
        // flowWithLifecycle restarts on each resume, so the current selection is always reapplied
        // then.
        gnbViewModel.userServiceTypeState
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.RESUMED)
            .onEach { state ->
                state?.let { updateServiceTypeSelection(it.currentServiceType) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // visitedNewDotState may be null, in which case no collector starts and the new dots are
        // left untouched.
        gnbViewModel.visitedNewDotState?.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            ?.onEach { visitedState ->
                applyVisitedServiceTypes(visitedState)
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged sits after flowWithLifecycle, so a value repeated when collection
        // restarts on STARTED is dropped and the views are not rewritten. A null value counts as
        // not visible.
        gnbViewModel.notificationNewDotVisibleState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { isVisible ->
                binding.newDotNotification.isVisible = isVisible == true
                binding.btnNotification.contentDescription = if (isVisible == true) {
                    getString(com.naver.series.resource.R.string.gnb_toolbar_notification_new_content_description)
                } else {
                    getString(com.naver.series.resource.R.string.gnb_toolbar_notification_content_description)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Returns the content description string based on the service type and New Dot state.
     *
     * @param serviceType The type of service (NOVEL or COMIC).
     * @param isNewDotVisible Whether the new dot is shown (selects the "new" description).
     * @return The corresponding content description string.
     */
    private fun getServiceTypeContentDescription(
        serviceType: ServiceType,
        isNewDotVisible: Boolean
    ): CharSequence {
        // The when picks a pair of string resources, with the default description first and the
        // "new" one second.
        val (defaultDescRes, newDescRes) = when (serviceType) {
            ServiceType.NOVEL -> {
                com.naver.series.resource.R.string.gnb_toolbar_service_type_novel_content_description to
                    com.naver.series.resource.R.string.gnb_toolbar_service_type_novel_new_content_description
            }

            ServiceType.COMIC -> {
                com.naver.series.resource.R.string.gnb_toolbar_service_type_comix_content_description to
                    com.naver.series.resource.R.string.gnb_toolbar_service_type_comix_new_content_description
            }

            // These types have no toolbar button, so an error is logged and the type's displayText
            // is returned, ignoring isNewDotVisible.
            ServiceType.ALL, ServiceType.EBOOK -> {
                Timber.e("지원하지 않는 GNB 서비스 타입: $serviceType")
                return serviceType.displayText
            }
        }

        // For example, COMIC with isNewDotVisible true returns the comix "new" description.
        val resId = if (isNewDotVisible) newDescRes else defaultDescRes
        return getString(resId)
    }

    private fun setupCookieOven() {
        // The group is made focusable so accessibility services read it as one item, using the
        // description set in updateCookieOvenTooltipLayout.
        binding.cookieOvenGroup.isFocusable = true
        binding.cookieOvenGroup.setAccessibilityFocusable()

        // The tooltip and the button each pass their own NDS label. The group picks its label from
        // the tooltip's visibility at the moment of the tap.
        binding.cookieOvenTooltip.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { onCookieOvenTooltipClicked(it) }
        binding.btnCookieOven.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { onCookieOvenButtonClicked(it) }
        binding.cookieOvenGroup.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { onCookieOvenGroupClicked(it) }

        // A null settings value hides the button, the same as icon == false.
        cookieOvenSettingsViewModel.settings
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { settings ->
                val isVisible = settings?.icon == true
                binding.btnCookieOven.isVisible = isVisible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onCookieOvenTooltipClicked(view: View) {
        openCookieOven(ndsLabel = "TabbarOventt")
    }

    private fun onCookieOvenButtonClicked(view: View) {
        openCookieOven(ndsLabel = "TabbarOven")
    }

    /**
     * For example, a tap on the group while the tooltip is shown is logged with the tooltip label;
     * otherwise it is logged with the button label.
     */
    private fun onCookieOvenGroupClicked(view: View) {
        if (binding.cookieOvenTooltip.isVisible) {
            openCookieOven(ndsLabel = "TabbarOventt")
        } else {
            openCookieOven(ndsLabel = "TabbarOven")
        }
    }

    /**
     * Sets up the My button click listener and its navigation behavior.
     *
     * Navigates to the My screen when clicked.
     */
    private fun setupMyButton() {
        binding.btnMy.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { onMyButtonClicked(it) }
    }

    private fun onMyButtonClicked(view: View) {
        // Logs first, then opens the My screen through the navigator using the fragment's context.
        clientLogger.onClick(null, "TOOLBAR", "MY", null)
        val context = requireContext()
        navigator.startActivity(context, IntentProvider.UniqueName.MY)
    }

    /**
     * Sets up the Notification button click listener and its navigation behavior.
     *
     * Navigates to the Saved Notification screen when clicked.
     */
    private fun setupNotificationButton() {
        binding.btnNotification.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) { onNotificationButtonClicked(it) }
    }

    private fun onNotificationButtonClicked(view: View) {
        // Logs first, then opens the saved notification screen through the navigator.
        clientLogger.onClick(null, "TOOLBAR", "NOTIFICATION", null)
        val context = requireContext()
        navigator.startActivity(context, IntentProvider.UniqueName.SAVED_NOTIFICATION)
    }

    private fun setupToolbarContent() {
        // Both branches end in updateCookieOvenTooltipLayout: Title calls it from setTitle, and
        // Service calls it from the stub inflate listener.
        when (val type = toolbarType) {
            is ToolbarType.Title -> {
                setTitle(type.titleResId)
            }

            is ToolbarType.Service -> {
                initServiceTypeViews()
            }
        }
    }

    private fun openCookieOven(ndsLabel: String) {
        // Every Cookie Oven entry point logs the same COOKIEOVEN click. Only the NDS event
        // category passed to the navigation handler tells them apart.
        clientLogger.onClick(null, "TOOLBAR", "COOKIEOVEN", null)
        cookieOvenNavigationHandler.handleNavigationEvent(
            context = requireContext(),
            ndsEvent = NdsEventModel(screenName = null, eventCategory = ndsLabel)
        )
    }

    /**
     * Updates the visibility and content description of the Cookie Oven tooltip.
     *
     * The tooltip is shown only when it is enabled and its remaining width reaches the right
     * edge of the comic button (in Service mode) or of the title (in Title mode).
     *
     * If the tooltip is not laid out yet, the check runs on its next layout change.
     */
    private fun updateCookieOvenTooltipLayout() {
        // Each emission of tooltipVisibility re-evaluates the tooltip, and a null value counts as
        // disabled.
        cookieOvenSettingsViewModel.tooltipVisibility
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isEnabled ->
                val frame = binding.cookieOvenTooltip
                // Measuring is reliable only once the tooltip has finished layout. Otherwise its
                // bounds are not final, so the check waits for the next layout pass.
                if (frame.isLaidOut && !frame.isLayoutRequested) {
                    // In Service mode, if the switcher is not bound yet, this emission is skipped.
                    val viewToAnchorTo = when (toolbarType) {
                        is ToolbarType.Title -> binding.toolbarTitle
                        is ToolbarType.Service -> serviceTypeBinding?.toolbarComix ?: return@onEach
                    }

                    // For example, with isEnabled true, a remaining width of 320 and a comic
                    // button right edge of 300 show the tooltip, while a remaining width of 280
                    // hides it.
                    val shouldShow =
                        frame.calcRemainingWidth() >= viewToAnchorTo.right && isEnabled == true
                    binding.cookieOvenTooltip.isVisible = shouldShow

                    val baseDescription = getString(com.naver.series.resource.R.string.gnb_toolbar_cookie_oven_content_description)
                    // When the tooltip is shown, the free-cookie text is prefixed to the group's
                    // description so screen readers announce it.
                    binding.cookieOvenGroup.contentDescription = if (shouldShow) {
                        getString(com.naver.series.resource.R.string.free_cookie) + " " + baseDescription
                    } else {
                        baseDescription
                    }
                } else {
                    // Each emission that arrives before layout adds another one-shot listener.
                    frame.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed first so this listener runs at most once, on the next layout
                            // change.
                            v.removeOnLayoutChangeListener(this)

                            // Uses the same anchor and rule as the laid-out branch, with the
                            // isEnabled value captured from the emission that added this listener.
                            val viewToAnchorTo = when (toolbarType) {
                                is ToolbarType.Title -> binding.toolbarTitle
                                is ToolbarType.Service -> serviceTypeBinding?.toolbarComix ?: return
                            }

                            val shouldShow =
                                binding.cookieOvenTooltip.calcRemainingWidth() >= viewToAnchorTo.right && isEnabled == true
                            binding.cookieOvenTooltip.isVisible = shouldShow

                            val baseDescription =
                                getString(com.naver.series.resource.R.string.gnb_toolbar_cookie_oven_content_description)
                            binding.cookieOvenGroup.contentDescription = if (shouldShow) {
                                getString(com.naver.series.resource.R.string.free_cookie) + " " + baseDescription
                            } else {
                                baseDescription
                            }
                        }
                    })
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned first, since every method called below reads it.
        binding = FragmentGnbToolBarBinding.bind(view)

        setParentEdgeToEdge(view)

        // Initialize toolbar content based on type
        setupToolbarContent()
        // setupToolbarContent runs before observeFlows, so in Service mode the stub binding
        // already exists when the selection and new-dot collectors start.
        setupCookieOven()
        setupMyButton()
        setupNotificationButton()
        observeFlows()
    }
}
