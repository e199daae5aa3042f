/*
 * Creates EventPushPopupRepositoryImpl from a DefaultSharedPreference supplied by a provider.
 * get() resolves the provider and passes the value to the static newInstance, which wraps the
 * constructor.
 */
package com.naver.series.data.recommend.repository;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation is empty, so no scope is recorded and every get() call returns a new
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventPushPopupRepositoryImpl_Factory implements Factory<EventPushPopupRepositoryImpl> {
  private Provider<DefaultSharedPreference> preferenceProvider;

  @Override
  public EventPushPopupRepositoryImpl get() {
    return newInstance(preferenceProvider.get());
  }

  public static EventPushPopupRepositoryImpl newInstance(DefaultSharedPreference preference) {
    return new EventPushPopupRepositoryImpl(preference);
  }
}
