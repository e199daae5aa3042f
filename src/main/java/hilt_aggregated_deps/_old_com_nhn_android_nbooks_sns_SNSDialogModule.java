/*
 * Marker installing the SNS dialog module into ActivityComponent, so its provided dialog builder
 * can be injected into activities.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  modules = "old.com.nhn.android.nbooks.sns.SNSDialogModule"
)
public class _old_com_nhn_android_nbooks_sns_SNSDialogModule {
}
