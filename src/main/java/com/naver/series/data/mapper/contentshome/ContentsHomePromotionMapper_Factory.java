/*
 * Assembles ContentsHomePromotionMapper from seven promotion-related mappers. Four build promotion
 * models (daily free, plus free, gift box, hourly free). Three come from factories shown alongside
 * this one: the CRM abscond model mapper, the advertisement reward mapper and the payback mapper.
 * Only the payback mapper itself has a dependency. Providers are stored at construction, and all
 * seven are resolved on every get() call and passed in fixed order to newInstance.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomePromotionMapper_Factory implements Factory<ContentsHomePromotionMapper> {
  /**
   * Final provider fields, set once; holding providers defers creating each promotion mapper until
   * get().
   */
  private final Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider;

  private final Provider<PlusFreePromotionModelMapper> plusFreePromotionModelMapperProvider;

  private final Provider<GiftBoxPromotionModelMapper> giftBoxPromotionModelMapperProvider;

  private final Provider<HourlyFreePromotionModelMapper> hourlyFreePromotionModelMapperProvider;

  private final Provider<CrmAbscondModelMapper> crmAbscondModelMapperProvider;

  private final Provider<ContentsHomePromotionAdvertisementRewardMapper> contentsHomePromotionAdvertisementRewardMapperProvider;

  private final Provider<ContentsHomePromotionAirsPassPaybackMapper> contentsHomePromotionAirsPassPaybackMapperProvider;

  /**
   * Stores the seven providers positionally without null checks, so a null argument here only
   * fails later inside get().
   */
  public ContentsHomePromotionMapper_Factory(
      Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider,
      Provider<PlusFreePromotionModelMapper> plusFreePromotionModelMapperProvider,
      Provider<GiftBoxPromotionModelMapper> giftBoxPromotionModelMapperProvider,
      Provider<HourlyFreePromotionModelMapper> hourlyFreePromotionModelMapperProvider,
      Provider<CrmAbscondModelMapper> crmAbscondModelMapperProvider,
      Provider<ContentsHomePromotionAdvertisementRewardMapper> contentsHomePromotionAdvertisementRewardMapperProvider,
      Provider<ContentsHomePromotionAirsPassPaybackMapper> contentsHomePromotionAirsPassPaybackMapperProvider) {
    this.dailyFreePromotionModelMapperProvider = dailyFreePromotionModelMapperProvider;
    this.plusFreePromotionModelMapperProvider = plusFreePromotionModelMapperProvider;
    this.giftBoxPromotionModelMapperProvider = giftBoxPromotionModelMapperProvider;
    this.hourlyFreePromotionModelMapperProvider = hourlyFreePromotionModelMapperProvider;
    this.crmAbscondModelMapperProvider = crmAbscondModelMapperProvider;
    this.contentsHomePromotionAdvertisementRewardMapperProvider = contentsHomePromotionAdvertisementRewardMapperProvider;
    this.contentsHomePromotionAirsPassPaybackMapperProvider = contentsHomePromotionAirsPassPaybackMapperProvider;
  }

  @Override
  public ContentsHomePromotionMapper get() {
    // Resolves the providers left to right, daily free first and payback last. Resolving the
    // payback provider also resolves its IntegrationLogMapper. Any exception stops the call before
    // the ContentsHomePromotionMapper constructor runs.
    return newInstance(dailyFreePromotionModelMapperProvider.get(), plusFreePromotionModelMapperProvider.get(), giftBoxPromotionModelMapperProvider.get(), hourlyFreePromotionModelMapperProvider.get(), crmAbscondModelMapperProvider.get(), contentsHomePromotionAdvertisementRewardMapperProvider.get(), contentsHomePromotionAirsPassPaybackMapperProvider.get());
  }

  /**
   * Builds the promotion mapper directly from seven existing mappers. The argument order matches
   * the constructor, and since all seven types differ, a swapped argument is a compile error.
   */
  public static ContentsHomePromotionMapper newInstance(
      DailyFreePromotionModelMapper dailyFreePromotionModelMapper,
      PlusFreePromotionModelMapper plusFreePromotionModelMapper,
      GiftBoxPromotionModelMapper giftBoxPromotionModelMapper,
      HourlyFreePromotionModelMapper hourlyFreePromotionModelMapper,
      CrmAbscondModelMapper crmAbscondModelMapper,
      ContentsHomePromotionAdvertisementRewardMapper contentsHomePromotionAdvertisementRewardMapper,
      ContentsHomePromotionAirsPassPaybackMapper contentsHomePromotionAirsPassPaybackMapper) {
    return new ContentsHomePromotionMapper(dailyFreePromotionModelMapper, plusFreePromotionModelMapper, giftBoxPromotionModelMapper, hourlyFreePromotionModelMapper, crmAbscondModelMapper, contentsHomePromotionAdvertisementRewardMapper, contentsHomePromotionAirsPassPaybackMapper);
  }
}
