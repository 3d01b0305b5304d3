/*
 * Dagger map key annotation that files a ChildWorkerFactory binding under its worker class for
 * DaggerWorkerFactory's lookup.
 */
package ru.valronor.common.core.base.di

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
