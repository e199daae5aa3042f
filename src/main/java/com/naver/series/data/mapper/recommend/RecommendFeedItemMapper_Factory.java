/*
 * Supplies RecommendFeedItemMapper objects to Dagger's graph. It has the widest dependency set in
 * this package: twenty mappers covering contents, logging, Airs recommendation items, banners,
 * ranking, recent reading, volumes, benefit panels, styled text and more-info data. The
 * constructor stores the providers, and get() resolves all twenty and passes them to newInstance
 * in one fixed order. Eight inputs come from factories in this package, and the built mapper is
 * itself an input to RecommendFeedMapper_Factory.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.benefit.BenefitPanelItemMapper;
import com.naver.series.data.mapper.common.EventBannerContentMapper;
import com.naver.series.data.mapper.common.StyledTextSpanMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper;
import com.naver.series.data.mapper.contentshome.VolumeModelMapper;
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper;
import com.naver.series.data.mapper.ranking.RankingItemMapper;
import com.naver.series.data.mapper.recentread.RecentReadDataMapper;
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton marker is read by the graph, but this class still makes a new mapper per get(), so
 * sharing relies on caching around it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendFeedItemMapper_Factory implements Factory<RecommendFeedItemMapper> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  /**
   * Three of these four Airs item mappers have factories in this package, each with its own
   * collaborator list. Resolving one may therefore build a chain of badge and log mappers below
   * it.
   */
  private final Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider;

  private final Provider<AirsLegendToItemMapper> airsLegendToItemMapperProvider;

  private final Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider;

  private final Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider;

  private final Provider<BenefitPanelItemMapper> benefitPanelItemMapperProvider;

  private final Provider<ShortCutBannerItemMapper> shortCutBannerItemMapperProvider;

  private final Provider<RankedContentsMapper> rankedContentsMapperProvider;

  private final Provider<MoreInfoMapper> moreInfoMapperProvider;

  private final Provider<CurationBannerMapper> curationBannerMapperProvider;

  private final Provider<EventBannerContentMapper> eventBannerContentMapperProvider;

  private final Provider<RecentReadDataMapper> recentReadDataMapperProvider;

  private final Provider<VolumeModelMapper> volumeModelMapperProvider;

  private final Provider<UnreadVolumeMapper> unreadVolumeMapperProvider;

  /**
   * AirsNewToItemMoreInfoMapper and AirsCrmMapper come from the two factories in this package
   * whose bindings carry no scope. Unless a cache wraps those providers, each get() here receives
   * fresh instances of both.
   */
  private final Provider<AirsNewToItemMoreInfoMapper> airsNewToItemMoreInfoMapperProvider;

  private final Provider<AirsCrmMapper> airsCrmMapperProvider;

  private final Provider<RankingItemMapper> rankingItemMapperProvider;

  private final Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  private final Provider<LegendMoreInfoMapper> legendMoreInfoMapperProvider;

  /**
   * The providers are only stored, so constructing this factory touches none of the twenty
   * mappers. A null provider is noticed only when get() calls it.
   */
  public RecommendFeedItemMapper_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<AirsLegendToItemMapper> airsLegendToItemMapperProvider,
      Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<BenefitPanelItemMapper> benefitPanelItemMapperProvider,
      Provider<ShortCutBannerItemMapper> shortCutBannerItemMapperProvider,
      Provider<RankedContentsMapper> rankedContentsMapperProvider,
      Provider<MoreInfoMapper> moreInfoMapperProvider,
      Provider<CurationBannerMapper> curationBannerMapperProvider,
      Provider<EventBannerContentMapper> eventBannerContentMapperProvider,
      Provider<RecentReadDataMapper> recentReadDataMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<UnreadVolumeMapper> unreadVolumeMapperProvider,
      Provider<AirsNewToItemMoreInfoMapper> airsNewToItemMoreInfoMapperProvider,
      Provider<AirsCrmMapper> airsCrmMapperProvider,
      Provider<RankingItemMapper> rankingItemMapperProvider,
      Provider<StyledTextSpanMapper> styledTextSpanMapperProvider,
      Provider<LegendMoreInfoMapper> legendMoreInfoMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.airsItemToItemContentsMapperProvider = airsItemToItemContentsMapperProvider;
    this.airsLegendToItemMapperProvider = airsLegendToItemMapperProvider;
    this.airsNewToItemContentsMapperProvider = airsNewToItemContentsMapperProvider;
    this.airsUserToItemContentsMapperProvider = airsUserToItemContentsMapperProvider;
    this.benefitPanelItemMapperProvider = benefitPanelItemMapperProvider;
    this.shortCutBannerItemMapperProvider = shortCutBannerItemMapperProvider;
    this.rankedContentsMapperProvider = rankedContentsMapperProvider;
    this.moreInfoMapperProvider = moreInfoMapperProvider;
    this.curationBannerMapperProvider = curationBannerMapperProvider;
    this.eventBannerContentMapperProvider = eventBannerContentMapperProvider;
    this.recentReadDataMapperProvider = recentReadDataMapperProvider;
    this.volumeModelMapperProvider = volumeModelMapperProvider;
    this.unreadVolumeMapperProvider = unreadVolumeMapperProvider;
    this.airsNewToItemMoreInfoMapperProvider = airsNewToItemMoreInfoMapperProvider;
    this.airsCrmMapperProvider = airsCrmMapperProvider;
    this.rankingItemMapperProvider = rankingItemMapperProvider;
    this.styledTextSpanMapperProvider = styledTextSpanMapperProvider;
    this.legendMoreInfoMapperProvider = legendMoreInfoMapperProvider;
  }

  /**
   * For example, if the AirsCrmMapper provider is the plain AirsCrmMapper_Factory, one call here
   * resolves it. That in turn resolves a PassPaybackMapper (seven more providers) and a
   * ResponsiveItemToItemMapper before this mapper's constructor runs.
   */
  @Override
  public RecommendFeedItemMapper get() {
    // Arguments are evaluated left to right, so contentsMapperProvider is queried first and
    // legendMoreInfoMapperProvider last. An exception from any provider aborts the call before the
    // remaining ones run.
    return newInstance(contentsMapperProvider.get(), integrationLogMapperProvider.get(), airsItemToItemContentsMapperProvider.get(), airsLegendToItemMapperProvider.get(), airsNewToItemContentsMapperProvider.get(), airsUserToItemContentsMapperProvider.get(), benefitPanelItemMapperProvider.get(), shortCutBannerItemMapperProvider.get(), rankedContentsMapperProvider.get(), moreInfoMapperProvider.get(), curationBannerMapperProvider.get(), eventBannerContentMapperProvider.get(), recentReadDataMapperProvider.get(), volumeModelMapperProvider.get(), unreadVolumeMapperProvider.get(), airsNewToItemMoreInfoMapperProvider.get(), airsCrmMapperProvider.get(), rankingItemMapperProvider.get(), styledTextSpanMapperProvider.get(), legendMoreInfoMapperProvider.get());
  }

  /**
   * The twenty arguments must line up with the constructor's parameters position by position.
   * Because the types differ, the compiler rejects a swapped pair of unrelated types.
   */
  public static RecommendFeedItemMapper newInstance(ContentsMapper contentsMapper,
      IntegrationLogMapper integrationLogMapper,
      AirsItemToItemContentsMapper airsItemToItemContentsMapper,
      AirsLegendToItemMapper airsLegendToItemMapper,
      AirsNewToItemContentsMapper airsNewToItemContentsMapper,
      AirsUserToItemContentsMapper airsUserToItemContentsMapper,
      BenefitPanelItemMapper benefitPanelItemMapper,
      ShortCutBannerItemMapper shortCutBannerItemMapper,
      RankedContentsMapper rankedContentsMapper, MoreInfoMapper moreInfoMapper,
      CurationBannerMapper curationBannerMapper, EventBannerContentMapper eventBannerContentMapper,
      RecentReadDataMapper recentReadDataMapper, VolumeModelMapper volumeModelMapper,
      UnreadVolumeMapper unreadVolumeMapper,
      AirsNewToItemMoreInfoMapper airsNewToItemMoreInfoMapper, AirsCrmMapper airsCrmMapper,
      RankingItemMapper rankingItemMapper, StyledTextSpanMapper styledTextSpanMapper,
      LegendMoreInfoMapper legendMoreInfoMapper) {
    return new RecommendFeedItemMapper(contentsMapper, integrationLogMapper, airsItemToItemContentsMapper, airsLegendToItemMapper, airsNewToItemContentsMapper, airsUserToItemContentsMapper, benefitPanelItemMapper, shortCutBannerItemMapper, rankedContentsMapper, moreInfoMapper, curationBannerMapper, eventBannerContentMapper, recentReadDataMapper, volumeModelMapper, unreadVolumeMapper, airsNewToItemMoreInfoMapper, airsCrmMapper, rankingItemMapper, styledTextSpanMapper, legendMoreInfoMapper);
  }
}
