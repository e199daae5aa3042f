package com.naver.series.core.exception

/**
 * 최근본 리스트 중에 마이그레이션이 되지 않은 데이터가 있을 때 발생되는 exception
 */
class RecentReadMigrationIsNotDoneException : RuntimeException()
