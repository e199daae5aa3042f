/*
 * Fills TimeDealContentsFragment's viewModelFactory field. injectMembers asks the provider once
 * and passes the result to the static setter. The setter assigns the field directly, so the field
 * must be visible within this package.
 */
package com.naver.series.home.common.timedeal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimeDealContentsFragment_MembersInjector implements MembersInjector<TimeDealContentsFragment> {
  private final Provider<TimeDealViewModel.Factory> viewModelFactoryProvider;

  public TimeDealContentsFragment_MembersInjector(
      Provider<TimeDealViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TimeDealContentsFragment> create(
      Provider<TimeDealViewModel.Factory> viewModelFactoryProvider) {
    return new TimeDealContentsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TimeDealContentsFragment instance) {
    // Each injection calls the provider anew, so the fragment holds whatever factory the binding
    // yields at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.common.timedeal.TimeDealContentsFragment.viewModelFactory")
  public static void injectViewModelFactory(TimeDealContentsFragment instance,
      TimeDealViewModel.Factory viewModelFactory) {
    // Static so callers that already hold a factory can set it without a provider; the value is
    // stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
