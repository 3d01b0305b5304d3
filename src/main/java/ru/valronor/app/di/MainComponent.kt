/*
 * Dagger graph for MainActivity: unscoped, so each create builds fresh bindings from the given
 * Context. It supplies the ViewModel map and its own VersionApi through MainNetworkModule and
 * NetworkModule.
 */
package ru.valronor.app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.app.MainActivity
import ru.valronor.app.MainActivityViewModel
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.common.network.di.NetworkModule

@Component(
    modules = [
        MainViewModelsModule::class,
        MainNetworkModule::class,
        NetworkModule::class
    ]
)
interface MainComponent {
    fun inject(activity: MainActivity)

    @Component.Factory
    fun interface Factory {
        fun create(@BindsInstance context: Context): MainComponent
    }
}

@Module
interface MainViewModelsModule {
    /**
     * Puts MainActivityViewModel into the ViewModel map under its class, so a factory reading the
     * map creates it with VersionRepository injected.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    fun bindMainActivityViewModel(viewModel: MainActivityViewModel): ViewModel
}
