/*
 * Produces LockerFilterRepositoryImpl from an Android Context and the SeriesApiService, with get()
 * resolving both providers and newInstance doing the construction.
 */
package com.naver.series.data.locker;

import android.content.Context;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockerFilterRepositoryImpl_Factory implements Factory<LockerFilterRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SeriesApiService> serviceProvider;

  @Override
  public LockerFilterRepositoryImpl get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static LockerFilterRepositoryImpl newInstance(Context context, SeriesApiService service) {
    return new LockerFilterRepositoryImpl(context, service);
  }
}
