/*
 * Integer stages of the read-data migration: ready, in progress, complete.
 */
package com.naver.series.common.preferences

const val READ_DATA_MIGRATION_READY = 0

const val READ_DATA_MIGRATION_IN_PROGRESS = 1

const val READ_DATA_MIGRATION_COMPLETE = 2
