/*
 * Supplies MemberApiService by resolving RetrofitServices from its provider and passing it to
 * RetrofitModule.providesMemberApiService. The constructor and create() only store the module and
 * the provider, so the service is obtained only when get() runs. The static
 * providesMemberApiService can also be called directly with an existing RetrofitServices.
 */
package com.naver.series.core.network.di;

import com.naver.series.core.network.retrofit.RetrofitServices;
import com.naver.series.core.network.service.MemberApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitModule_ProvidesMemberApiServiceFactory implements Factory<MemberApiService> {
  private RetrofitModule module;

  private Provider<RetrofitServices> servicesProvider;

  public RetrofitModule_ProvidesMemberApiServiceFactory(RetrofitModule module,
      Provider<RetrofitServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  public static RetrofitModule_ProvidesMemberApiServiceFactory create(RetrofitModule module,
      Provider<RetrofitServices> servicesProvider) {
    return new RetrofitModule_ProvidesMemberApiServiceFactory(module, servicesProvider);
  }

  @Override
  public MemberApiService get() {
    return providesMemberApiService(module, servicesProvider.get());
  }

  public static MemberApiService providesMemberApiService(RetrofitModule instance,
      RetrofitServices services) {
    // A null service from the module raises a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesMemberApiService(services));
  }
}
