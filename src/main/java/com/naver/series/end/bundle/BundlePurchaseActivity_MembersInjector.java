/*
 * Fills the BundlePurchaseActivity.assistedFactory field. injectMembers() pulls a
 * BundlePurchaseViewModel.AssistedFactory from the stored provider and hands it to the static
 * injectAssistedFactory(), which assigns the field directly.
 */
package com.naver.series.end.bundle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BundlePurchaseActivity_MembersInjector implements MembersInjector<BundlePurchaseActivity> {
  private final Provider<BundlePurchaseViewModel.AssistedFactory> assistedFactoryProvider;

  public BundlePurchaseActivity_MembersInjector(
      Provider<BundlePurchaseViewModel.AssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<BundlePurchaseActivity> create(
      Provider<BundlePurchaseViewModel.AssistedFactory> assistedFactoryProvider) {
    return new BundlePurchaseActivity_MembersInjector(assistedFactoryProvider);
  }

  /**
   * Must run before the activity uses assistedFactory, because the field stays unset until this
   * assignment.
   */
  @Override
  public void injectMembers(BundlePurchaseActivity instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.end.bundle.BundlePurchaseActivity.assistedFactory")
  public static void injectAssistedFactory(BundlePurchaseActivity instance,
      BundlePurchaseViewModel.AssistedFactory assistedFactory) {
    // Because the field is assigned directly, it cannot be private. The annotation above records
    // which field this method targets.
    instance.assistedFactory = assistedFactory;
  }
}
