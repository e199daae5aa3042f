/*
 * Fills the itemClickHandler field of an existing BundleContentsEndFragment. injectMembers fetches
 * a handler from the stored provider on each call and passes it to the static setter. The setter
 * writes the field directly, so the field must stay non-private and keep the name recorded in the
 * signature annotation.
 */
package com.naver.series.end;

import com.naver.series.home.common.ItemClickHandler;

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
public final class BundleContentsEndFragment_MembersInjector implements MembersInjector<BundleContentsEndFragment> {
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public BundleContentsEndFragment_MembersInjector(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<BundleContentsEndFragment> create(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new BundleContentsEndFragment_MembersInjector(itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(BundleContentsEndFragment instance) {
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  // Sets the handler without a provider; a later injectMembers call overwrites whatever was set
  // here.
  @InjectedFieldSignature("com.naver.series.end.BundleContentsEndFragment.itemClickHandler")
  public static void injectItemClickHandler(BundleContentsEndFragment instance,
      ItemClickHandler itemClickHandler) {
    instance.itemClickHandler = itemClickHandler;
  }
}
