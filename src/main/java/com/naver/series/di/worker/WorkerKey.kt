/*
 * Dagger map key that files ChildWorkerFactory bindings under a ListenableWorker class.
 */
package com.naver.series.di.worker

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
