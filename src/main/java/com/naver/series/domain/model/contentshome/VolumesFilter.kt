/*
 * Four filter choices for listing volumes, by service and right.
 */
package com.naver.series.domain.model.contentshome

enum class VolumesFilter {
    SERVICE,
    SERVICE_RIGHT,
    NONSERVICE_RIGHT,
    RIGHT,
}
