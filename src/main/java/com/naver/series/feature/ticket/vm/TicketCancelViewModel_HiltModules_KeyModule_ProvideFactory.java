/*
 * Exposes KeyModule's key-set entry for TicketCancelViewModel as a Dagger Factory of Boolean. get
 * boxes the result of the static provide, which delegates to KeyModule.provide, so every call
 * returns true and the factory keeps no state.
 */
package com.naver.series.feature.ticket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TicketCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TicketCancelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TicketCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
