/*
 * Shows one horizontal recommendation section whose items can be cycled through "seeds" by a
 * refresh control. The init block builds a NewToItemAdapter and a SpreadHorizontalLayoutManager
 * once for each holder, and it routes every adapter callback back to NewToItemParams. bind stores
 * the ui state, then fills the information panel, more button, title and seed area in that order.
 * Refresh and item clicks read the stored newToItemList at click time, so the nds code they report
 * comes from the last bind. The information panel's open and close buttons only invoke
 * informationShow, so the panel's visibility changes only when a new state is bound.
 */
package com.naver.series.recommend.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.series.R
import com.naver.series.common.databinding.setHighlightTextView
import com.naver.series.common.widget.recyclerview.SpreadHorizontalLayoutManager
import com.naver.series.core.ui.widget.extension.disableItemAnimation
import com.naver.series.databinding.RecommendAirsNewToItemListBinding
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.recommend.ui.NewToItemParams

class NewToItemViewHolder(
    private val binding: RecommendAirsNewToItemListBinding,
    private val newToItemParams: NewToItemParams,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created in init rather than at declaration because its callbacks must read newToItemList; it
     * remains the inner recycler's adapter for the whole life of the holder.
     */
    private val adapter: NewToItemAdapter
    /**
     * Null before the first bind or after bind(null); refresh and item clicks then pass a null nds
     * code.
     */
    private var newToItemList: ContentsHomeItemUiState.NewToItemList? = null

    private fun onRefreshClick(view: View) {
        newToItemParams.onClickRefresh.invoke(newToItemList?.ndsCode)
    }

    private fun bindSeed(
        currentSeed: Int?,
        totalSeed: Int?,
        items: List<AirsNewToItemContents>?,
    ) {
        binding.root.context
            .let { context ->
                binding.textviewRefresh.setHighlightTextView(
                    newToItemParams.refreshDescriptionAccent,
                    newToItemParams.refreshDescription
                )
                // A null currentSeed is shown as the text "null" here, while the adapter below
                // receives 0 instead.
                binding.textviewRefreshPage1.text = currentSeed.toString()
                binding.textviewRefreshPage2.text =
                    context.getString(R.string.item_to_content_seed_total, totalSeed)
            }

        adapter.setCurrentSeed(currentSeed ?: 0)
        adapter.setData(items ?: emptyList())
    }

    private fun bindInformation(information: String?, isShowing: Boolean?) {
        // The option button needs only information text, while the panel also needs isShowing to
        // be true; a null isShowing counts as hidden, because the elvis operator binds tighter
        // than &&.
        binding.btnOption.isVisible = information != null
        binding.informationLayout.isVisible = isShowing ?: false && information != null

        // With no information, both views are hidden, and listeners set by an earlier bind stay
        // attached.
        information ?: return
        binding.informationText.text = information
        binding.btnOption.setOnClickListener(this::onInformationOpenClick)
        binding.informationClose.setOnClickListener(this::onInformationCloseClick)
    }

    private fun onInformationOpenClick(view: View) {
        newToItemParams.informationShow?.invoke(true)
    }

    private fun onInformationCloseClick(view: View) {
        newToItemParams.informationShow?.invoke(false)
    }

    private fun bindMore(ndsCode: String?, scheme: String?) {
        // The listener is set even when the button is hidden, and it captures this bind's ndsCode
        // and scheme.
        binding.btnMore.isVisible = scheme != null
        binding.btnMore.setOnClickListener { onMoreClick(ndsCode, scheme, it) }
    }

    private fun onMoreClick(ndsCode: String?, scheme: String?, view: View) {
        newToItemParams.onClickMore?.invoke(ndsCode, scheme)
    }

    private fun bindTitle(title: String?, imageUrl: String?) {
        binding.apply {
            titleText.text = title

            // Only visibility depends on imageUrl; the Glide load is issued into titleImage in
            // both cases.
            titleImage.isVisible = imageUrl != null
            Glide.with(titleImage.context)
                .load(imageUrl)
                .apply(RequestOptions().fitCenter())
                .into(titleImage)
        }
    }

    init {
        val context = binding.root.context

        // Item clicks prepend the currently bound list's nds code to position, recommendInfo and
        // partPosition before reaching onClickItem.
        adapter = NewToItemAdapter(
            context,
            R.layout.recommend_airs_new_to_item,
            { newToItemParams.onImpression?.invoke(it) },
            newToItemParams.displayPropertyBadge,
            newToItemParams.displayPromotionBadge,
            newToItemParams.displayRightBottomBadge,
            newToItemParams.displayExtraBadge,
            { position, recommendInfo, partPosition ->
                newToItemParams.onClickItem.invoke(newToItemList?.ndsCode, position, recommendInfo, partPosition)
            },
        )

        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Applied once at creation, and only when the root's layout params are margin params;
            // otherwise the margin is left as inflated.
            bottomMargin = itemView.resources.getDimensionPixelSize(newToItemParams.bottomMarginResId)
        }

        binding.contentsRecyclerview.apply {
            disableItemAnimation()
            adapter = this@NewToItemViewHolder.adapter
            layoutManager = SpreadHorizontalLayoutManager(binding.root.context, newToItemParams.spanCount)
        }

        // The refresh click sends the nds code of whatever state is bound when the click happens.
        binding.sectionRefresh.setOnClickListener(this::onRefreshClick)
    }

    fun bind(uiState: ContentsHomeItemUiState.NewToItemList?) {
        // Stored before the bind steps run, so any click after this point reports this state.
        newToItemList = uiState

        bindInformation(uiState?.information, uiState?.isShowingInformation)
        bindMore(uiState?.ndsCode, uiState?.scheme)
        bindTitle(uiState?.title, uiState?.imageUrl)
        bindSeed(uiState?.currentSeed, uiState?.totalSeed, uiState?.currentItem)
    }
}
