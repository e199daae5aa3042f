/*
 * Declares a message-less RuntimeException subclass, so callers can tell it apart only by its
 * type.
 */
package com.naver.series.domain.exception

class RecentReadMigrationIsNotDoneException : RuntimeException()
