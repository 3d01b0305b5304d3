/*
 * Builds the dependency graph for the login, registration, password-restore and restore-code
 * screens from the view-model, login-network and shared network modules. Callers pass a
 * PreferencesService and the app Resources to init, then call the matching inject overload on the
 * result to fill that fragment's members. Each init call builds a separate graph.
 */
package ru.valronor.feature.login_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.login_page.presentation.login.LoginFragment
import ru.valronor.feature.login_page.presentation.registration.RegistrationFragment
import ru.valronor.feature.login_page.presentation.restore_password.RestorePasswordFragment
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeFragment

@Component(
    modules = [
        LoginViewModelsModule::class,
        LoginNetworkModule::class,
        NetworkModule::class
    ]
)
interface LoginComponent {

    fun inject(fragment: LoginFragment)

    fun inject(fragment: RegistrationFragment)

    fun inject(fragment: RestorePasswordFragment)

    fun inject(fragment: RestoreCodeFragment)

    @Component.Factory
    interface Factory {
        // Both arguments become bindings in the graph, so the modules can ask for
        // PreferencesService and Resources without providing them.
        fun create(
            @BindsInstance preferencesService: PreferencesService,
            @BindsInstance appResources: Resources
        ): LoginComponent
    }

    companion object {
        fun init(preferencesService: PreferencesService, appResources: Resources): LoginComponent {
            return DaggerLoginComponent.factory().create(preferencesService, appResources)
        }
    }
}
