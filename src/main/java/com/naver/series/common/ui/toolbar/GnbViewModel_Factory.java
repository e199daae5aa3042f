/*
 * Creates GnbViewModel instances for Dagger from six providers: a SavedStateHandle plus five use
 * cases. The constructor or create stores the providers. get() pulls one value from each and hands
 * them to newInstance, which passes them to the view model's constructor in that same order.
 * GnbViewModel_HiltModules binds the same class into Hilt's view model map.
 */
package com.naver.series.common.ui.toolbar;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.member.ListenUserServiceTypeUseCase;
import com.naver.series.domain.member.SetUserServiceTypeUseCase;
import com.naver.series.domain.my.IsNotificationNewDotVisibleUseCase;
import com.naver.series.domain.preference.ListenVisitServiceTypeUseCase;
import com.naver.series.domain.preference.SaveVisitRecordUseCase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class GnbViewModel_Factory implements Factory<GnbViewModel> {
  // All six providers are read only inside get(), in declaration order, so none of them is
  // resolved when the factory is created.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenUserServiceTypeUseCase> listenUserServiceTypeUseCaseProvider;

  private Provider<SetUserServiceTypeUseCase> setUserServiceTypeUseCaseProvider;

  private Provider<ListenVisitServiceTypeUseCase> listenVisitServiceTypeUseCaseProvider;

  private Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider;

  private Provider<IsNotificationNewDotVisibleUseCase> isNotificationNewDotVisibleUseCaseProvider;

  public GnbViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenUserServiceTypeUseCase> listenUserServiceTypeUseCaseProvider,
      Provider<SetUserServiceTypeUseCase> setUserServiceTypeUseCaseProvider,
      Provider<ListenVisitServiceTypeUseCase> listenVisitServiceTypeUseCaseProvider,
      Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider,
      Provider<IsNotificationNewDotVisibleUseCase> isNotificationNewDotVisibleUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenUserServiceTypeUseCaseProvider = listenUserServiceTypeUseCaseProvider;
    this.setUserServiceTypeUseCaseProvider = setUserServiceTypeUseCaseProvider;
    this.listenVisitServiceTypeUseCaseProvider = listenVisitServiceTypeUseCaseProvider;
    this.saveVisitRecordUseCaseProvider = saveVisitRecordUseCaseProvider;
    this.isNotificationNewDotVisibleUseCaseProvider = isNotificationNewDotVisibleUseCaseProvider;
  }

  // Static form of the constructor that takes the same six providers in the same order. It
  // performs no null checks.
  public static GnbViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenUserServiceTypeUseCase> listenUserServiceTypeUseCaseProvider,
      Provider<SetUserServiceTypeUseCase> setUserServiceTypeUseCaseProvider,
      Provider<ListenVisitServiceTypeUseCase> listenVisitServiceTypeUseCaseProvider,
      Provider<SaveVisitRecordUseCase> saveVisitRecordUseCaseProvider,
      Provider<IsNotificationNewDotVisibleUseCase> isNotificationNewDotVisibleUseCaseProvider) {
    return new GnbViewModel_Factory(savedStateHandleProvider, listenUserServiceTypeUseCaseProvider, setUserServiceTypeUseCaseProvider, listenVisitServiceTypeUseCaseProvider, saveVisitRecordUseCaseProvider, isNotificationNewDotVisibleUseCaseProvider);
  }

  @Override
  public GnbViewModel get() {
    // Every call builds a new GnbViewModel. The SavedStateHandle is fetched first and the five use
    // cases after it, so if one provider throws, the providers after it are never asked.
    return newInstance(savedStateHandleProvider.get(), listenUserServiceTypeUseCaseProvider.get(), setUserServiceTypeUseCaseProvider.get(), listenVisitServiceTypeUseCaseProvider.get(), saveVisitRecordUseCaseProvider.get(), isNotificationNewDotVisibleUseCaseProvider.get());
  }

  // Builds the view model from values that are already resolved, without going through providers.
  // The parameters map one to one onto the GnbViewModel constructor, so any change to that
  // constructor has to be mirrored here and in get().
  public static GnbViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenUserServiceTypeUseCase listenUserServiceTypeUseCase,
      SetUserServiceTypeUseCase setUserServiceTypeUseCase,
      ListenVisitServiceTypeUseCase listenVisitServiceTypeUseCase,
      SaveVisitRecordUseCase saveVisitRecordUseCase,
      IsNotificationNewDotVisibleUseCase isNotificationNewDotVisibleUseCase) {
    return new GnbViewModel(savedStateHandle, listenUserServiceTypeUseCase, setUserServiceTypeUseCase, listenVisitServiceTypeUseCase, saveVisitRecordUseCase, isNotificationNewDotVisibleUseCase);
  }
}
