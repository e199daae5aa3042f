/*
 * Dagger factory for ListenHomePopupUseCase, which depends on four repositories: front popups,
 * push settings, event push popups and a single-state store. get() asks each provider for an
 * instance and passes all four to newInstance in constructor order. The metadata annotation
 * records one qualifier used among these dependencies, so one of them is matched by that qualifier
 * rather than by type alone.
 */
package com.naver.series.domain.recommend;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.push.PushSettingRepository;
import com.naver.series.domain.repository.recommend.EventPushPopupRepository;
import com.naver.series.domain.repository.recommend.FrontPopupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means the use case is unscoped, so each get() call yields a new object.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.ApplicationPropertiesRepository")
@DaggerGenerated
public final class ListenHomePopupUseCase_Factory implements Factory<ListenHomePopupUseCase> {
  private Provider<FrontPopupRepository> frontPopupRepositoryProvider;

  private Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private Provider<EventPushPopupRepository> eventPushPopupRepositoryProvider;

  /**
   * Resolved via the qualified binding recorded above instead of any unqualified
   * SingleStateRepository binding.
   */
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public ListenHomePopupUseCase get() {
    // Java evaluates these provider calls left to right, and every call asks all four providers
    // afresh.
    return newInstance(frontPopupRepositoryProvider.get(), pushSettingRepositoryProvider.get(), eventPushPopupRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  /**
   * Static path that builds the use case from repositories the caller already holds, with no
   * provider lookups.
   */
  public static ListenHomePopupUseCase newInstance(FrontPopupRepository frontPopupRepository,
      PushSettingRepository pushSettingRepository,
      EventPushPopupRepository eventPushPopupRepository,
      SingleStateRepository singleStateRepository) {
    return new ListenHomePopupUseCase(frontPopupRepository, pushSettingRepository, eventPushPopupRepository, singleStateRepository);
  }
}
