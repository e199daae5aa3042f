/*
 * Wraps each kind of non-serial item in a feature variant that exposes its title and, for the
 * bundle and KoJp lists, its contents list. Any other item maps to a singleton that holds no data.
 */
package com.naver.series.nonserial.ui

import com.naver.series.nonserial.model.NonSerialContents
import com.naver.series.nonserial.model.NonSerialItem

sealed class NonSerialContentsFeature {
    data class NonSerialContentsListFeature(private val nonSerialContentsList: NonSerialItem.NonSerialContentsList) : NonSerialContentsFeature() {
        /**
         * This getter reads the wrapped item's title on every access. The other variants copy
         * their title and list once, when they are constructed.
         */
        val title get() = nonSerialContentsList.title
    }
    data class NonSerialBundleContentsListFeature(private val nonSerialBundleContentsList: NonSerialItem.NonSerialBundleContentsList) : NonSerialContentsFeature() {
        val list: List<NonSerialContents> = nonSerialBundleContentsList.data
        val title = nonSerialBundleContentsList.title
    }
    data class NonSerialKoJpContentsListFeature(private val nonSerialKoJpContentsList: NonSerialItem.NonSerialKoJpContentsList) : NonSerialContentsFeature() {
        val list: List<NonSerialContents> = nonSerialKoJpContentsList.data
        val title = nonSerialKoJpContentsList.title
    }
    object NonSerialUndefinedFeature : NonSerialContentsFeature()
}
