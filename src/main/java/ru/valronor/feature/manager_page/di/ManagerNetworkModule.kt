package ru.valronor.feature.manager_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.manager_page.data.ManagerApi

@Module
class ManagerNetworkModule {

    /**
     * Needs a Retrofit qualified with ValroNorApi, so ManagerApi calls go to that client's base
     * URL.
     */
    @Provides
    fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit,
    ): ManagerApi = retrofit.create(ManagerApi::class.java)
}
