/*
 * Sets the fragment's serviceClock field. injectMembers takes one clock from the provider and
 * hands it to the static injectServiceClock, which writes it directly into the field.
 */
package com.naver.series.common.ui.push;

import com.naver.series.core.device.clock.ServiceClock;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventPushDialogProcessFragment_MembersInjector implements MembersInjector<EventPushDialogProcessFragment> {
  private Provider<ServiceClock> serviceClockProvider;

  @Override
  public void injectMembers(EventPushDialogProcessFragment instance) {
    injectServiceClock(instance, serviceClockProvider.get());
  }

  public static void injectServiceClock(EventPushDialogProcessFragment instance,
      ServiceClock serviceClock) {
    // This is a plain field write, so the field must stay visible to this package. A second call
    // simply overwrites the earlier clock.
    instance.serviceClock = serviceClock;
  }
}
