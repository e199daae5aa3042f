/*
 * Type-test shortcuts for AgeRestriction, compiled into a class named AgeRestrictionKt for Java
 * callers.
 */
@file:JvmName("AgeRestrictionKt")

package com.naver.series.domain.model.contents.agerestriction

val AgeRestriction.isAppointedRestriction: Boolean
    get() = this is AgeRestriction.AppointedRestriction

val AgeRestriction.isSelfRestriction: Boolean
    get() = this is AgeRestriction.SelfRestriction
