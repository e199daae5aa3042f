/*
 * Feeds a content home screen's RecyclerView from a list of ContentsHomeItemUiState items, which
 * ListAdapter compares with ContentsHomeItemUiStateDiffCallback. For each position,
 * getItemViewType maps the item's subtype to a ContentsViewType, and for some subtypes it also
 * uses the home menu type and displayRemainTime. RecyclerView hands that view type's int code back
 * to onCreateViewHolder, which decodes it with typeOf, inflates the matching layout and builds a
 * section view holder wired to callbacks from the constructor parameters. onBindViewHolder then
 * casts the holder to the class it expects for the item and passes it the item's data. The three
 * methods must agree: where an item is bound to a holder class other than the one created for its
 * view type, an `as` cast throws.
 */
package com.naver.series.home.content

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.core.ui.home.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.core.ui.home.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.databinding.RankingContentsListBinding
import com.naver.series.databinding.RecommendAirsNewToItemListBinding
import com.naver.series.databinding.SectionBannerRecyclerViewBinding
import com.naver.series.databinding.SectionCountableHorizontalListBinding
import com.naver.series.databinding.SectionCurationListBinding
import com.naver.series.databinding.SectionEventListBinding
import com.naver.series.databinding.SectionGenreRankBinding
import com.naver.series.common.ui.databinding.SectionHorizontalListWithPortraitThumbnailBinding
import com.naver.series.databinding.SectionLegendBannerBinding
import com.naver.series.databinding.SectionNovelHomeGenreListBinding
import com.naver.series.databinding.SectionVerticalListWithLandscapeThumbnailBinding
import com.naver.series.databinding.SectionVerticalListWithSmallPortraitThumbnailBinding
import com.naver.series.databinding.SectionWebnovelBannerBinding
import com.naver.series.databinding.SectionWebnovelRankingBestLeagueBinding
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.startActivity
import com.naver.series.home.common.ContentsItemLandscapeThumbnailForVerticalListViewHolder
import com.naver.series.home.common.HorizontalListWithPortraitThumbnailAdapter
import com.naver.series.home.common.LandscapeThumbnailForVerticalListParams
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.VerticalListWithLandscapeThumbnailAdapter
import com.naver.series.home.common.VerticalListWithSmallPortraitThumbnailAdapter
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.ranking.RankingType
import com.naver.series.home.common.section.BannerAdapter
import com.naver.series.home.common.section.BannerListViewHolder
import com.naver.series.home.content.uistate.ContentsHomeItemUiState
import com.naver.series.home.content.uistate.ContentsHomeItemUiStateDiffCallback
import com.naver.series.home.novel.exclusive.ExclusiveContentsListActivity
import com.naver.series.home.novel.newly.NewContentsListActivity
import com.naver.series.home.novel.section.CountableHorizontalListViewHolder
import com.naver.series.home.novel.section.EmptyViewHolder
import com.naver.series.home.novel.section.FilterHeaderViewHolder
import com.naver.series.home.novel.section.FilterParams
import com.naver.series.home.novel.section.GenreHomeTagRecommendViewHolder
import com.naver.series.home.novel.section.LegendBannerParams
import com.naver.series.home.novel.section.LegendBannerViewHolder
import com.naver.series.home.novel.section.NovelGenreListViewHolder
import com.naver.series.home.novel.section.SectionHorizontalListWithPortraitThumbnailViewHolder
import com.naver.series.home.novel.section.SectionVerticalListWithLandscapeThumbnailViewHolder
import com.naver.series.home.novel.section.SectionVerticalListWithSmallPortraitThumbnailViewHolder
import com.naver.series.home.novel.section.UndefinedViewHolder
import com.naver.series.home.novel.section.WebNovelBannerViewHolder
import com.naver.series.home.novel.section.WebNovelBestLeagueViewHolder
import com.naver.series.home.novel.section.event.SmallBannerListViewHolder
import com.naver.series.home.novel.section.genrerank.GenreRankViewHolder
import com.naver.series.home.novel.theme.ThemeContentsListActivity
import com.naver.series.home.novel.timedeal.NovelTimeDealListActivity
import com.naver.series.recommend.ui.NewToItemParams
import com.naver.series.recommend.viewholder.NewToItemViewHolder
import com.naver.series.recommend.viewholder.ranking.RankingContentsVH

/**
 * Each constructor parameter is read only when a matching row is created or bound. filterParams
 * serves the filter header row and its sort label. newToItemParams serves NewToItem rows, and
 * footerParams serves the footer. contentsListParams supplies the home menu type, the image
 * loaders, the current time and the click and navigation callbacks used by most sections.
 */
class ContentsListAdapter(
    private val filterParams: FilterParams<ListOptions.SortTypeUiState>,
    private val contentsListParams: ContentsListParams,
    private val newToItemParams: NewToItemParams,
    private val footerParams: FooterParams,
) : ListAdapter<ContentsHomeItemUiState, RecyclerView.ViewHolder>(ContentsHomeItemUiStateDiffCallback()) {

    /**
     * Read both in getItemViewType and in onBindViewHolder, so the value at the time a row is laid
     * out decides whether a DAILY_FREE contents row gets the remain-time view type and shows
     * remaining time. Rows already on screen keep their view type and their bound values until
     * RecyclerView rebinds them.
     */
    var displayRemainTime = false

    /**
     * Created once per adapter and passed to every BannerListViewHolder this adapter creates, so
     * all banner rows share this one inner adapter.
     */
    private val bannerAdapter: BannerAdapter = BannerAdapter(contentsListParams.onClickBanner)

    /**
     * Maps the item at the position to a ContentsViewType and returns its adapterViewType int. Any
     * subtype not listed, as well as Undefined, falls to UndefinedType, which onCreateViewHolder
     * turns into an UndefinedViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // getItem reads the currently submitted list, so the position must lie within it.
        return when (getItem(position)) {
            is ContentsHomeItemUiState.BannerList -> ContentsViewType.BannerListType
            is ContentsHomeItemUiState.BasicContents -> {
                // The order of these checks matters. With NEWLY or TERMINATION, a contents row
                // always becomes BasicSmallContentsType, whatever the value of displayRemainTime.
                // Example: homeMenuType DAILY_FREE with displayRemainTime true gives
                // RemainTimeContentsType. The same menu with displayRemainTime false gives
                // BasicContentsType, and any other menu also gives BasicContentsType.
                if (contentsListParams.homeMenuType == HomeMenuType.NEWLY || contentsListParams.homeMenuType == HomeMenuType.TERMINATION) {
                    ContentsViewType.BasicSmallContentsType
                } else if (contentsListParams.homeMenuType == HomeMenuType.DAILY_FREE && displayRemainTime) {
                    // This type inflates the same landscape holder as BasicContentsType. It stays
                    // a separate view type so that RecyclerView keeps holders of the two kinds in
                    // separate pools.
                    ContentsViewType.RemainTimeContentsType
                } else {
                    ContentsViewType.BasicContentsType
                }
            }
            is ContentsHomeItemUiState.Footer -> ContentsViewType.FooterType
            is ContentsHomeItemUiState.ThemeList -> {
                // The same ThemeList item gets a vertical small-portrait section on the
                // GENRE_CONTENT menu and a countable horizontal list on every other menu.
                // onBindViewHolder picks the matching setter by checking the holder's view type.
                if (contentsListParams.homeMenuType == HomeMenuType.GENRE_CONTENT) {
                    ContentsViewType.GenreThemeContentsListType
                } else {
                    ContentsViewType.ThemeListType
                }

            }
            is ContentsHomeItemUiState.Undefined -> ContentsViewType.UndefinedType
            is ContentsHomeItemUiState.EventList -> ContentsViewType.EventType
            is ContentsHomeItemUiState.GenreList -> ContentsViewType.FilterHeaderType
            is ContentsHomeItemUiState.Empty -> ContentsViewType.EmptyType
            is ContentsHomeItemUiState.WebNovelHomeBannerList -> ContentsViewType.WebNovelHomeBannerType
            is ContentsHomeItemUiState.WebNovelRankingBestLeague -> ContentsViewType.WebNovelRankingBestLeagueType
            is ContentsHomeItemUiState.ExclusiveSeriesContentsList -> ContentsViewType.ExclusiveSeriesContentsListType
            is ContentsHomeItemUiState.GenreFreeContentsList -> ContentsViewType.GenreFreeContentsListType
            is ContentsHomeItemUiState.TagList -> ContentsViewType.TagListType
            is ContentsHomeItemUiState.GenreRankList -> ContentsViewType.GenreRankListType
            is ContentsHomeItemUiState.NonSerialRankingContents -> ContentsViewType.NonSerialRankingContentsType
            is ContentsHomeItemUiState.NewWorksList -> ContentsViewType.NewContentsListType
            is ContentsHomeItemUiState.LegendBanner -> ContentsViewType.LegendBannerType
            is ContentsHomeItemUiState.GenreMenuList -> ContentsViewType.GenreMenuListType
            is ContentsHomeItemUiState.TimeDealList -> ContentsViewType.TimeDealListType
            is ContentsHomeItemUiState.DeadlineList -> ContentsViewType.DeadlineListType
            is ContentsHomeItemUiState.CurationList -> ContentsViewType.CurationListType
            is ContentsHomeItemUiState.NewToItemList -> ContentsViewType.NewToItemType
            else -> ContentsViewType.UndefinedType
        }.adapterViewType
    }

    /**
     * Builds one holder per view type. The inflater is taken from the parent's context, and each
     * binding is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        // typeOf turns the int from getItemViewType back into a ContentsViewType. Any code that
        // does not match a listed branch reaches the else branch and gets an UndefinedViewHolder.
        return when (val type = ContentsViewType.typeOf(viewType)) {
            is ContentsViewType.BannerListType -> {
                // Horizontal flicks of the banner pager are logged with the page direction under
                // this section's own tag. Every banner holder receives the shared bannerAdapter.
                SectionBannerRecyclerViewBinding.inflate(layoutInflater, parent, false).let {
                    BannerListViewHolder(
                        binding = it,
                        bannerAdapter = bannerAdapter,
                        onFlickHorizontal = { pageDirection ->
                            NdsEventLogger.flickOnCurrentScreen(
                                getString = "bannerFl",
                                direction = pageDirection
                            )
                        }
                    )
                }
            }
            is ContentsViewType.RemainTimeContentsType, is ContentsViewType.BasicContentsType -> {
                // Both the remain-time and the basic contents rows use the landscape thumbnail row
                // with medium images. Whether remaining time is shown is decided at bind time from
                // displayRemainTime.
                ContentsItemLandscapeThumbnailForVerticalListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    ContentsItemLandscapeThumbnailForVerticalListViewHolder(
                        binding = it,
                        loadImage = contentsListParams.loadImageMedium
                    )
                }
            }
            is ContentsViewType.BasicSmallContentsType -> {
                // The small portrait row gets its click handler here, when it is created. The
                // landscape row above receives no click callback at creation.
                ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
                        binding = it,
                        loadImage = contentsListParams.loadImageSmall,
                        onClickItem = contentsListParams.onClickItem
                    )
                }
            }
            is ContentsViewType.ThemeListType -> {
                // The theme list and the deadline list share this countable horizontal holder.
                // They differ only in the list tag, the flick log tag and nothing else passed
                // here.
                SectionCountableHorizontalListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    CountableHorizontalListViewHolder(
                        it,
                        "themeList",
                        { pageDirection ->
                            NdsEventLogger.flickOnCurrentScreen(
                                getString = "tdFl",
                                direction = pageDirection
                            )
                        },
                        contentsListParams.loadImageMedium
                    )
                }
            }
            is ContentsViewType.EventType -> {
                // The event list root gets a fixed bottom padding from resources. setPadding also
                // sets the left, top and right padding to 0, replacing any padding the layout
                // declared.
                SectionEventListBinding.inflate(layoutInflater, parent, false).apply {
                    root.setPadding(
                        0,
                        0,
                        0,
                        parent.context.resources.getDimensionPixelSize(R.dimen.webnovel_event_banner_bottom)
                    )
                }.let {
                    SmallBannerListViewHolder(
                        binding = it,
                        onFlickHorizontal = { pageDirection ->
                            NdsEventLogger.flickOnCurrentScreen(
                                getString = "eventFl",
                                direction = pageDirection
                            )
                        },
                        startUriActivity = contentsListParams.startUriActivity
                    )
                }
            }
            is ContentsViewType.WebNovelHomeBannerType -> {
                // Inflated through DataBindingUtil with an explicit layout id, while most other
                // sections use the generated binding's inflate method. The result is a binding of
                // the same layout.
                DataBindingUtil.inflate<SectionWebnovelBannerBinding>(
                    layoutInflater,
                    R.layout.section_webnovel_banner,
                    parent,
                    false
                ).let {
                    WebNovelBannerViewHolder(
                        binding = it,
                        onFlickHorizontal = { pageDirection ->
                            NdsEventLogger.flickOnCurrentScreen(
                                getString = "pubFl",
                                direction = pageDirection
                            )
                        },
                        loadImage = contentsListParams.loadImageMedium
                    )
                }
            }
            is ContentsViewType.WebNovelRankingBestLeagueType -> {
                // Expansion changes of the best league section are reported through
                // updateExpansionState, so the expansion state is handled outside the holder.
                DataBindingUtil.inflate<SectionWebnovelRankingBestLeagueBinding>(
                    layoutInflater,
                    R.layout.section_webnovel_ranking_best_league,
                    parent,
                    false
                ).let {
                    WebNovelBestLeagueViewHolder(
                        binding = it,
                        updateBestLeagueExpansionState = contentsListParams.updateExpansionState,
                        loadImage = contentsListParams.loadImageSmall
                    )
                }
            }
            is ContentsViewType.FooterType -> FooterViewHolder(
                ItemFooterBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                footerParams
            )
            is ContentsViewType.EmptyType -> {
                // The empty cover and the tag list rows are inflated as plain views with no
                // binding object, and their holders receive the view itself.
                val view = layoutInflater.inflate(R.layout.cover_empty_contents, parent, false)
                EmptyViewHolder(view)

            }
            is ContentsViewType.FilterHeaderType -> {
                // Inside apply, the call resolves on the new FilterHeaderViewHolder, which passes
                // itself to its own setSortingMenusClickListener before being returned.
                SectionFilterHeaderBinding.inflate(layoutInflater, parent, false)
                    .let { binding ->
                        FilterHeaderViewHolder(binding, filterParams).apply {
                            setSortingMenusClickListener(this)
                        }
                    }
            }
            is ContentsViewType.ExclusiveSeriesContentsListType -> {
                // The exclusive series section shows badges and uses the "seriesList" tag. Its
                // more button opens ExclusiveContentsListActivity for the section's moreInfoNo and
                // then logs the more click.
                SectionVerticalListWithLandscapeThumbnailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    // The title parameter of onClickMore is ignored here; only
                    // sectionMoreInfo.moreInfoNo is passed to the activity.
                    SectionVerticalListWithLandscapeThumbnailViewHolder(
                        binding = it,
                        verticalListWithLandscapeThumbnailAdapter = VerticalListWithLandscapeThumbnailAdapter(
                            listType = "seriesList",
                            isBadgeVisible = true,
                            loadImage = contentsListParams.loadImageMedium
                        ),
                        onClickMore = { _, sectionMoreInfo ->
                            ExclusiveContentsListActivity.createActivityIntent(
                                parent.context,
                                sectionMoreInfo.moreInfoNo
                            ).startActivity(parent.context)

                            NdsEventLogger.eventOnCurrentScreen("seriesMore")
                        }
                    )
                }
            }
            is ContentsViewType.GenreThemeContentsListType -> {
                // Used only when a ThemeList row is shown on the GENRE_CONTENT menu. Every item
                // event in this section is logged under a fresh NdsEventModel with the "themeList"
                // tag, and badges are hidden.
                SectionVerticalListWithSmallPortraitThumbnailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    // Unlike the other more handlers, this one passes the section title to
                    // ThemeContentsListActivity and logs no more event.
                    SectionVerticalListWithSmallPortraitThumbnailViewHolder(
                        binding = it,
                        verticalListWithSmallPortraitThumbnailAdapter = VerticalListWithSmallPortraitThumbnailAdapter(
                            params = VerticalListWithSmallPortraitThumbnailParams(
                                isBadgeVisible = false,
                                currentTime = contentsListParams.currentTime,
                                getEventModel = {
                                    NdsEventModel(null, "themeList")
                                },
                                loadImageSmall = contentsListParams.loadImageSmall,
                                onClickItem = contentsListParams.onClickItem
                            )
                        ),
                        onClickMore = { title, sectionMoreInfo ->
                            ThemeContentsListActivity.createActivityIntent(
                                parent.context,
                                sectionMoreInfo.moreInfoNo,
                                title
                            ).startActivity(parent.context)
                        }
                    )
                }
            }
            is ContentsViewType.GenreFreeContentsListType -> {
                // The free list section reuses the landscape vertical section without badges. Its
                // more button opens no activity. Instead it asks
                // contentsListParams.onClickOtherMenu to switch to the daily free menu with days
                // set to the section's moreInfoNo.
                SectionVerticalListWithLandscapeThumbnailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    SectionVerticalListWithLandscapeThumbnailViewHolder(
                        binding = it,
                        verticalListWithLandscapeThumbnailAdapter = VerticalListWithLandscapeThumbnailAdapter(
                            listType = "freeList",
                            isBadgeVisible = false,
                            loadImage = contentsListParams.loadImageMedium
                        ),
                        onClickMore = { _, sectionMoreInfo ->
                            contentsListParams.onClickOtherMenu(
                                LNBMenuSelection.DailyFreeMenuSelection(
                                    days = sectionMoreInfo.moreInfoNo
                                )
                            )

                            NdsEventLogger.eventOnCurrentScreen("freeMore")
                        }
                    )
                }
            }
            is ContentsViewType.TagListType -> {
                // No callbacks are passed at creation. The genre number, data and title arrive
                // later, in onBindViewHolder.
                val view = layoutInflater.inflate(
                    R.layout.section_genre_home_tag_recommend,
                    parent,
                    false
                )
                GenreHomeTagRecommendViewHolder(
                    itemView = view
                )
            }
            is ContentsViewType.GenreRankListType -> {
                // More on the genre ranking switches to the hourly ranking menu for the current
                // genre number, which may be null. The last two flags are false here; the
                // non-serial ranking section passes true for the first of them.
                SectionGenreRankBinding.inflate(layoutInflater, parent, false)
                    .let {
                        GenreRankViewHolder(
                            binding = it,
                            loadImage = contentsListParams.loadImageSmall,
                            onClickMore = {
                                contentsListParams.onClickOtherMenu(
                                    LNBMenuSelection.RankingMenuSelection(
                                        contentsListParams.getGenreNo(),
                                        RankingType.HOURLY,
                                        false,
                                        false
                                    )
                                )
                                NdsEventLogger.eventOnCurrentScreen("rankingMore")
                            }
                        )
                    }
            }
            is ContentsViewType.NewContentsListType -> {
                // The new works and time deal sections share this horizontal portrait holder. They
                // differ in image size (small here, medium there), in the boolean flag (false
                // here, true there) and in the activity their more button opens.
                SectionHorizontalListWithPortraitThumbnailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    SectionHorizontalListWithPortraitThumbnailViewHolder(
                        it,
                        HorizontalListWithPortraitThumbnailAdapter(
                            loadImage = contentsListParams.loadImageSmall
                        ),
                        false,
                        { _, sectionMoreInfo ->
                            NewContentsListActivity.createActivityIntent(
                                parent.context,
                                sectionMoreInfo.moreInfoNo
                            )
                                .startActivity(parent.context)
                            // The more click is logged after the activity start call returns.
                            NdsEventLogger.eventOnCurrentScreen("newMore")
                        }
                    )
                }
            }
            is ContentsViewType.LegendBannerType -> {
                // A LegendBanner row is built from LegendBannerParams holding the binding, the
                // service type and the menu type.
                SectionLegendBannerBinding.inflate(layoutInflater, parent, false)
                    .let {
                        // Parallax scrolling is attached only when the parent is a RecyclerView;
                        // otherwise the holder is returned without a parallax scroller.
                        LegendBannerViewHolder(
                            params = LegendBannerParams(
                                binding = it,
                                serviceType = contentsListParams.serviceType,
                                homeMenuType = contentsListParams.homeMenuType
                            )
                        ).apply {
                            (parent as? RecyclerView)?.let { parentRecyclerView ->
                                setParallaxScroller(parentRecyclerView)
                            }
                        }
                    }
            }
            is ContentsViewType.GenreMenuListType -> {
                // The genre menu holder receives no callbacks from this adapter.
                SectionNovelHomeGenreListBinding.inflate(layoutInflater, parent, false)
                    .let {
                        NovelGenreListViewHolder(binding = it)
                    }
            }
            is ContentsViewType.NonSerialRankingContentsType -> {
                // Non-serial ranking uses its own bottom margin resource. Its more button ignores
                // both arguments and switches to the hourly ranking menu with no genre number and
                // the first flag set to true.
                RankingContentsListBinding.inflate(layoutInflater, parent, false)
                    .let {
                        RankingContentsVH(
                            binding = it,
                            bottomMarginResId = R.dimen.non_serial_tab_component_margin_bottom,
                            loadImage = contentsListParams.loadImageSmall,
                            onClickMore = { _, _ ->
                                contentsListParams.onClickOtherMenu(
                                    LNBMenuSelection.RankingMenuSelection(
                                        null,
                                        RankingType.HOURLY,
                                        true,
                                        false
                                    )
                                )
                            }
                        )
                    }
            }
            is ContentsViewType.TimeDealListType -> {
                // The time deal more button also passes the service type to
                // NovelTimeDealListActivity along with moreInfoNo, then logs the more click.
                SectionHorizontalListWithPortraitThumbnailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).let {
                    SectionHorizontalListWithPortraitThumbnailViewHolder(
                        it,
                        HorizontalListWithPortraitThumbnailAdapter(
                            loadImage = contentsListParams.loadImageMedium
                        ),
                        true,
                        { _, sectionMoreInfo ->
                            NovelTimeDealListActivity.createActivityIntent(
                                parent.context,
                                contentsListParams.serviceType,
                                sectionMoreInfo.moreInfoNo
                            )
                                .startActivity(parent.context)
                            NdsEventLogger.eventOnCurrentScreen("tdMore")
                        }
                    )
                }
            }
            is ContentsViewType.DeadlineListType -> {
                // The deadline list mirrors the theme list holder but uses its own list and flick
                // tags.
                SectionCountableHorizontalListBinding.inflate(layoutInflater, parent, false)
                    .let {
                        CountableHorizontalListViewHolder(
                            it,
                            "dayList",
                            { pageDirection ->
                                NdsEventLogger.flickOnCurrentScreen(
                                    getString = "dayFl",
                                    direction = pageDirection
                                )
                            },
                            contentsListParams.loadImageMedium
                        )
                    }
            }


            is ContentsViewType.CurationListType -> {
                // The curation list gets its bottom margin at bind time, because the margin
                // depends on which item follows it.
                SectionCurationListBinding.inflate(layoutInflater, parent, false)
                    .let {
                        CurationListViewHolder(
                            binding = it,
                            loadImage = contentsListParams.loadImageMedium,
                            startUriActivity = contentsListParams.startUriActivity
                        )
                    }
            }


            is ContentsViewType.NewToItemType -> {
                // NewToItem rows take all their settings from the newToItemParams constructor
                // argument.
                RecommendAirsNewToItemListBinding.inflate(layoutInflater, parent, false)
                    .let {
                        NewToItemViewHolder(
                            binding = it,
                            newToItemParams = newToItemParams
                        )
                    }
            }
            else -> {
                // The fallback for view type codes that match no branch. It inflates a plain
                // placeholder layout.
                val view = layoutInflater.inflate(R.layout.undefined_item, parent, false)
                UndefinedViewHolder(view)
            }
        }
    }

    /**
     * Binds by switching on the item's subtype. For subtypes that map to more than one holder, it
     * also checks the holder's view type. Most branches use `as`, which throws if the holder class
     * differs from the one created for the item. The small contents branch uses `as?` and silently
     * skips a mismatched holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Decoded from the holder rather than recomputed from the item, so the branch always
        // matches the layout that was actually created for this holder.
        val viewType = ContentsViewType.typeOf(holder.itemViewType)
        when (val item = getItem(position)) {
            is ContentsHomeItemUiState.BannerList -> {
                (holder as BannerListViewHolder).bindData(item.data)
            }
            is ContentsHomeItemUiState.BasicContents -> {
                // A BasicContents row binds one of two holder types. Example: on DAILY_FREE the
                // landscape params carry isDailyFreeHome true together with the current
                // displayRemainTime. On TERMINATION the small row is bound with text elision off,
                // and on NEWLY it is bound with elision on.
                when (viewType) {
                    is ContentsViewType.BasicContentsType, is ContentsViewType.RemainTimeContentsType -> {
                        (holder as ContentsItemLandscapeThumbnailForVerticalListViewHolder).bind(
                            LandscapeThumbnailForVerticalListParams(
                                contents = item.data,
                                isBadgeVisible = false,
                                isDailyFreeHome = contentsListParams.homeMenuType == HomeMenuType.DAILY_FREE,
                                displayRemainTime = displayRemainTime,
                                eventModel = NdsEventModel(null, "list")
                            )
                        )
                    }
                    is ContentsViewType.BasicSmallContentsType -> {
                        (holder as? ContentsItemSmallPortraitThumbnailForVerticalListViewHolder)?.bind(
                            SmallPortraitThumbnailForVerticalListParams.ContentsItem(
                                contents = item.data,
                                enabledTextElision = contentsListParams.homeMenuType != HomeMenuType.TERMINATION,
                                eventModel = NdsEventModel(null, "list"),
                                currentTime = contentsListParams.currentTime
                            )
                        )
                    }
                    else -> {}
                }
            }
            is ContentsHomeItemUiState.EventList -> {
                (holder as SmallBannerListViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.Footer -> {
                (holder as FooterViewHolder).bind()
            }
            is ContentsHomeItemUiState.GenreList -> {
                (holder as FilterHeaderViewHolder<*>).bind(
                    filterParams.getSortType()?.labelResId
                )
            }
            is ContentsHomeItemUiState.ThemeList -> {
                // Matches the split in getItemViewType. The countable list binds only the title
                // and data, while the vertical section also receives moreInfo for its more button.
                when (viewType) {
                    is ContentsViewType.ThemeListType -> {
                        (holder as CountableHorizontalListViewHolder).bind(
                            title = item.title,
                            data = item.data
                        )
                    }
                    is ContentsViewType.GenreThemeContentsListType -> {
                        (holder as SectionVerticalListWithSmallPortraitThumbnailViewHolder).setBind(
                            title = item.title,
                            listUiState = item.data,
                            moreInfo = item.moreInfo,
                        )
                    }
                    else -> {
                    }
                }
            }
            is ContentsHomeItemUiState.Empty -> {
            }
            is ContentsHomeItemUiState.Undefined -> {
            }
            is ContentsHomeItemUiState.WebNovelHomeBannerList -> {
                (holder as WebNovelBannerViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.WebNovelRankingBestLeague -> {
                (holder as WebNovelBestLeagueViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.ExclusiveSeriesContentsList -> {
                (holder as SectionVerticalListWithLandscapeThumbnailViewHolder).setBind(
                    title = item.title,
                    listUiState = item.data,
                    moreInfo = item.moreInfo
                )
            }
            is ContentsHomeItemUiState.GenreFreeContentsList -> {
                (holder as SectionVerticalListWithLandscapeThumbnailViewHolder).setBind(
                    title = item.title,
                    listUiState = item.data,
                    moreInfo = item.moreInfo
                )
            }
            is ContentsHomeItemUiState.GenreMenuList -> {
                (holder as NovelGenreListViewHolder).bindData(item.data)
            }
            is ContentsHomeItemUiState.TagList -> {
                (holder as GenreHomeTagRecommendViewHolder).run {
                    // A missing genre number is passed as 0. The genre number is set before the
                    // data and the title.
                    setGenreNo(contentsListParams.getGenreNo() ?: 0)
                    setData(item.data)
                    setTitle(item.title)
                }
            }
            is ContentsHomeItemUiState.GenreRankList -> {
                (holder as GenreRankViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.NewWorksList -> {
                (holder as SectionHorizontalListWithPortraitThumbnailViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.LegendBanner -> {
                val legendBannerViewHolder = holder as LegendBannerViewHolder
                // Only the first banner entry is used. A null or empty list skips bind, so a
                // recycled holder keeps the images it showed before.
                item.data?.getOrNull(0)?.let {
                    legendBannerViewHolder.bind(it.backgroundImageUrl, it.textImageUrl)
                }
            }
            is ContentsHomeItemUiState.NonSerialRankingContents -> {
                (holder as RankingContentsVH).bind(item)
            }

            is ContentsHomeItemUiState.TimeDealList -> {
                (holder as SectionHorizontalListWithPortraitThumbnailViewHolder).bind(item)
            }
            is ContentsHomeItemUiState.DeadlineList -> {
                (holder as CountableHorizontalListViewHolder).bind(
                    title = item.title,
                    data = item.data
                )
            }
            is ContentsHomeItemUiState.CurationList -> {
                (holder as CurationListViewHolder).bind(
                    model = item,
                    bottomMarginResId = runCatching {
                        // The bottom margin depends on the next item. Example: with five items and
                        // the curation row at index 3 followed by a Footer at index 4, the default
                        // recommend margin is used. With the curation row at index 4, getItem(5)
                        // throws, runCatching catches it, and the component margin is used.
                        if (getItem(position + 1) is ContentsHomeItemUiState.Footer) R.dimen.recommend_margin_bottom_default
                        else R.dimen.non_serial_tab_component_margin_bottom
                    }.getOrElse { R.dimen.non_serial_tab_component_margin_bottom }
                )
            }


            is ContentsHomeItemUiState.NewToItemList -> {
                (holder as NewToItemViewHolder).bind(item)
            }
        }
    }
}
