/*
 * Registers MyCommentFragment_GeneratedInjector as an entry point of FragmentComponent through the
 * entryPoints attribute; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.comment.my.MyCommentFragment_GeneratedInjector"
)
public class _com_naver_series_feature_comment_my_MyCommentFragment_GeneratedInjector {
}
