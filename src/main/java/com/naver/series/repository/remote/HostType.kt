/*
 * Enumerates the server environments a host can be chosen from; it has no behavior of its own.
 */
package com.naver.series.repository.remote

enum class HostType {
    DEV, QA, CBT, DEV_GATEWAY, BETA_GATEWAY, GATEWAY, STAGING_NON_GATEWAY, STAGING, ASSETS, DEV2
}
