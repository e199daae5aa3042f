package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * The application's aggregated root, named as rootDeps by SeriesApplication_ComponentTreeDeps.
 */
@AggregatedRoot(
    root = "com.naver.series.SeriesApplication",
    rootPackage = "com.naver.series",
    originatingRoot = "com.naver.series.SeriesApplication",
    originatingRootPackage = "com.naver.series",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "SeriesApplication",
    originatingRootSimpleNames = "SeriesApplication"
)
public class _com_naver_series_SeriesApplication {
}
