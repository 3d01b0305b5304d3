/*
 * Binds DaggerWorkerFactory as the WorkerFactory and declares the worker-factory map, so the map
 * exists empty when no worker registers.
 */
package ru.valronor.common.core.base.di

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

@Module
interface WorkerFactoryModule {
    @Binds
    fun bindWorkManagerFactory(factory: DaggerWorkerFactory): WorkerFactory

    @Multibinds
    fun workerFactories(): Map<Class<out ListenableWorker>, ChildWorkerFactory>
}
