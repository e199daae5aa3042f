/*
 * Assembles ContentsHomeItemMapper, which depends on eleven other mappers, from ContentsMapper
 * through AirsNewToItemContentsMapper. The factory stores one Provider per dependency. get()
 * resolves all eleven in a fixed order and passes them to newInstance(), which calls the
 * constructor. create() builds a new factory around a given set of Providers. newInstance() can
 * also be called directly with ready mappers, skipping the Providers entirely.
 */
package com.naver.series.data.mapper.contents;

import com.naver.series.data.mapper.contents.event.EventMapper;
import com.naver.series.data.mapper.contents.genre.GenreMapper;
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper;
import com.naver.series.data.mapper.contents.genre.TagItemMapper;
import com.naver.series.data.mapper.contents.nonserial.NonSerialRankListMapper;
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper;
import com.naver.series.data.mapper.contents.webnovel.WebNovelHomeBannerResultMapper;
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeItemMapper_Factory implements Factory<ContentsHomeItemMapper> {
  /**
   * Each field holds a Provider rather than a mapper, so resolution waits until get() runs and the
   * mappers are looked up again for every ContentsHomeItemMapper built.
   */
  private final Provider<ContentsMapper> contentsMapperProvider;

  private final Provider<RankedContentsMapper> rankedContentsMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<LegendBannerMapper> legendBannerMapperProvider;

  private final Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider;

  private final Provider<GenreMapper> genreMapperProvider;

  private final Provider<EventMapper> eventMapperProvider;

  private final Provider<GenreMenuMapper> genreMenuMapperProvider;

  private final Provider<TagItemMapper> tagItemMapperProvider;

  private final Provider<NonSerialRankListMapper> nonSerialRankListMapperProvider;

  private final Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider;

  /**
   * Each Provider is stored as passed. All eleven Provider types are distinct, so a misplaced
   * argument fails to compile rather than silently mixing up dependencies.
   */
  public ContentsHomeItemMapper_Factory(Provider<ContentsMapper> contentsMapperProvider,
      Provider<RankedContentsMapper> rankedContentsMapperProvider,
      Provider<BannerMapper> bannerMapperProvider,
      Provider<LegendBannerMapper> legendBannerMapperProvider,
      Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider,
      Provider<GenreMapper> genreMapperProvider, Provider<EventMapper> eventMapperProvider,
      Provider<GenreMenuMapper> genreMenuMapperProvider,
      Provider<TagItemMapper> tagItemMapperProvider,
      Provider<NonSerialRankListMapper> nonSerialRankListMapperProvider,
      Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
    this.rankedContentsMapperProvider = rankedContentsMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.legendBannerMapperProvider = legendBannerMapperProvider;
    this.webNovelHomeBannerResultMapperProvider = webNovelHomeBannerResultMapperProvider;
    this.genreMapperProvider = genreMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.genreMenuMapperProvider = genreMenuMapperProvider;
    this.tagItemMapperProvider = tagItemMapperProvider;
    this.nonSerialRankListMapperProvider = nonSerialRankListMapperProvider;
    this.airsNewToItemContentsMapperProvider = airsNewToItemContentsMapperProvider;
  }

  @Override
  public ContentsHomeItemMapper get() {
    // All Providers are asked, left to right, from contentsMapperProvider to
    // airsNewToItemContentsMapperProvider. If one throws, no mapper is built and the Providers
    // after it are not called. Whether the resulting mappers are shared with other users depends
    // on each Provider's scope.
    return newInstance(contentsMapperProvider.get(), rankedContentsMapperProvider.get(), bannerMapperProvider.get(), legendBannerMapperProvider.get(), webNovelHomeBannerResultMapperProvider.get(), genreMapperProvider.get(), eventMapperProvider.get(), genreMenuMapperProvider.get(), tagItemMapperProvider.get(), nonSerialRankListMapperProvider.get(), airsNewToItemContentsMapperProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the dependency-free factories that reuse one holder
   * instance, because each factory is tied to the Providers passed in.
   */
  public static ContentsHomeItemMapper_Factory create(
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<RankedContentsMapper> rankedContentsMapperProvider,
      Provider<BannerMapper> bannerMapperProvider,
      Provider<LegendBannerMapper> legendBannerMapperProvider,
      Provider<WebNovelHomeBannerResultMapper> webNovelHomeBannerResultMapperProvider,
      Provider<GenreMapper> genreMapperProvider, Provider<EventMapper> eventMapperProvider,
      Provider<GenreMenuMapper> genreMenuMapperProvider,
      Provider<TagItemMapper> tagItemMapperProvider,
      Provider<NonSerialRankListMapper> nonSerialRankListMapperProvider,
      Provider<AirsNewToItemContentsMapper> airsNewToItemContentsMapperProvider) {
    return new ContentsHomeItemMapper_Factory(contentsMapperProvider, rankedContentsMapperProvider, bannerMapperProvider, legendBannerMapperProvider, webNovelHomeBannerResultMapperProvider, genreMapperProvider, eventMapperProvider, genreMenuMapperProvider, tagItemMapperProvider, nonSerialRankListMapperProvider, airsNewToItemContentsMapperProvider);
  }

  /**
   * Argument order here must match the ContentsHomeItemMapper constructor. Adding a dependency
   * means extending the fields, the constructor, create(), get() and this method together, keeping
   * the same position in each.
   */
  public static ContentsHomeItemMapper newInstance(ContentsMapper contentsMapper,
      RankedContentsMapper rankedContentsMapper, BannerMapper bannerMapper,
      LegendBannerMapper legendBannerMapper,
      WebNovelHomeBannerResultMapper webNovelHomeBannerResultMapper, GenreMapper genreMapper,
      EventMapper eventMapper, GenreMenuMapper genreMenuMapper, TagItemMapper tagItemMapper,
      NonSerialRankListMapper nonSerialRankListMapper,
      AirsNewToItemContentsMapper airsNewToItemContentsMapper) {
    return new ContentsHomeItemMapper(contentsMapper, rankedContentsMapper, bannerMapper, legendBannerMapper, webNovelHomeBannerResultMapper, genreMapper, eventMapper, genreMenuMapper, tagItemMapper, nonSerialRankListMapper, airsNewToItemContentsMapper);
  }
}
