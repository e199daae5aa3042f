/*
 * Creates LegacyMultiPurchaseRepositoryImpl objects for Dagger from a single
 * MultiPurchaseCheckoutDao. The stored provider fetches it when get() runs, and newInstance passes
 * it to the constructor.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.end.MultiPurchaseCheckoutDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is singleton-marked with no qualifier. The factory keeps no instance, so every get()
 * builds a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegacyMultiPurchaseRepositoryImpl_Factory implements Factory<LegacyMultiPurchaseRepositoryImpl> {
  private final Provider<MultiPurchaseCheckoutDao> multiPurchaseCheckoutDaoProvider;

  public LegacyMultiPurchaseRepositoryImpl_Factory(
      Provider<MultiPurchaseCheckoutDao> multiPurchaseCheckoutDaoProvider) {
    this.multiPurchaseCheckoutDaoProvider = multiPurchaseCheckoutDaoProvider;
  }

  @Override
  public LegacyMultiPurchaseRepositoryImpl get() {
    return newInstance(multiPurchaseCheckoutDaoProvider.get());
  }

  /**
   * Static path for code that already holds the DAO.
   */
  public static LegacyMultiPurchaseRepositoryImpl newInstance(
      MultiPurchaseCheckoutDao multiPurchaseCheckoutDao) {
    return new LegacyMultiPurchaseRepositoryImpl(multiPurchaseCheckoutDao);
  }
}
