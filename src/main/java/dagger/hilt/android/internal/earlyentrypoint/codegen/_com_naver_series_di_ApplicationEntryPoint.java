/*
 * Empty marker class whose @AggregatedEarlyEntryPoint annotation registers the named interface as
 * a Hilt early entry point.
 */
package dagger.hilt.android.internal.earlyentrypoint.codegen;

import dagger.hilt.android.internal.earlyentrypoint.AggregatedEarlyEntryPoint;

@AggregatedEarlyEntryPoint(earlyEntryPoint="com.naver.series.di.ApplicationEntryPoint")
public class _com_naver_series_di_ApplicationEntryPoint {
}
