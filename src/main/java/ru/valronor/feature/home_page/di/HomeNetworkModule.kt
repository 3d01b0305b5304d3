/*
 * Provides HomeModsApi by creating it from the Retrofit instance marked with the ValroNorApi
 * qualifier.
 */
package ru.valronor.feature.home_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.home_page.data.api.HomeModsApi

@Module
class HomeNetworkModule {
    @Provides
    fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit
    ): HomeModsApi = retrofit.create(HomeModsApi::class.java)
}
