/*
 * Shows one story sub-tab as a RecyclerView whose ConcatAdapter holds one child adapter per
 * section of the view model's SubTabUiState, with a main button below it. onCreate reads the tab
 * id and service type from the arguments, gets a StoryTabViewModel scoped to the parent fragment
 * when there is one (so sibling tabs share it), and sets its current tab. onViewCreated attaches
 * the adapter and starts collecting state. Each emission rebuilds the section adapters and rebinds
 * the button. Favorite changes come either from the view model's event or from the end screen's
 * result, and both paths update the main-contents adapters.
 */
package com.naver.series.home.novel.storytab

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.ui.thumbnail.setThumbnail
import com.naver.series.common.databinding.setBackgroundColor
import com.naver.series.common.databinding.setTextColorByString
import com.naver.series.common.livedata.observeEvent
import com.naver.series.common.widget.recyclerview.ConcatAdapterSpaceDecorator
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.databinding.StoryTabItemFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.fromHtml
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.showSafe
import com.naver.series.extension.startActivity
import com.naver.series.extension.startUriActivity
import com.naver.series.extension.toast
import com.naver.series.freebox.hourlyfree.model.ConcernResult
import com.naver.series.home.novel.storytab.adapter.StoryTabBannerAdapter
import com.naver.series.home.novel.storytab.adapter.StoryTabImageAdapter
import com.naver.series.home.novel.storytab.adapter.StoryTabMainContentsAdapter
import com.naver.series.home.novel.storytab.adapter.StoryTabSubContentsAdapter
import com.naver.series.home.novel.storytab.adapter.StoryTabVideoAdapter
import com.naver.series.home.novel.storytab.ui.SectionUiStateGroup
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState
import com.naver.series.home.novel.storytab.ui.SubTabUiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.sns.data.SNSConstants
import old.com.nhn.android.nbooks.sns.data.SNSData
import old.com.nhn.android.nbooks.sns.view.SNSDialogHelper

@AndroidEntryPoint
class StoryTabItemFragment : Hilt_StoryTabItemFragment() {

    /**
     * Used in onCreate to build the view model factory, so it must already be injected when
     * onCreate runs.
     */
    @Inject
    lateinit var assistedFactory: StoryTabViewModel.AssistedFactory

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoryTabViewModel

    /**
     * Tab id read from the TAB_ID argument, or empty when absent; it names the logged site and
     * selects the view model's current tab.
     */
    private var itemName: String = ""
    /**
     * Raw service type argument; when it is null, the logged site becomes "null_story_<tab>"
     * because the template interpolates the null.
     */
    private var serviceType: String? = null

    private lateinit var binding: StoryTabItemFragmentBinding

    /**
     * Built once per fragment instance, so it outlives view recreation. onDestroyView only
     * detaches it, and a recreated view gets the same child adapters back.
     */
    private val concatAdapterLazy = lazy {
        ConcatAdapter()
    }
    private val concatAdapter get() = concatAdapterLazy.value
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Only a
     * RESULT_OK carrying a ConcernResult under "end_concern_result" updates favorites; a cancel or
     * a missing extra changes nothing.
     */
    private val endActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {

                val changerResult = it.data?.getParcelableExtra<ConcernResult>("end_concern_result")
                changerResult?.let { result ->
                    updateFavoriteButtons(result.contentsNo, result.concern)
                }

            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemName = arguments?.getString(TAB_ID) ?: ""
        serviceType = arguments?.getString("serviceType")

        // With the parent fragment as owner, every tab under that parent gets the same
        // StoryTabViewModel instance. Without a parent, the view model belongs to this fragment
        // alone.
        viewModel = ViewModelProvider(parentFragment ?: this, StoryTabViewModel.provideFactory(assistedFactory, ServiceType.getType(serviceType))).get(StoryTabViewModel::class.java)
        viewModel.setCurrentTabId(itemName)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StoryTabItemFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the RecyclerView's reference so the longer-lived ConcatAdapter is not left bound
        // to a destroyed view.
        binding.recyclerview.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        NdsEventLogger.site("${serviceType?.lowercase()}_story_$itemName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before collection starts, so the first state lands in a visible
        // list.
        setupRecyclerView()
        observeViewModel()
    }

    /**
     * Example: the old adapters are [Image, Banner] and the new sections are [Image, MainContents,
     * Video]. Index 0 is reused, index 1 is replaced, and index 2 is inserted. A reused adapter
     * keeps the fontColor and callbacks it was built with, since those are passed only at
     * creation. A section of any other type leaves the adapter at its index untouched.
     */
    internal fun updateSectionAdapters(uiState: SubTabUiState) {
        uiState.sectionUiStateList.forEachIndexed { idx, item ->
            if (item is SectionUiStateGroup.ImageGroup) {
                // Adapters are matched to sections by position: the one at idx is reused only if
                // it has the same type, otherwise a new adapter replaces it at idx.
                val adapter = concatAdapter.adapters.getOrNull(idx) as? StoryTabImageAdapter ?: StoryTabImageAdapter().also {
                    replaceAdapterAt(idx, it)
                }
                adapter.submitList(item.imageGroup)
            } else if (item is SectionUiStateGroup.MainContentsGroup) {
                val adapter = concatAdapter.adapters.getOrNull(idx) as? StoryTabMainContentsAdapter ?: StoryTabMainContentsAdapter(
                    uiState.fontColor,
                    this::startEndActivityForResult,
                    this::showSnsPostPopup,
                    viewModel::requestFavoriteOnOff,
                    { imageView, url, contentDescription -> imageView.setThumbnail(url, ThumbnailType.MEDIUM, contentDescription, false) }
                ).also {
                    replaceAdapterAt(idx, it)
                }
                adapter.submitList(item.mainContentsGroup)
            } else if (item is SectionUiStateGroup.SubContentsGroup) {
                val adapter = concatAdapter.adapters.getOrNull(idx) as? StoryTabSubContentsAdapter ?: StoryTabSubContentsAdapter(
                    uiState.fontColor,
                    {
                        startEndActivity(
                            it,
                            NdsEventModel(null, "subContent")
                        )
                    },
                    { imageView, url, contentDescription -> imageView.setThumbnail(url, ThumbnailType.SMALL, contentDescription, false) }
                ).also {
                    replaceAdapterAt(idx, it)
                }
                adapter.submitList(item.subContentsGroup)
            } else if (item is SectionUiStateGroup.VideoGroup) {
                val adapter = concatAdapter.adapters.getOrNull(idx) as? StoryTabVideoAdapter ?: StoryTabVideoAdapter(
                    uiState.fontColor
                ).also {
                    replaceAdapterAt(idx, it)
                }
                adapter.submitList(item.videoGroup)
            } else if (item is SectionUiStateGroup.BannerGroup) {
                val adapter = concatAdapter.adapters.getOrNull(idx) as? StoryTabBannerAdapter ?: StoryTabBannerAdapter(uiState.fontColor) {
                    startUriActivity(it)
                }.also {
                    replaceAdapterAt(idx, it)
                }
                adapter.submitList(item.bannerGroup)
            }
        }
        // Drops adapters past the new section count, e.g. 4 adapters with 3 sections removes the
        // last one. drop returns a separate list, so removing while iterating is not disturbed.
        concatAdapter.adapters.drop(uiState.sectionUiStateList.size).forEach {
            concatAdapter.removeAdapter(it)
        }
    }

    /**
     * Removes and then inserts at the same index, so adapters after idx keep their positions. When
     * idx equals the current count, nothing is removed and the adapter is appended.
     */
    private fun replaceAdapterAt(idx: Int, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        concatAdapter.adapters.getOrNull(idx)?.let { concatAdapter.removeAdapter(it) }
        concatAdapter.addAdapter(idx, adapter)
    }

    private fun setupRecyclerView() {
        binding.recyclerview.adapter = concatAdapter
        // Each new view gets a new RecyclerView, so this adds exactly one decoration per view.
        binding.recyclerview.addItemDecoration(
            ConcatAdapterSpaceDecorator(
                requireContext(),
                R.dimen.story_tab_bottom_margin
            )
        )
    }

    /**
     * The flag goes to every main-contents adapter; each one decides whether it holds contentsNo.
     */
    private fun updateFavoriteButtons(contentsNo: Int, favorite: Boolean) {
        concatAdapter.adapters.filterIsInstance<StoryTabMainContentsAdapter>().forEach {
            it.updateFavoriteButtonState(contentsNo, favorite)
        }
    }

    private fun observeViewModel() {

        // Collection stops and restarts with the fragment's STARTED state and is cancelled with
        // the view lifecycle. Because of this, bindings never run against a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTabUiState
                .flowWithLifecycle(lifecycle)
                .collect {
                    updateSectionAdapters(it)

                    bindContentsMainButton(it)
                }
        }

        viewModel.favoriteChangeResult.observeEvent(viewLifecycleOwner) {
            // Destructuring follows the result class's component order (favorite, errorMessage,
            // contentsNo); reordering its properties would silently swap these values.
            val (favorite, errorMessage, contentsNo) = it
            updateFavoriteButtons(contentsNo, favorite)
            // The message is parsed as HTML before being shown, so markup in it is rendered rather
            // than printed.
            errorMessage?.let {
                toast(fromHtml(it).toString())
            }
        }

        viewModel.exception.observeEvent(viewLifecycleOwner) { exception ->
            handleDefaultError(exception, requireContext())
        }

    }

    /**
     * Builds a share dialog for one main-contents item, tagged with this tab's service type.
     */
    internal fun showSnsPostPopup(mainContentsUiState: SubTabSectionUiState.MainContentsUiState) {
        SNSDialogHelper.Builder(requireActivity()).apply {
            setSNSData(
                SNSData.Builder().apply {
                    setContentId(mainContentsUiState.contentsNo)
                    setTitle(mainContentsUiState.contentsTitle)
                    setServiceType(serviceType)
                    setThumbnailUrl(mainContentsUiState.thumbnailUrl)
                    setCallType(SNSConstants.CallType.TITLE_END)
                }.build()
            )
        }.create().showSafe()
    }

    /**
     * Logs the event first, then opens the end screen without waiting for a result. Sub-contents
     * taps and the main button use this path, so favorites changed there are not synced back
     * through the launcher.
     */
    private fun startEndActivity(contentsNo: Int, ndsEventModel: NdsEventModel) {
        NdsEventLogger.event(ndsEventModel)
        val context = requireContext()
        EndActivity.createActivityIntent(context, contentsNo).startActivity(context)
    }

    /**
     * Opens the end screen through endActivityLauncher so its favorite change comes back;
     * main-contents items are the only callers.
     */
    internal fun startEndActivityForResult(contentsNo: Int) {

        endActivityLauncher.launch(
            EndActivity.createActivityIntent(requireContext(), contentsNo)
        )
    }

    /**
     * Runs on every emission, replacing the click listener so it always targets the latest
     * contentsNo.
     */
    internal fun bindContentsMainButton(uiState: SubTabUiState) {
        binding.contentsContainer.setBackgroundColor(uiState.backgroundColor)
        val contentsMainButtonInfo = uiState.contentsMainButtonInfo

        binding.btnMain.setBackgroundColor(contentsMainButtonInfo.buttonColor)
        binding.btnMain.setOnClickListener {
            startEndActivity(
                contentsMainButtonInfo.contentsNo,
                NdsEventModel(null, "mainButton")
            )
        }

        binding.textviewButtonName.text = contentsMainButtonInfo.buttonName
        binding.textviewButtonName.setTextColorByString(contentsMainButtonInfo.fontColor)
        // The label gets the button color too, so it matches the button behind it.
        binding.textviewButtonName.setBackgroundColor(contentsMainButtonInfo.buttonColor)

    }

    companion object {
        const val TAB_ID = "item_name"
    }
}
