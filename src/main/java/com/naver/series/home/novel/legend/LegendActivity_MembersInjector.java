/*
 * Sets LegendActivity's itemClickHandler field from a provider. The provider is captured by create
 * or the constructor. Each injectMembers call takes one ItemClickHandler from it and hands it to
 * the static injectItemClickHandler, which can also be called directly with a handler already at
 * hand.
 */
package com.naver.series.home.novel.legend;

import com.naver.series.home.common.ItemClickHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LegendActivity_MembersInjector implements MembersInjector<LegendActivity> {
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public LegendActivity_MembersInjector(Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<LegendActivity> create(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new LegendActivity_MembersInjector(itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(LegendActivity instance) {
    // Queries the provider on every call; whether the same handler is shared depends on that
    // provider's scope.
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.novel.legend.LegendActivity.itemClickHandler")
  public static void injectItemClickHandler(LegendActivity instance,
      ItemClickHandler itemClickHandler) {
    // Plain field write, so the field must be visible from this package.
    instance.itemClickHandler = itemClickHandler;
  }
}
