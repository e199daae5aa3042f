/*
 * Creates SavedNotificationViewModel from five dependencies, each obtained through its own
 * Provider. The constructor or create stores the providers. get pulls one value from each and
 * passes them, in the same order, to newInstance, which calls the ViewModel constructor directly.
 */
package com.naver.series.feature.savednotification;

import com.naver.series.core.database.notification.SavedNotificationDataDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.my.SetLastSavedNotificationVisitTimeUseCase;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedNotificationViewModel_Factory implements Factory<SavedNotificationViewModel> {
  /**
   * There is one provider for each ViewModel constructor argument. They are called only inside
   * get, never at construction.
   */
  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<SetLastSavedNotificationVisitTimeUseCase> setLastVisitTimeUseCaseProvider;

  private Provider<ServiceClock> clockProvider;

  private Provider<SeriesLoginManager> loginManagerProvider;

  private Provider<SavedNotificationDataDao> dataDaoProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public SavedNotificationViewModel_Factory(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<SetLastSavedNotificationVisitTimeUseCase> setLastVisitTimeUseCaseProvider,
      Provider<ServiceClock> clockProvider, Provider<SeriesLoginManager> loginManagerProvider,
      Provider<SavedNotificationDataDao> dataDaoProvider) {
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.setLastVisitTimeUseCaseProvider = setLastVisitTimeUseCaseProvider;
    this.clockProvider = clockProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.dataDaoProvider = dataDaoProvider;
  }

  /**
   * A static equivalent of the constructor, taking the providers in the same order.
   */
  public static SavedNotificationViewModel_Factory create(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<SetLastSavedNotificationVisitTimeUseCase> setLastVisitTimeUseCaseProvider,
      Provider<ServiceClock> clockProvider, Provider<SeriesLoginManager> loginManagerProvider,
      Provider<SavedNotificationDataDao> dataDaoProvider) {
    return new SavedNotificationViewModel_Factory(listenLoginStateUseCaseProvider, setLastVisitTimeUseCaseProvider, clockProvider, loginManagerProvider, dataDaoProvider);
  }

  @Override
  public SavedNotificationViewModel get() {
    // Asks every provider again on each call, and newInstance always uses new, so each result is a
    // fresh ViewModel. The argument order must match newInstance.
    return newInstance(listenLoginStateUseCaseProvider.get(), setLastVisitTimeUseCaseProvider.get(), clockProvider.get(), loginManagerProvider.get(), dataDaoProvider.get());
  }

  /**
   * Builds the ViewModel directly from dependencies that are already in hand, with no providers
   * involved.
   */
  public static SavedNotificationViewModel newInstance(
      ListenLoginStateUseCase listenLoginStateUseCase,
      SetLastSavedNotificationVisitTimeUseCase setLastVisitTimeUseCase, ServiceClock clock,
      SeriesLoginManager loginManager, SavedNotificationDataDao dataDao) {
    return new SavedNotificationViewModel(listenLoginStateUseCase, setLastVisitTimeUseCase, clock, loginManager, dataDao);
  }
}
