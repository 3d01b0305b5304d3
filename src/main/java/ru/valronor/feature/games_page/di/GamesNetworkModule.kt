/*
 * Turns the Retrofit instance qualified by @ValroNorApi into the GamesApi implementation that
 * GamesListRepository calls.
 */
package ru.valronor.feature.games_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.games_page.data.api.GamesApi

@Module
class GamesNetworkModule {
    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): GamesApi = retrofit.create(GamesApi::class.java)
}
