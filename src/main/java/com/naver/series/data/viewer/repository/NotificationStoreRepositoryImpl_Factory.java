/*
 * Supplies NotificationStoreRepositoryImpl instances built from a SavedNotificationDataDao and a
 * ServiceClock. get resolves both providers at call time and passes them to newInstance, which
 * calls the repository constructor. create is a static alternative to the constructor. No instance
 * is kept here, even though @ScopeMetadata names Singleton.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.notification.SavedNotificationDataDao;
import com.naver.series.core.device.clock.ServiceClock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationStoreRepositoryImpl_Factory implements Factory<NotificationStoreRepositoryImpl> {
  private final Provider<SavedNotificationDataDao> daoProvider;

  // Held as a Provider, so the clock object is obtained only when a repository is built, not when
  // this factory is created.
  private final Provider<ServiceClock> clockProvider;

  public NotificationStoreRepositoryImpl_Factory(Provider<SavedNotificationDataDao> daoProvider,
      Provider<ServiceClock> clockProvider) {
    this.daoProvider = daoProvider;
    this.clockProvider = clockProvider;
  }

  @Override public NotificationStoreRepositoryImpl get() {
    return newInstance(daoProvider.get(), clockProvider.get());
  }

  public static NotificationStoreRepositoryImpl_Factory create(
      Provider<SavedNotificationDataDao> daoProvider, Provider<ServiceClock> clockProvider) {
    return new NotificationStoreRepositoryImpl_Factory(daoProvider, clockProvider);
  }

  public static NotificationStoreRepositoryImpl newInstance(SavedNotificationDataDao dao,
      ServiceClock clock) {
    return new NotificationStoreRepositoryImpl(dao, clock);
  }
}
