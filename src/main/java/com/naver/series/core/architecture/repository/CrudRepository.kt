/*
 * Empty generic interface over T and ID; it declares no members.
 */
package com.naver.series.core.architecture.repository

interface CrudRepository<T, ID>
