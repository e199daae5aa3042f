/*
 * Turns a parsed non-serial contents response into UI feature objects, wrapping each list item in
 * the feature type that matches its subtype. Item order is kept.
 */
package com.naver.series.nonserial.model

import com.naver.series.nonserial.ui.NonSerialContentsFeature
import com.naver.series.nonserial.ui.NonSerialContentsResultFeature

/**
 * The when covers every subtype of the sealed NonSerialItem, so a new subtype will not compile
 * until it gets a branch here. Undefined maps to one shared feature object.
 */
fun NonSerialItem.mapToFeature() = when (this) {
    is NonSerialItem.NonSerialContentsList -> NonSerialContentsFeature.NonSerialContentsListFeature(this)
    is NonSerialItem.NonSerialKoJpContentsList -> NonSerialContentsFeature.NonSerialKoJpContentsListFeature(this)
    is NonSerialItem.NonSerialBundleContentsList -> NonSerialContentsFeature.NonSerialBundleContentsListFeature(this)
    is NonSerialItem.Undefined -> NonSerialContentsFeature.NonSerialUndefinedFeature
}

/**
 * An empty contentsList gives an empty featureList.
 */
fun NonSerialContentsResult.mapToFeature() = NonSerialContentsResultFeature(
    featureList = contentsList.map { it.mapToFeature() }
)
