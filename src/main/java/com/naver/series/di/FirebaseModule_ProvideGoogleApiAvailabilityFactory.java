/*
 * Supplies GoogleApiAvailability by asking the stored FirebaseModule for it. The static
 * provideGoogleApiAvailability holds the actual call, so it can be used without a factory
 * instance.
 */
package com.naver.series.di;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FirebaseModule_ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  private FirebaseModule module;

  public FirebaseModule_ProvideGoogleApiAvailabilityFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability(module);
  }

  public static GoogleApiAvailability provideGoogleApiAvailability(FirebaseModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiAvailability());
  }
}
