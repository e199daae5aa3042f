/*
 * Two modes that set how a set of selected items is read.
 */
package com.naver.series.domain.model.locker

enum class SelectMode { INCLUDE, EXCLUDE }
