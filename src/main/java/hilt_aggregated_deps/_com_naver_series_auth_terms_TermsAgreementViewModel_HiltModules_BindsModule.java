/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named nested BindsModule for
 * installation into ViewModelComponent during aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.auth.terms.TermsAgreementViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_auth_terms_TermsAgreementViewModel_HiltModules_BindsModule {
}
