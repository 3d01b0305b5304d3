/*
 * Dagger graph for the Application, a singleton component built from the app Context. Its modules
 * supply preferences, the worker factory, and the profile and version network clients;
 * WorkersModule adds VersionWorker.Factory to the ChildWorkerFactory map.
 */
package ru.valronor.app.di

import android.content.Context
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import ru.valronor.app.ValroNorApplication
import ru.valronor.app.VersionWorker
import ru.valronor.common.core.base.di.ChildWorkerFactory
import ru.valronor.common.core.base.di.WorkerFactoryModule
import ru.valronor.common.core.base.di.WorkerKey
import ru.valronor.common.core.utils.di.PreferencesModule
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.profile_page.di.ProfileNetworkModule

@Singleton
@Component(
    modules = [
        PreferencesModule::class,
        WorkerFactoryModule::class,
        WorkersModule::class,
        ProfileNetworkModule::class,
        MainNetworkModule::class,
        NetworkModule::class
    ]
)
interface ApplicationComponent {
    fun inject(application: ValroNorApplication)

    @Component.Factory
    fun interface Factory {
        // @BindsInstance makes the given Context injectable anywhere in this graph.
        fun create(@BindsInstance appContext: Context): ApplicationComponent
    }
}

@Module
interface WorkersModule {
    /**
     * Keys the factory by VersionWorker's class in the multibound map, so a lookup by that class
     * yields VersionWorker.Factory with its VersionRepository.
     */
    @Binds
    @IntoMap
    @WorkerKey(VersionWorker::class)
    fun bindVersionWorkerFactory(factory: VersionWorker.Factory): ChildWorkerFactory
}
