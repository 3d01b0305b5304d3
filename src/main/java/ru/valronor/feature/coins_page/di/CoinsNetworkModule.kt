/*
 * Turns the Retrofit instance qualified by ValroNorApi into a CoinsApi service; with no scope
 * annotation, Dagger calls this on each injection of CoinsApi.
 */
package ru.valronor.feature.coins_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.coins_page.data.CoinsApi

@Module
class CoinsNetworkModule {
    @Provides
    fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit
    ): CoinsApi {
        return retrofit.create(CoinsApi::class.java)
    }
}
