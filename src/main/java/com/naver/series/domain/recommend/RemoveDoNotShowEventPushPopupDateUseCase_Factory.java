/*
 * Dagger factory for RemoveDoNotShowEventPushPopupDateUseCase. get() obtains an
 * EventPushPopupRepository from its provider and passes it to newInstance, which constructs the
 * use case.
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
public final class RemoveDoNotShowEventPushPopupDateUseCase_Factory implements Factory<RemoveDoNotShowEventPushPopupDateUseCase> {
  /**
   * Asked once per get() call, so the repository's lifetime depends on how it is bound, not on
   * this factory.
   */
  private Provider<EventPushPopupRepository> eventPushPopupRepositoryProvider;

  @Override
  public RemoveDoNotShowEventPushPopupDateUseCase get() {
    return newInstance(eventPushPopupRepositoryProvider.get());
  }

  /**
   * Static so code with a repository in hand can build the use case without a provider.
   */
  public static RemoveDoNotShowEventPushPopupDateUseCase newInstance(
      EventPushPopupRepository eventPushPopupRepository) {
    return new RemoveDoNotShowEventPushPopupDateUseCase(eventPushPopupRepository);
  }
}
