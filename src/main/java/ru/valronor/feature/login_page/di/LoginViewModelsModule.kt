/*
 * Registers the four login-area ViewModels in a Dagger multibound map, each keyed by its own class
 * through ViewModelKey, so one factory can create any of them when given that class.
 */
package ru.valronor.feature.login_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.login_page.presentation.login.LoginViewModel
import ru.valronor.feature.login_page.presentation.registration.RegistrationViewModel
import ru.valronor.feature.login_page.presentation.restore_password.RestorePasswordViewModel
import ru.valronor.feature.login_page.presentation.validate_code.RestoreCodeViewModel

@Module
interface LoginViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationViewModel::class)
    fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestoreCodeViewModel::class)
    fun bindRestoreCodeViewModel(viewModel: RestoreCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RestorePasswordViewModel::class)
    fun bindRestorePasswordViewModel(viewModel: RestorePasswordViewModel): ViewModel
}
