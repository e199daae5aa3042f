/*
 * Empty marker class whose Hilt @AggregatedEarlyEntryPoint annotation registers the named
 * interface as an early entry point during Hilt's aggregation step.
 */
package dagger.hilt.android.internal.earlyentrypoint.codegen;

import dagger.hilt.android.internal.earlyentrypoint.AggregatedEarlyEntryPoint;

@AggregatedEarlyEntryPoint(earlyEntryPoint="com.naver.series.analytics.internal.core.ClientLoggerRepositoryEntryPoints")
public class _com_naver_series_analytics_internal_core_ClientLoggerRepositoryEntryPoints {
}
