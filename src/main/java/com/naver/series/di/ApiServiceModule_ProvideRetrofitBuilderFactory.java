package com.naver.series.di;

import com.naver.series.core.remote.SeriesApiRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import retrofit2.Retrofit;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiServiceModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiServiceModule module;

  private final Provider<SeriesApiRepository> repositoryProvider;

  public ApiServiceModule_ProvideRetrofitBuilderFactory(ApiServiceModule module,
      Provider<SeriesApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, repositoryProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitBuilderFactory create(ApiServiceModule module,
      Provider<SeriesApiRepository> repositoryProvider) {
    return new ApiServiceModule_ProvideRetrofitBuilderFactory(module, repositoryProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(repository));
  }
}
