/*
 * Dagger module that supplies CommentsInteractorImpl wherever a CommentsInteractor is injected.
 */
package ru.valronor.feature.comments_page.di

import dagger.Binds
import dagger.Module
import ru.valronor.feature.comments_page.domain.interactor.CommentsInteractor
import ru.valronor.feature.comments_page.domain.interactor.CommentsInteractorImpl

@Module
interface CommentsInteractorModule {
    @Binds
    fun bindCommentsInteractor(impl: CommentsInteractorImpl): CommentsInteractor
}
