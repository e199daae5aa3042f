/*
 * Fills StoryTabContainerFragment's assistedFactory field, which holds the
 * StoryTabViewModel.AssistedFactory that turns a ServiceType into a StoryTabViewModel. The
 * provider is captured at construction or by create. Each injectMembers call fetches a factory
 * from it and routes it through the static injectAssistedFactory, which also works on its own.
 */
package com.naver.series.home.novel.storytab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoryTabContainerFragment_MembersInjector implements MembersInjector<StoryTabContainerFragment> {
  private final Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider;

  public StoryTabContainerFragment_MembersInjector(
      Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<StoryTabContainerFragment> create(
      Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider) {
    return new StoryTabContainerFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(StoryTabContainerFragment instance) {
    // The provider is queried per injection; StoryTabViewModel_AssistedFactory_Impl.create yields
    // a provider that always returns one shared instance.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.novel.storytab.StoryTabContainerFragment.assistedFactory")
  public static void injectAssistedFactory(StoryTabContainerFragment instance,
      StoryTabViewModel.AssistedFactory assistedFactory) {
    // Direct field write, so the field must be reachable from this package.
    instance.assistedFactory = assistedFactory;
  }
}
