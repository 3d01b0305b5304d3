package ru.valronor.feature.favorites_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.favorites_page.data.FavoritesApi

@Module
class FavoritesNetworkModule {

    /**
     * Builds the favorites API from the Retrofit instance qualified as ValroNorApi.
     */
    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): FavoritesApi {
        return retrofit.create(FavoritesApi::class.java)
    }
}
