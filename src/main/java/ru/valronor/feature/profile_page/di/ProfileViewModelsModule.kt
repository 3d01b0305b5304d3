/*
 * Puts ProfileViewModel into Dagger's multibound map of ViewModel providers, keyed by its class,
 * so a map-based factory can create it.
 */
package ru.valronor.feature.profile_page.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.profile_page.presentation.ProfileViewModel

@Module
interface ProfileViewModelsModule {
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel
}
