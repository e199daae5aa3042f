package com.naver.series.feature.contents.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when present, otherwise the activity's default ones.
class ContentsHomeActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Default extras are read only when extrasProducer is null; a supplied producer's result is
     * never replaced.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
