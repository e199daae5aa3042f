/*
 * Dagger factory for UpdateDoNotShowPopupDateUseCase. get() takes an EventPushPopupRepository from
 * the provider and forwards it to newInstance, which calls the constructor.
 */
package com.naver.series.domain.recommend;

import com.naver.series.domain.repository.recommend.EventPushPopupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateDoNotShowPopupDateUseCase_Factory implements Factory<UpdateDoNotShowPopupDateUseCase> {
  private Provider<EventPushPopupRepository> eventPushPopupRepositoryProvider;

  /**
   * No scope is recorded, so every call yields a new use case around whatever repository the
   * provider returns.
   */
  @Override
  public UpdateDoNotShowPopupDateUseCase get() {
    return newInstance(eventPushPopupRepositoryProvider.get());
  }

  /**
   * Static construction path that takes the repository directly and does no provider lookups.
   */
  public static UpdateDoNotShowPopupDateUseCase newInstance(
      EventPushPopupRepository eventPushPopupRepository) {
    return new UpdateDoNotShowPopupDateUseCase(eventPushPopupRepository);
  }
}
