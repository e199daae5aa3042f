/*
 * Declares an empty singleton object; it carries no members or state.
 */
package com.naver.series.domain.model.log.integration

object IntegrationLogParameterName
