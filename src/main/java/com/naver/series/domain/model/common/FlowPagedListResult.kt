/*
 * Empty open generic class that other types may extend.
 */
package com.naver.series.domain.model.common

open class FlowPagedListResult<T>
