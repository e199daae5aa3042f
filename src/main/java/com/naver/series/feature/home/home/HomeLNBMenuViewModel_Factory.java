/*
 * Builds HomeLNBMenuViewModel from four dependencies held as providers: a string-to-service-type
 * mapper, the menu use case, the ranking-selection update use case and a SavedStateHandle. get
 * takes one value from each provider and forwards them to newInstance, which calls the constructor
 * in the same argument order. newInstance can also be called directly with ready values.
 */
package com.naver.series.feature.home.home;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.domain.home.GetHomeLNBMenuUseCase;
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeLNBMenuViewModel_Factory implements Factory<HomeLNBMenuViewModel> {
  private final Provider<StringToServiceTypeMapper> mapperProvider;

  private final Provider<GetHomeLNBMenuUseCase> getHomeLNBMenuUseCaseProvider;

  private final Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers; nothing is resolved until get is called.
  public HomeLNBMenuViewModel_Factory(Provider<StringToServiceTypeMapper> mapperProvider,
      Provider<GetHomeLNBMenuUseCase> getHomeLNBMenuUseCaseProvider,
      Provider<UpdateHomeRankingSelectionUseCase> updateHomeRankingSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mapperProvider = mapperProvider;
    this.getHomeLNBMenuUseCaseProvider = getHomeLNBMenuUseCaseProvider;
    this.updateHomeRankingSelectionUseCaseProvider = updateHomeRankingSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HomeLNBMenuViewModel get() {
    // Providers are resolved on every call, so each get constructs a new view model from fresh
    // lookups.
    return newInstance(mapperProvider.get(), getHomeLNBMenuUseCaseProvider.get(), updateHomeRankingSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static HomeLNBMenuViewModel newInstance(StringToServiceTypeMapper mapper,
      GetHomeLNBMenuUseCase getHomeLNBMenuUseCase,
      UpdateHomeRankingSelectionUseCase updateHomeRankingSelectionUseCase,
      SavedStateHandle savedStateHandle) {
    return new HomeLNBMenuViewModel(mapper, getHomeLNBMenuUseCase, updateHomeRankingSelectionUseCase, savedStateHandle);
  }
}
