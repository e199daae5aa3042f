/*
 * Injects StoryTabItemFragment's assistedFactory field, the StoryTabViewModel.AssistedFactory that
 * produces a StoryTabViewModel for a given ServiceType. Construction or create stores the
 * provider. injectMembers takes a factory from it on each call and passes it to the static
 * injectAssistedFactory, which callers may also invoke directly.
 */
package com.naver.series.home.novel.storytab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoryTabItemFragment_MembersInjector implements MembersInjector<StoryTabItemFragment> {
  private final Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider;

  public StoryTabItemFragment_MembersInjector(
      Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<StoryTabItemFragment> create(
      Provider<StoryTabViewModel.AssistedFactory> assistedFactoryProvider) {
    return new StoryTabItemFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(StoryTabItemFragment instance) {
    // One provider lookup per injection; any sharing of the factory is decided by the provider.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.novel.storytab.StoryTabItemFragment.assistedFactory")
  public static void injectAssistedFactory(StoryTabItemFragment instance,
      StoryTabViewModel.AssistedFactory assistedFactory) {
    // Assigns the field directly, which needs it to be visible within the package.
    instance.assistedFactory = assistedFactory;
  }
}
