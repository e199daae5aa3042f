/*
 * Dagger members injector for ComixSeriesOnlyActivity with a single dependency. injectMembers
 * takes an ItemClickHandler from the provider and stores it through the static setter. That setter
 * writes the activity's itemClickHandler field directly and can also be used on its own.
 */
package com.naver.series.home.seriesonly;

import com.naver.series.home.common.ItemClickHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComixSeriesOnlyActivity_MembersInjector implements MembersInjector<ComixSeriesOnlyActivity> {
  // Queried afresh on every injectMembers call.
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public ComixSeriesOnlyActivity_MembersInjector(Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  @Override
  public void injectMembers(ComixSeriesOnlyActivity instance) {
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  public static void injectItemClickHandler(ComixSeriesOnlyActivity instance,
      ItemClickHandler itemClickHandler) {
    instance.itemClickHandler = itemClickHandler;
  }
}
