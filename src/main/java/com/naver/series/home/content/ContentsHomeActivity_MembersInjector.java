/*
 * Injects the LNB view model factory into a ContentsHomeActivity. The Provider is held from
 * construction, and each injectMembers call fetches one instance from it. That instance is written
 * straight into the activity's field through the static setter, which other code can also call
 * directly with a ready instance.
 */
package com.naver.series.home.content;

import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeActivity_MembersInjector implements MembersInjector<ContentsHomeActivity> {
  private final Provider<LNBViewModelFactory> lnbViewModelFactoryProvider;

  public ContentsHomeActivity_MembersInjector(Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    this.lnbViewModelFactoryProvider = lnbViewModelFactoryProvider;
  }

  public static MembersInjector<ContentsHomeActivity> create(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    return new ContentsHomeActivity_MembersInjector(lnbViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContentsHomeActivity instance) {
    // The provider is queried on every call, so whether repeated injections share one factory
    // depends on how that Provider is bound.
    injectLnbViewModelFactory(instance, lnbViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.content.ContentsHomeActivity.lnbViewModelFactory")
  public static void injectLnbViewModelFactory(ContentsHomeActivity instance,
      LNBViewModelFactory lnbViewModelFactory) {
    instance.lnbViewModelFactory = lnbViewModelFactory;
  }
}
