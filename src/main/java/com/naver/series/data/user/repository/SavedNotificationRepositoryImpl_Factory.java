/*
 * Supplies SavedNotificationRepositoryImpl instances built from the saved-notification DAO, the
 * shared preference store and the service clock. The providers are stored on construction and
 * resolved only inside get(). get() calls newInstance with the three values in constructor order
 * and returns a new repository per call.
 */
package com.naver.series.data.user.repository;

import com.naver.series.core.database.notification.SavedNotificationDataDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavedNotificationRepositoryImpl_Factory implements Factory<SavedNotificationRepositoryImpl> {
  private final Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  public SavedNotificationRepositoryImpl_Factory(
      Provider<SavedNotificationDataDao> savedNotificationDataDaoProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.savedNotificationDataDaoProvider = savedNotificationDataDaoProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  @Override
  public SavedNotificationRepositoryImpl get() {
    // Evaluation runs DAO, then preference, then clock. A provider that throws stops the later
    // ones from running, and no repository is returned.
    return newInstance(savedNotificationDataDaoProvider.get(), defaultSharedPreferenceProvider.get(), serviceClockProvider.get());
  }

  /**
   * newInstance performs no null checks, so any null a caller passes reaches the repository
   * constructor unchanged.
   */
  public static SavedNotificationRepositoryImpl newInstance(
      SavedNotificationDataDao savedNotificationDataDao,
      DefaultSharedPreference defaultSharedPreference, ServiceClock serviceClock) {
    return new SavedNotificationRepositoryImpl(savedNotificationDataDao, defaultSharedPreference, serviceClock);
  }
}
