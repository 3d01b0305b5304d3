/*
 * Creates the VersionApi service from the Retrofit qualified @ValroNorApi, so version calls share
 * that client's base URL and settings.
 */
package ru.valronor.app.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.app.data.VersionApi
import ru.valronor.common.core.network.ValroNorApi

@Module
class MainNetworkModule {
    @Provides
    @JvmName("providesRetrofit")
    internal fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit
    ): VersionApi = retrofit.create(VersionApi::class.java)
}
