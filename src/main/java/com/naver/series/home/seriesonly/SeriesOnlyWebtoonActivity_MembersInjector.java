/*
 * Fills the itemClickHandler field of SeriesOnlyWebtoonActivity. injectMembers takes one handler
 * from the provider and passes it to the static injectItemClickHandler, which assigns the field
 * directly. The static method can also be used alone when a handler is already available.
 */
package com.naver.series.home.seriesonly;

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
public final class SeriesOnlyWebtoonActivity_MembersInjector implements MembersInjector<SeriesOnlyWebtoonActivity> {
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public SeriesOnlyWebtoonActivity_MembersInjector(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<SeriesOnlyWebtoonActivity> create(
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new SeriesOnlyWebtoonActivity_MembersInjector(itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(SeriesOnlyWebtoonActivity instance) {
    // The provider is asked on every call, so a second injection of the same activity replaces the
    // handler.
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity.itemClickHandler")
  public static void injectItemClickHandler(SeriesOnlyWebtoonActivity instance,
      ItemClickHandler itemClickHandler) {
    // A direct field assignment from another class, so the activity's field must not be private.
    instance.itemClickHandler = itemClickHandler;
  }
}
