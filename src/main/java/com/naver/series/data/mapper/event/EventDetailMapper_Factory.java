/*
 * Produces EventDetailMapper for Dagger by combining four section mappers (benefit chat, banner,
 * contents group and notice) with the participation mapper and the integration-log mapper. get()
 * pulls each dependency from its provider and passes all six to newInstance(). newInstance()
 * forwards them to the mapper's constructor in that same order.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventDetailMapper_Factory implements Factory<EventDetailMapper> {
  private Provider<BenefitChatSectionMapper> benefitChatSectionMapperProvider;

  private Provider<BannerSectionMapper> bannerSectionMapperProvider;

  private Provider<ContentsGroupSectionMapper> contentsGroupSectionMapperProvider;

  private Provider<NoticeSectionMapper> noticeSectionMapperProvider;

  private Provider<EventParticipationMapper> eventParticipationMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public EventDetailMapper get() {
    // The contents-group provider may itself assemble a mapper with seven collaborators, so this
    // one call can build a sizeable graph. The arguments are fetched left to right in field order,
    // and a new mapper is returned each time.
    return newInstance(benefitChatSectionMapperProvider.get(), bannerSectionMapperProvider.get(), contentsGroupSectionMapperProvider.get(), noticeSectionMapperProvider.get(), eventParticipationMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static EventDetailMapper newInstance(BenefitChatSectionMapper benefitChatSectionMapper,
      BannerSectionMapper bannerSectionMapper,
      ContentsGroupSectionMapper contentsGroupSectionMapper, NoticeSectionMapper noticeSectionMapper,
      EventParticipationMapper eventParticipationMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new EventDetailMapper(benefitChatSectionMapper, bannerSectionMapper, contentsGroupSectionMapper, noticeSectionMapper, eventParticipationMapper, integrationLogMapper);
  }
}
