/*
 * Tells a RecyclerView's DiffUtil when two home-screen rows are the same row and when that row has
 * changed. A row is matched only with a row of the same ContentsHomeItemUiState kind.
 * Single-content rows match by contentsNo, list rows by the ordered list of their entries' ids,
 * and banner rows by full data equality. Once a pair matches, areContentsTheSame decides by plain
 * equality whether the row needs rebinding.
 */
package com.naver.series.home.content.uistate

import androidx.recyclerview.widget.DiffUtil

class ContentsHomeItemUiStateDiffCallback : DiffUtil.ItemCallback<ContentsHomeItemUiState>() {
    override fun areItemsTheSame(
        oldItem: ContentsHomeItemUiState,
        newItem: ContentsHomeItemUiState
    ): Boolean {
        // Each branch requires both items to be the same subtype, so a row that changes kind never
        // matches and is shown as a removal plus an insertion.
        return when {
            oldItem is ContentsHomeItemUiState.BasicContents && newItem is ContentsHomeItemUiState.BasicContents -> {
                // A single-content row keeps its identity while its other fields change, so such
                // edits become in-place updates.
                oldItem.data.contentsNo == newItem.data.contentsNo
            }
            oldItem is ContentsHomeItemUiState.RankingContents && newItem is ContentsHomeItemUiState.RankingContents -> {
                oldItem.data.contentsNo == newItem.data.contentsNo
            }
            oldItem is ContentsHomeItemUiState.BannerList && newItem is ContentsHomeItemUiState.BannerList -> {
                // Banner keeps targetValue private; its equals compares it with the other fields.
                oldItem.data == newItem.data
            }
            // Whole-data equality means any change in the legend banner's data makes DiffUtil
            // treat it as a different row rather than an updated one.
            oldItem is ContentsHomeItemUiState.LegendBanner && newItem is ContentsHomeItemUiState.LegendBanner -> {
                oldItem.data == newItem.data
            }
            oldItem is ContentsHomeItemUiState.WebNovelHomeBannerList && newItem is ContentsHomeItemUiState.WebNovelHomeBannerList -> {
                // List identity is the ordered id list, so order matters: [1, 2] and [2, 1]
                // differ, while [1, 2] with new titles still matches.
                oldItem.itemList.map { it.contentsNo } == newItem.itemList.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.GenreList && newItem is ContentsHomeItemUiState.GenreList -> {
                oldItem.data.map { it.genreNo } == newItem.data.map { it.genreNo }
            }
            oldItem is ContentsHomeItemUiState.ThemeList && newItem is ContentsHomeItemUiState.ThemeList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.EventList && newItem is ContentsHomeItemUiState.EventList -> {
                oldItem.data.map { it.eventNo } == newItem.data.map { it.eventNo }
            }
            oldItem is ContentsHomeItemUiState.WebNovelRankingBestLeague && newItem is ContentsHomeItemUiState.WebNovelRankingBestLeague -> {
                oldItem.totalList.map { it.contentsNo } == newItem.totalList.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.TimeDealList && newItem is ContentsHomeItemUiState.TimeDealList -> {
                oldItem.itemList.map { it.contentsNo } == newItem.itemList.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.DeadlineList && newItem is ContentsHomeItemUiState.DeadlineList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.GenreMenuList && newItem is ContentsHomeItemUiState.GenreMenuList -> {
                oldItem.data.map { it.genreNo } == newItem.data.map { it.genreNo }
            }
            oldItem is ContentsHomeItemUiState.ExclusiveSeriesContentsList && newItem is ContentsHomeItemUiState.ExclusiveSeriesContentsList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.GenreFreeContentsList && newItem is ContentsHomeItemUiState.GenreFreeContentsList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.TagList && newItem is ContentsHomeItemUiState.TagList -> {
                oldItem.data.map { it.tagSequence } == newItem.data.map { it.tagSequence }
            }
            oldItem is ContentsHomeItemUiState.GenreRankList && newItem is ContentsHomeItemUiState.GenreRankList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.NonSerialRankingContents && newItem is ContentsHomeItemUiState.NonSerialRankingContents -> {
                // The tab keys are not compared, only the ids flattened in the map's iteration
                // order. Tab A [1] with tab B [2] matches tab A [1, 2] with tab B empty, because
                // both flatten to [1, 2].
                oldItem.contentsListByTabId.values.flatMap { it.map { data -> data.contentsNo } } == newItem.contentsListByTabId.values.flatMap { it.map { data -> data.contentsNo } }
            }
            oldItem is ContentsHomeItemUiState.NewWorksList && newItem is ContentsHomeItemUiState.NewWorksList -> {
                oldItem.itemList.map { it.contentsNo } == newItem.itemList.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.NewToItemList && newItem is ContentsHomeItemUiState.NewToItemList -> {
                oldItem.data.map { it.contentsNo } == newItem.data.map { it.contentsNo }
            }
            oldItem is ContentsHomeItemUiState.CurationList && newItem is ContentsHomeItemUiState.CurationList -> {
                oldItem.itemList.map { it.contentsNo } == newItem.itemList.map { it.contentsNo }
            }
            ((oldItem is ContentsHomeItemUiState.Header && newItem is ContentsHomeItemUiState.Header) ||
                    (oldItem is ContentsHomeItemUiState.Footer && newItem is ContentsHomeItemUiState.Footer) ||
                    (oldItem is ContentsHomeItemUiState.Undefined && newItem is ContentsHomeItemUiState.Undefined) ||
                    (oldItem is ContentsHomeItemUiState.Empty && newItem is ContentsHomeItemUiState.Empty)) -> {
                // These kinds have no id checked here, so any two of the same kind count as the
                // same row, and areContentsTheSame alone decides whether it rebinds.
                true
            }
            else -> {
                // Reached for mismatched kinds and for any kind not listed above, so unlisted
                // kinds are never matched.
                false
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: ContentsHomeItemUiState,
        newItem: ContentsHomeItemUiState
    ): Boolean {
        // DiffUtil calls this only after areItemsTheSame returned true. The result rests on each
        // subtype's equals, and false makes the adapter rebind that row.
        return oldItem == newItem
    }
}
