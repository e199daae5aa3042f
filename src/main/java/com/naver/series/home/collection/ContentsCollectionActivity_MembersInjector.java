/*
 * Fills the assistedFactory field of ContentsCollectionActivity: injectMembers fetches a
 * ContentsCollectionViewModel.AssistedFactory from the provider and hands it to the static setter,
 * which writes the field directly on the activity.
 */
package com.naver.series.home.collection;

import com.naver.series.home.collection.viewmodel.ContentsCollectionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentsCollectionActivity_MembersInjector implements MembersInjector<ContentsCollectionActivity> {
  private final Provider<ContentsCollectionViewModel.AssistedFactory> assistedFactoryProvider;

  public ContentsCollectionActivity_MembersInjector(
      Provider<ContentsCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<ContentsCollectionActivity> create(
      Provider<ContentsCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    return new ContentsCollectionActivity_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(ContentsCollectionActivity instance) {
    // The provider is read on every injection, so injecting the same activity again overwrites the
    // field with whatever the provider returns that time.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * The annotation records the exact field this setter targets; that field must not be private,
   * since it is assigned from outside the activity class.
   */
  @InjectedFieldSignature("com.naver.series.home.collection.ContentsCollectionActivity.assistedFactory")
  public static void injectAssistedFactory(ContentsCollectionActivity instance,
      ContentsCollectionViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
