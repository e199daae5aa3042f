/*
 * Empty marker class whose Hilt @AggregatedDeps annotation lists the named entry point for
 * installation into ActivityComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.comment.CommentActivity_GeneratedInjector"
)
public class _com_naver_series_comment_CommentActivity_GeneratedInjector {
}
