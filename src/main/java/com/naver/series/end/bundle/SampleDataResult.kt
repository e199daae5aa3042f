/*
 * Holds a list of SampleData entries as one result.
 */
package com.naver.series.end.bundle

data class SampleDataResult(
    val list: List<SampleData>
)
