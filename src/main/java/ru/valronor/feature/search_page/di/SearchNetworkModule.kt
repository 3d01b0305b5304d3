/*
 * Supplies SearchApi by letting the Retrofit instance qualified with @ValroNorApi create an
 * implementation of the interface.
 */
package ru.valronor.feature.search_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.search_page.data.SearchApi

@Module
class SearchNetworkModule {
    @Provides
    fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit
    ): SearchApi = retrofit.create(SearchApi::class.java)
}
