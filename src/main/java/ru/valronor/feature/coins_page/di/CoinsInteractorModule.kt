/*
 * Binds CoinsInteractor to CoinsInteractorImpl, so anything that asks for the interface gets the
 * constructor-injected implementation.
 */
package ru.valronor.feature.coins_page.di

import dagger.Binds
import dagger.Module
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractor
import ru.valronor.feature.coins_page.domain.interactors.CoinsInteractorImpl

@Module
interface CoinsInteractorModule {

    @Binds
    fun bindCoinsInteractor(impl: CoinsInteractorImpl): CoinsInteractor

}
