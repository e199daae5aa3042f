/*
 * Creates ListenLNBMenuUseCase instances for the dependency graph from two providers. One supplies
 * the home menu repository and the other the home menu cache repository, which is the same cache
 * repository type the clean-cache use case receives.
 */
package com.naver.series.home.common.lnb.usecase;

import com.naver.series.data.repository.home.HomeMenuCacheRepository;
import com.naver.series.data.repository.home.HomeMenuRepository;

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
    "rawtypes"
})
public final class ListenLNBMenuUseCase_Factory implements Factory<ListenLNBMenuUseCase> {
  private final Provider<HomeMenuRepository> menuRepositoryProvider;

  private final Provider<HomeMenuCacheRepository> menuCacheRepositoryProvider;

  public ListenLNBMenuUseCase_Factory(Provider<HomeMenuRepository> menuRepositoryProvider,
      Provider<HomeMenuCacheRepository> menuCacheRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
  }

  @Override
  public ListenLNBMenuUseCase get() {
    // Argument order matters: the menu repository comes first and the cache repository second,
    // matching the use case constructor. Both are fetched again on each call.
    return newInstance(menuRepositoryProvider.get(), menuCacheRepositoryProvider.get());
  }

  public static ListenLNBMenuUseCase_Factory create(
      Provider<HomeMenuRepository> menuRepositoryProvider,
      Provider<HomeMenuCacheRepository> menuCacheRepositoryProvider) {
    return new ListenLNBMenuUseCase_Factory(menuRepositoryProvider, menuCacheRepositoryProvider);
  }

  // Lets callers that already hold both repositories build the use case without going through
  // providers.
  public static ListenLNBMenuUseCase newInstance(HomeMenuRepository menuRepository,
      HomeMenuCacheRepository menuCacheRepository) {
    return new ListenLNBMenuUseCase(menuRepository, menuCacheRepository);
  }
}
