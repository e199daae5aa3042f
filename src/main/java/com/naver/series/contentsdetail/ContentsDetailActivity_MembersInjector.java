/*
 * Fills the viewModelFactory field of a ContentsDetailActivity. injectMembers takes a
 * ContentsDetailViewModelFactory from the provider given at construction and passes it to the
 * static injectViewModelFactory, which writes the field directly.
 */
package com.naver.series.contentsdetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentsDetailActivity_MembersInjector implements MembersInjector<ContentsDetailActivity> {
  private final Provider<ContentsDetailViewModel.ContentsDetailViewModelFactory> viewModelFactoryProvider;

  public ContentsDetailActivity_MembersInjector(
      Provider<ContentsDetailViewModel.ContentsDetailViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContentsDetailActivity> create(
      Provider<ContentsDetailViewModel.ContentsDetailViewModelFactory> viewModelFactoryProvider) {
    return new ContentsDetailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContentsDetailActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice overwrites the
    // field with whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.contentsdetail.ContentsDetailActivity.viewModelFactory")
  public static void injectViewModelFactory(ContentsDetailActivity instance,
      ContentsDetailViewModel.ContentsDetailViewModelFactory viewModelFactory) {
    // This is a direct field write, so the field must stay non-private and visible from this
    // package; making it private or renaming it breaks injection, and the signature string above
    // must name it too.
    instance.viewModelFactory = viewModelFactory;
  }
}
