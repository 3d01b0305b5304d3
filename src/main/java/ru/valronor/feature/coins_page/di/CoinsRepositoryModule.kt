/*
 * Binds CoinsRepository to CoinsRepositoryImpl, which is the repository CoinsInteractorImpl
 * receives through its constructor.
 */
package ru.valronor.feature.coins_page.di

import dagger.Binds
import dagger.Module
import ru.valronor.feature.coins_page.data.CoinsRepository
import ru.valronor.feature.coins_page.data.CoinsRepositoryImpl

@Module
interface CoinsRepositoryModule {

    @Binds
    fun bindCoinsRepository(impl: CoinsRepositoryImpl): CoinsRepository
}
