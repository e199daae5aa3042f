/*
 * Sets the one injected field of a DownloadSelectFragment, the builder for its view-model factory,
 * by pulling a value from the stored provider each time injectMembers runs.
 */
package com.naver.series.end.download;

import com.naver.series.end.download.viewmodel.DownloadSelectViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DownloadSelectFragment_MembersInjector implements MembersInjector<DownloadSelectFragment> {
  private final Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider;

  public DownloadSelectFragment_MembersInjector(
      Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider) {
    this.viewModelFactoryBuilderProvider = viewModelFactoryBuilderProvider;
  }

  public static MembersInjector<DownloadSelectFragment> create(
      Provider<DownloadSelectViewModelFactory.Builder> viewModelFactoryBuilderProvider) {
    return new DownloadSelectFragment_MembersInjector(viewModelFactoryBuilderProvider);
  }

  @Override
  public void injectMembers(DownloadSelectFragment instance) {
    // The provider is queried here rather than in the constructor, so each injection gets whatever
    // the binding yields at that moment.
    injectDownloadSelectViewModelFactoryBuilder(instance, viewModelFactoryBuilderProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.end.download.DownloadSelectFragment.downloadSelectViewModelFactoryBuilder")
  public static void injectDownloadSelectViewModelFactoryBuilder(DownloadSelectFragment instance,
      DownloadSelectViewModelFactory.Builder downloadSelectViewModelFactoryBuilder) {
    // Direct field write, so the target field cannot be private; the value is stored without any
    // null check.
    instance.downloadSelectViewModelFactoryBuilder = downloadSelectViewModelFactoryBuilder;
  }
}
