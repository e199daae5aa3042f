/*
 * Fills the assistedFactory field of a BridgeCollectionActivity. create() wraps a provider of
 * BridgeCollectionViewModel.AssistedFactory; injectMembers() takes one factory from it and passes
 * it to the static setter, which writes the field directly. That factory's
 * create(BridgeCollectionArgument) builds the view model from a runtime argument.
 */
package com.naver.series.home.collection;

import com.naver.series.home.collection.viewmodel.BridgeCollectionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionActivity_MembersInjector implements MembersInjector<BridgeCollectionActivity> {
  private final Provider<BridgeCollectionViewModel.AssistedFactory> assistedFactoryProvider;

  public BridgeCollectionActivity_MembersInjector(
      Provider<BridgeCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<BridgeCollectionActivity> create(
      Provider<BridgeCollectionViewModel.AssistedFactory> assistedFactoryProvider) {
    return new BridgeCollectionActivity_MembersInjector(assistedFactoryProvider);
  }

  /**
   * The provider is read on every call, so injecting the same activity twice replaces the field
   * with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(BridgeCollectionActivity instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must not be private and must be reachable from this package.
   * The annotation names the exact field being set.
   */
  @InjectedFieldSignature("com.naver.series.home.collection.BridgeCollectionActivity.assistedFactory")
  public static void injectAssistedFactory(BridgeCollectionActivity instance,
      BridgeCollectionViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
