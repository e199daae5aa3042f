/*
 * Message-less RuntimeException, so any catch of RuntimeException also catches it.
 */
package com.naver.series.exception

class RecentReadMigrationIsNotDoneException : RuntimeException()
