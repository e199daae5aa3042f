/*
 * Fills the assistedFactory field of a MiniNovelFreeSerialCollectionActivity. create() wraps a
 * provider of MiniNovelFreeSerialCollectionViewModel.AssistedFactory; injectMembers() draws one
 * factory from it and passes it to the static setter, which assigns the field directly. That
 * factory's create(CollectionType, ServiceType) builds the view model from two values chosen at
 * runtime.
 */
package com.naver.series.home.collection;

import com.naver.series.home.collection.viewmodel.MiniNovelFreeSerialCollectionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MiniNovelFreeSerialCollectionActivity_MembersInjector implements MembersInjector<MiniNovelFreeSerialCollectionActivity> {
  private final Provider<MiniNovelFreeSerialCollectionViewModel.AssistedFactory> assistedFactoryProvider;

  public MiniNovelFreeSerialCollectionActivity_MembersInjector(
      Provider<MiniNovelFreeSerialCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<MiniNovelFreeSerialCollectionActivity> create(
      Provider<MiniNovelFreeSerialCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    return new MiniNovelFreeSerialCollectionActivity_MembersInjector(assistedFactoryProvider);
  }

  /**
   * The provider is read on every call, so repeating the injection overwrites the field with the
   * provider's current result.
   */
  @Override
  public void injectMembers(MiniNovelFreeSerialCollectionActivity instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private and must be visible from this package.
   */
  @InjectedFieldSignature("com.naver.series.home.collection.MiniNovelFreeSerialCollectionActivity.assistedFactory")
  public static void injectAssistedFactory(MiniNovelFreeSerialCollectionActivity instance,
      MiniNovelFreeSerialCollectionViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
