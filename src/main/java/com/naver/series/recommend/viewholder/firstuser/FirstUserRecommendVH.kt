/*
 * Runs a recommendation card for first-time users through three steps in one holder: pick a
 * service, pick genres, then browse the recommended contents. Each step's layout is inflated
 * lazily from a view stub into its binding field, and setVisibleSection shows one of them at a
 * time. bind either goes straight to the content list, when the feature already has contents, or
 * starts at the service list. A service tap stores serviceType and opens genres, the activated
 * button fetches contents for that service and the checked genres, and the reset button clears the
 * genre choice through the view model and returns to services.
 */
package com.naver.series.recommend.viewholder.firstuser

import com.naver.series.core.ui.widget.viewpager.PageDirection

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.ScrollDirectionDetector
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.databinding.RecommendFirstUserRecommendBinding
import com.naver.series.databinding.RecommendFirstUserRecommendContentBinding
import com.naver.series.databinding.RecommendFirstUserRecommendGenreBinding
import com.naver.series.databinding.RecommendFirstUserRecommendServiceBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.safeLet
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.recommend.model.GenreInfoData
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FirstUserRecommendVH(
    val context: Context,
    val binding: RecommendFirstUserRecommendBinding,
    val viewModel: FirstUserRecommendViewModel,
    private val itemClickHandler: ItemClickHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by a service tap and read by both showGenres and callContents; stays null until the user
     * picks a service.
     */
    private var serviceType: ServiceType? = null

    /**
     * Each binding stays null until its init method inflates the matching stub, so later view
     * access goes through safe calls.
     */
    private var serviceBinding: RecommendFirstUserRecommendServiceBinding? = null
    private var contentBinding: RecommendFirstUserRecommendContentBinding? = null
    private var genreBinding: RecommendFirstUserRecommendGenreBinding? = null

    // Section codes passed to setVisibleSection
    private val serviceViewType = 0
    private val genreViewType = 1
    private val contentViewType = 2

    /**
     * Recreated on each init call; genreAdapter also holds the checked genre numbers that
     * callContents sends.
     */
    private var genreAdapter: FirstUserGenreAdapter? = null
    private var contentAdapter: FirstUserContentAdapter? = null

    init {
        // Shows stored contents only when the binding already carries an item with contents;
        // otherwise the view stays blank until bind.
        loadInitialContents()
    }

    /**
     * Fetches on the IO dispatcher and shows the result back on the main dispatcher.
     */
    private fun callContents() = CoroutineScope(Dispatchers.Main).launch {
        val list = try {
            withContext(Dispatchers.IO) {
                // A null result here, or from the failure branch below, makes showContents return
                // early, so the genre step stays on screen.
                safeLet(serviceType, genreAdapter?.checkedGenreNos) { serviceType, genrePK ->
                    viewModel.getFirstUserRecommendContents(genrePK, serviceType)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            AlertDialogHelper.showConfirmDialog(
                binding.root.context,
                R.string.network_fail_toast_message
            )
            null
        }
        showContents(list)
    }

    private fun initContent() {
        // A view stub can be inflated only once, so inflation runs only while the stub is
        // uninflated and no binding is held.
        if (!binding.viewstubContent.isInflated && contentBinding == null) {
            binding.viewstubContent.viewStub?.inflate()
            contentBinding = binding
                .viewstubContent.binding as RecommendFirstUserRecommendContentBinding
        }
        contentAdapter =
            FirstUserContentAdapter(
                context
            ).apply {
                // Each content item logs its click and its view under its own content number.
                binder = { item, holder ->
                    holder.binding.item = item
                    holder.binding.itemClickHandler = itemClickHandler
                    holder.binding.eventLog =
                        NdsEventModel("feed", "whatSeeViewPage", null, item.contentsNo.toString())
                    holder.binding.seeViewEventLog =
                        NdsEventModel("feed", "whatSeeView", null, item.contentsNo.toString())
                }
            }
        contentBinding?.apply {
            buttonReset.setOnClickListener { onContentRetryClick(this@FirstUserRecommendVH, it) }
            with(listContent) {
                itemAnimator = null
                setItemOffset(
                    this,
                    R.dimen.first_recommend_content_margin,
                    R.dimen.first_recommend_content_margin
                )
                addOnScrollListener(object :
                    ScrollDirectionDetector() {
                    override fun onScrollSettling(direction: Int) {
                        // A positive direction logs a flick to the next page and a negative one to
                        // the previous page; zero logs nothing.
                        if (direction > 0) NdsEventLogger.flick(
                            "feed",
                            "whatSeeFeedFl",
                            PageDirection.NEXT
                        )
                        else if (direction < 0) NdsEventLogger.flick(
                            "feed",
                            "whatSeeFeedFl",
                            PageDirection.PREV
                        )
                    }
                })
            }
        }
    }

    private fun onContentRetryClick(vh: FirstUserRecommendVH, view: View) {
        NdsEventLogger.event(
            NdsEventModel(
                eventCategory = "feed",
                code = "whatSeeRetry"
            )
        )
        // Here vh is this holder, because the listener passes this@FirstUserRecommendVH.
        vh.resetGenre()
    }

    @SuppressLint("DefaultLocale")
    private fun initGenre() {
        if (!binding.viewstubGenre.isInflated && genreBinding == null) {
            binding.viewstubGenre.viewStub?.inflate()
            genreBinding = binding.viewstubGenre.binding as RecommendFirstUserRecommendGenreBinding
        }
        genreAdapter =
            FirstUserGenreAdapter(
                context
            ).apply {
                binder = { data, vh ->
                    vh.binding.apply {
                        genre = data
                        isChecked = data.isChecked
                        root.setOnClickListener {
                            // The model's flag and the row's bound state are flipped together, so
                            // a rebind of the row shows the same check.
                            data.isChecked = !data.isChecked
                            isChecked = data.isChecked
                            // The event code appends the capitalized genre code, so a genre code
                            // of drama adds Drama after the service's event value.
                            data.genreCode?.let { genreCode ->
                                NdsEventLogger.event(
                                    NdsEventModel(
                                        eventCategory = "feed",
                                        code = "whatSee" + ServiceTypeUiState.toUiState(data.serviceType).eventValue
                                                + genreCode.capitalize()
                                    )
                                )
                            }
                            // The counter follows the adapter's checked set: with two genres
                            // checked, checking a third shows 3, and then unchecking one shows 2.
                            genreBinding?.count = checkedGenreNos.size
                        }
                    }
                }
            }
        genreBinding?.apply {
            buttonShowRecommendActivated.setOnClickListener { onFeedClick(this@FirstUserRecommendVH, it) }
            with(listGenre) {
                adapter = genreAdapter
                itemAnimator = null
                setItemOffset(
                    this,
                    R.dimen.first_recommend_genre_edge,
                    R.dimen.first_recommend_genre_edge
                )
            }
        }


    }

    private fun onFeedClick(vh: FirstUserRecommendVH, view: View) {
        // The request is launched asynchronously, so the event below is logged without waiting for
        // the contents.
        vh.callContents()
        NdsEventLogger.event(
            NdsEventModel(
                eventCategory = "feed",
                code = "whatSeeFeed"
            )
        )
    }

    private fun initService() {
        if (!binding.viewstubService.isInflated && serviceBinding == null) {
            binding.viewstubService.viewStub?.inflate()
            serviceBinding = binding.viewstubService.binding as RecommendFirstUserRecommendServiceBinding
        }
        serviceBinding?.listService?.itemAnimator = null
        serviceBinding?.listService?.adapter =
            FirstUserServiceAdapter(
                context
            ).apply {
                binder = { item, viewHolder ->
                    viewHolder.binding.service = item
                    viewHolder.binding.root.setOnClickListener {
                        NdsEventLogger.event(
                            NdsEventModel(
                                eventCategory = "feed",
                                code = "whatSee" + ServiceTypeUiState.toUiState(item.serviceType).eventValue
                            )
                        )
                        // serviceType must be set before showGenres, which copies it into the
                        // genre binding, and callContents reads it later.
                        serviceType = ServiceType.getType(item.serviceType)
                        showGenres(item.genres)
                    }
                }
            }
    }

    private fun loadInitialContents() {
        binding.item?.let { item ->
            item.contents?.let { showContents(it) }
        }
    }

    private fun resetGenre() = CoroutineScope(Dispatchers.Main).launch {
        try {
            withContext(Dispatchers.IO) { viewModel.resetRecommendGenre() }
            // showServices runs only after the reset succeeds; on failure the dialog appears and
            // the content list stays visible.
            showServices()
        } catch (e: Exception) {
            Timber.e(e)
            AlertDialogHelper.showConfirmDialog(
                binding.root.context,
                R.string.network_fail_toast_message
            )
        }
    }

    private fun showContents(listContent: List<FirstRecommendContent>?) {
        if (listContent == null) return
        // The content section is inflated on first use only; later calls reuse its binding and
        // adapter.
        if (contentBinding == null) initContent()
        NdsEventLogger.event(
            NdsEventModel(
                eventCategory = "feed",
                code = "whatSeeFeedList"
            )
        )
        // The adapter is attached before setVisibleSection, which detaches adapters only from
        // lists that it hides.
        contentAdapter?.data = listContent
        contentBinding?.listContent?.adapter = contentAdapter
        setVisibleSection(contentViewType)
    }

    private fun showGenres(genres: List<GenreInfoData>) {
        if (genreBinding == null) initGenre()
        genreAdapter?.data = genres
        // Each service choice starts with no genres checked and a count of zero.
        genreAdapter?.clearChecked()
        genreBinding?.serviceType = serviceType
        genreBinding?.count = 0
        genreBinding?.listGenre?.adapter = genreAdapter
        setVisibleSection(genreViewType)
    }

    /**
     * Sections not yet inflated are skipped by the safe calls. For example, code 1 makes the genre
     * root visible, sets the service and content roots to GONE and detaches the content list's
     * adapter.
     */
    private fun setVisibleSection(code: Int) {
        serviceBinding?.root?.visibility = if (code == serviceViewType) View.VISIBLE else View.GONE
        genreBinding?.root?.visibility = if (code == genreViewType) View.VISIBLE else View.GONE
        contentBinding?.root?.visibility = if (code == contentViewType) View.VISIBLE else View.GONE

        // The show methods reattach an adapter before they switch back to its section.
        if (code != genreViewType) genreBinding?.listGenre?.adapter = null
        if (code != contentViewType) contentBinding?.listContent?.adapter = null
    }

    private fun showServices() {
        if (serviceBinding == null) initService()
        serviceBinding?.item = binding.item
        setVisibleSection(serviceViewType)
    }

    fun bind(firstUserRecommendFeature: RecommendHomeSectionFeature.FirstUserRecommendFeature) {
        Timber.d("binding ${binding.item == null}")
        // Only the first bind takes effect: once item is set, later features are ignored and the
        // holder keeps the step the user reached.
        if (binding.item != null) return
        binding.item = firstUserRecommendFeature.firstUserRecommendData
        if (firstUserRecommendFeature.hasRecommendContents) {
            showContents(firstUserRecommendFeature.contents)
        } else {
            Timber.d("showServiceList")
            showServices()
        }
    }
}
