/*
 * Produces MyAutoPassRepository objects backed by a LegacySeriesApiService. get pulls a service
 * from the stored provider and passes it to newInstance, which runs the repository constructor.
 */
package com.naver.series.my;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyAutoPassRepository_Factory implements Factory<MyAutoPassRepository> {
  // Supplies the API service the repository is built around. It is consulted once for each get
  // call.
  private final Provider<LegacySeriesApiService> serviceProvider;

  public MyAutoPassRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyAutoPassRepository get() {
    return newInstance(serviceProvider.get());
  }

  // Only wraps the provider without calling it, so no service is obtained until get runs.
  public static MyAutoPassRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new MyAutoPassRepository_Factory(serviceProvider);
  }

  public static MyAutoPassRepository newInstance(LegacySeriesApiService service) {
    return new MyAutoPassRepository(service);
  }
}
