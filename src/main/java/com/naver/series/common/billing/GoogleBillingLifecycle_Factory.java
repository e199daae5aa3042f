/*
 * Builds a GoogleBillingLifecycle from an application-qualified Context and the receipt validation
 * use case. get() reads one value from each provider field, context first, and passes both to
 * newInstance, which calls the constructor in that order.
 */
package com.naver.series.common.billing;

import android.content.Context;

import com.naver.series.domain.cookie.CheckGoogleBillingReceiptValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GoogleBillingLifecycle_Factory implements Factory<GoogleBillingLifecycle> {
  private Provider<Context> contextProvider;

  private Provider<CheckGoogleBillingReceiptValidationUseCase> checkReceiptUseCaseProvider;

  @Override
  public GoogleBillingLifecycle get() {
    return newInstance(contextProvider.get(), checkReceiptUseCaseProvider.get());
  }

  /**
   * Takes both arguments directly, so a lifecycle can be built without going through the
   * providers.
   */
  public static GoogleBillingLifecycle newInstance(Context context,
      CheckGoogleBillingReceiptValidationUseCase checkReceiptUseCase) {
    return new GoogleBillingLifecycle(context, checkReceiptUseCase);
  }
}
