/*
 * Declares the fragment-component entry point that Hilt_EventPushDialogProcessFragment casts its
 * component to, so a single call to injectEventPushDialogProcessFragment fills the fragment's
 * injected members.
 */
package com.naver.series.home.content.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(

    topLevelClass = EventPushDialogProcessFragment.class

)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPushDialogProcessFragment_GeneratedInjector {
  void injectEventPushDialogProcessFragment(
      EventPushDialogProcessFragment eventPushDialogProcessFragment);
}
