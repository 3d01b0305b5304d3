/*
 * Registers CommentsViewModel in Dagger's multibound ViewModel map under its class key, so the
 * component's map of view-model classes holds an entry for it.
 */
package ru.valronor.feature.comments_page.di

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.valronor.common.core.base.di.ViewModelKey
import ru.valronor.feature.comments_page.presentation.CommentsViewModel

@Module
interface CommentsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(CommentsViewModel::class)
    fun bindCommentsViewModel(viewModel: CommentsViewModel): ViewModel
}
