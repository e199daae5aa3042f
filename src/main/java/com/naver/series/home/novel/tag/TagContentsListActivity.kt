/*
 * Shows the novels that carry one tag, along with a row of related tags, after taking the tag from
 * saved state, a deep-link URI or the launch intent. onCreate sets up two RecyclerViews. Tag
 * clicks write the chosen tag sequence into TagContentsViewModel.trigger, and observers of the
 * view model's LiveData update the list, the empty view, the tag row, the footer and the filter
 * and sort controls. The tagSeq, tagName and genreNo fields are shared by restoration, the click
 * handlers and onSaveInstanceState, which stores them under the same keys that
 * createActivityIntent uses.
 */
package com.naver.series.home.novel.tag

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.databinding.setThumbnailWithRestriction
import com.naver.series.common.legacy.utils.await
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.common.ui.home.adapter.VerticalPagedListWithSmallPortraitThumbnailAdapter
import com.naver.series.common.ui.home.parameter.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.core.ui.recyclerview.addEdgeSpacingDecoration
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.common.ListOptions
import com.naver.series.databinding.NovelTagContentsListBinding
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.genre.Tag
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.getIntExtra2
import com.naver.series.extension.android.getStringExtra2
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class TagContentsListActivity : Hilt_TagContentsListActivity() {

    /**
     * Hilt fills these injected fields during super.onCreate, so they are set before any of
     * onCreate's own code reads them.
     */
    @Inject lateinit var viewModelFactory: TagContentsViewModel.Factory
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var clientLogger: ClientLogger
    @Inject lateinit var serviceClock: ServiceClock

    /**
     * Assigned only after both adapters exist; the tag click lambda reads it when a click happens,
     * by which time it is set.
     */
    private lateinit var viewModel: TagContentsViewModel
    private lateinit var tagAdapter: TagAdapter
    private lateinit var contentsAdapter: VerticalPagedListWithSmallPortraitThumbnailAdapter

    /**
     * These defaults hold only until restoration; restoreFromUri can set them to null when a query
     * parameter is missing or is not an integer.
     */
    private var tagSeq: Int? = 0
    private var tagName: String? = ""
    private var genreNo: Int? = 0

    /**
     * Takes a nullable bundle because the last branch of the restore chain in onCreate passes null
     * here.
     */
    private fun restoreFromBundle(savedInstanceState: Bundle?) {
        tagSeq = getIntExtra2(savedInstanceState, "tagSeq", 0)
        tagName = getStringExtra2(savedInstanceState, "tagName")
        genreNo = getIntExtra2(savedInstanceState, "genreNo", 0)
    }

    private fun restoreFromUri(uri: Uri) {
        // toIntOrNull turns a value such as "abc" into null instead of throwing.
        tagSeq = uri.getQueryParameter("tagSeq")?.toIntOrNull()
        tagName = uri.getQueryParameter("tagName")
        genreNo = uri.getQueryParameter("genreNo")?.toIntOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NovelTagContentsListBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before setContentView so the insets set up below apply to the
        // inflated root.
        enableEdgeToEdgeWithStyle(defaultBarStyle, defaultBarStyle)
        setContentView(binding.root)
        
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.Content)
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))

        setSupportActionBar(binding.toolbar)

        try {
            // Saved state takes precedence over a deep-link URI, so a recreated activity keeps the
            // tag last selected. Any exception is only logged,
            // and fields not yet assigned keep their defaults.
            savedInstanceState?.let { restoreFromBundle(it) }
                ?: intent.data?.let { restoreFromUri(it) }
                ?: restoreFromBundle(savedInstanceState)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // May show nothing when no tagName was found, since restoreFromUri can leave it null.
        binding.toolbarTitle.text = tagName

        // tagList
        binding.tagList.apply {
            addEdgeSpacingDecoration(R.dimen.tag_list_edge_offset, R.dimen.tag_list_edge_offset)
            removeItemAnimator()
            // The click does not touch tagSeq; the contentsList observer copies it back from
            // trigger once the related tags arrive.
            tagAdapter = TagAdapter(this@TagContentsListActivity) { tag ->
                viewModel.trigger.value = tag.tagSequence
                // Keeping tagName current lets onSaveInstanceState restore the title of the tag
                // that was clicked last.
                tagName = tag.tagName
                binding.toolbarTitle.text = tag.tagName
                clientLogger.onClick(
                    areaName = "RELATED_TAG",
                    elementName = "ITEM",
                    integrationLogList = tag.integrationLogList,
                )
            }.also { adapter = it }
        }

        // novelListRecyclerView
        binding.novelListRecyclerView.apply {
            removeItemAnimator()
            // Scoped to the activity, so the footer's expansion state lasts as long as this
            // screen's ViewModelStore.
            val footerViewModel = ViewModelProvider(this@TagContentsListActivity)[FooterViewModel::class.java]
            contentsAdapter = VerticalPagedListWithSmallPortraitThumbnailAdapter(
                VerticalListWithSmallPortraitThumbnailParams(
                    currentTime = serviceClock.getCurrentTimeMillis(),
                    loadThumbnail = { view, url, restriction ->
                        view.setThumbnailWithRestriction(url, restriction, ThumbnailType.SMALL)
                    },
                    onClickItem = { view, contentsNo, _, integrationLogList ->
                        navigator.getIntent(
                            view.context,
                            IntentProvider.UniqueName.CONTENTS_HOME,
                        ).putExtra("contentsNo", contentsNo).startActivity(view.context)

                        clientLogger.onClick(
                            areaName = "CONTENTS_LIST",
                            elementName = "ITEM",
                            integrationLogList = integrationLogList,
                        )
                    },
                    onImpression = { integrationLogList ->
                        clientLogger.onImpression(
                            areaName = "CONTENTS_LIST",
                            elementName = "ITEM",
                            integrationLogList = integrationLogList,
                        )
                    },
                ),
                FooterParams(
                    footerUrls = footerViewModel.footerUrls,
                    getCompanyName = footerViewModel::getCompanyName,
                    getBusinessInfo = footerViewModel::getBusinessInfo,
                    isFooterExpanded = footerViewModel::isExpanded,
                    updateFooterExpansionState = footerViewModel::updateExpansionState,
                    onClickWebLink = { url ->
                        startActivity(InAppBrowserActivity.createIntent(this@TagContentsListActivity, url))
                    },
                    onClickCookiePolicy = {
                        startActivity(
                            Intent(
                                this@TagContentsListActivity,
                                CookiePolicyAgreeActivity::class.java,
                            ).putExtra("AGREEMENT_TYPE", "ONLY_TERMS"),
                        )
                    },
                ),
            ).also { adapter = it }
        }

        // genreNo is fixed when the factory builds the view model; later tag changes go through
        // trigger alone.
        viewModel = ViewModelProvider(
            this,
            TagContentsViewModel.provideFactory(viewModelFactory, genreNo),
        )[TagContentsViewModel::class.java].also {
            // Seeds trigger with the restored tag; tag clicks write to the same LiveData later.
            it.trigger.value = tagSeq
        }

        lifecycleScope.launch {
            // The block runs again each time the activity comes back to STARTED, so a page view is
            // logged on every return to the foreground, once headerList has a value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                clientLogger.onPageView(
                    "TAG_DETAIL",
                    integrationLogList = viewModel.headerList.await() as List<IntegrationLog>?,
                )
            }
        }

        viewModel.pagedList.observe(this) {
            // The scroll runs in submitList's commit callback, after the new list has been
            // applied; runCatching ignores any exception it throws.
            contentsAdapter.submitList(it) {
                runCatching {
                    binding.novelListRecyclerView.scrollToPosition(0)
                }
            }
        }
        // Shows the empty-state layout only while the view model reports an empty result.
        viewModel.empty.observe(this) {
            binding.layoutEmptyContents.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.contentsList
            .distinctUntilChanged()
            .observe(this) {
                tagAdapter.tags = (it ?: listOf())
                    .sortedWith { pre, next ->
                        when {
                            // This comparator moves the tag whose sequence equals tagSeq to the
                            // end, and sortedWith keeps the order of the rest. For tags 1, 2, 3
                            // with tagSeq 2, the result is 1, 3, 2. tagSeq still holds its value
                            // from before the refresh below.
                            pre.tagSequence == tagSeq -> 1
                            next.tagSequence == tagSeq -> -1
                            else -> 0
                        }
                    }
                binding.tagList.visibility = if (tagAdapter.tags
                        .isNotEmpty()
                )
                    View.VISIBLE
                else View.GONE
                // tagSeq is updated only after the sort, so the next emission sorts against the
                // tag selected now.
                tagSeq = viewModel.trigger.value
                // tags is a plain field whose setter does not notify, so this full refresh is what
                // redraws the row.
                tagAdapter.notifyDataSetChanged()
                binding.novelListRecyclerView.smoothScrollToPosition(0)
            }
        viewModel.endOfList.observe(this) {
            // A null end-of-list value leaves the footer as it is.
            if (it != null) {
                contentsAdapter.setFooterVisible(it)
            }
        }
        // The switch only shows this value; the container's click listener is what changes it.
        viewModel.booleanLiveData.observe(this) {
            binding.listOption.terminateSwitch.isChecked = it
        }
        viewModel.sortTypeLiveData.observe(this) {
            binding.listOption.btnSort.setText(it.labelResId)
        }

        binding.listOption.terminateContainer.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The new state is the inverse of the switch as shown. It goes into the LiveData,
                // and the observer above then updates the switch.
                val isChecked = !binding.listOption.terminateSwitch.isChecked
                viewModel.booleanLiveData.value = isChecked
                clientLogger.onClick(
                    null,
                    "CONTENTS_LIST",
                    "FILTER_COMPLETED",
                    mapOf("completed" to isChecked.toString()),
                )
            }
        }

        binding.listOption.btnSort.setOnClickListener {
            it.showSortingMenu(
                ListOptions.TagContents.list,
            ) { sortType ->
                viewModel.sortTypeLiveData.value = sortType as ListOptions.SortTypeUiState
                // Only these three sort types have an analytics name; any other choice still
                // updates sortTypeLiveData but logs no click.
                val name = when (sortType) {
                    ListOptions.SortTypeUiState.POPULARITY -> "POPULARITY"
                    ListOptions.SortTypeUiState.SERVICE_DATE -> "UPDATE"
                    ListOptions.SortTypeUiState.STAR_SCORE -> "SCORE"
                    else -> null
                }
                if (name != null) {
                    clientLogger.onClick(
                        null,
                        "CONTENTS_LIST",
                        "SORT",
                        mapOf("sort_name" to name),
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null tagSeq or genreNo is saved as 0, so after recreation it becomes 0 instead of
        // null.
        outState.putInt("tagSeq", tagSeq ?: 0)
        outState.putString("tagName", tagName)
        outState.putInt("genreNo", genreNo ?: 0)
    }

    /**
     * The item layout's root view must be a TextView, because onCreateViewHolder casts the
     * inflated view to one.
     */
    class TagViewHolder(val tagName: TextView) : RecyclerView.ViewHolder(tagName)

    class TagAdapter(
        context: Context,
        private val tagClickHandler: (Tag) -> Unit,
    ) : RecyclerView.Adapter<TagViewHolder>() {
        /**
         * Built once from the given context and reused for every view holder.
         */
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        var tags: List<Tag> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder = TagViewHolder(
            inflater.inflate(R.layout.novel_tag_item, parent, false) as TextView,
        )

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            holder.tagName.text = tags[position].tagName
            // The listener reads tags at the position the holder had when it was bound.
            holder.itemView.setOnClickListener { tagClickHandler(tags[position]) }
        }

        override fun getItemCount(): Int = tags.size
    }

    companion object {
        /**
         * genreNo is added only when it is non-null, while tagName is added even when it is null,
         * under the keys that onSaveInstanceState also writes.
         */
        fun createActivityIntent(context: Context, tagSeq: Int, tagName: String?, genreNo: Int?): Intent =
            Intent(context, TagContentsListActivity::class.java).apply {
                putExtra("tagSeq", tagSeq)
                putExtra("tagName", tagName)
                genreNo?.let { putExtra("genreNo", it) }
            }
    }
}
