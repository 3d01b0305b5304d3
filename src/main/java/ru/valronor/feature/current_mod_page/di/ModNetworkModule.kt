/*
 * Provides ModApi and ManagerApi implementations, both created from the Retrofit instance
 * qualified with @ValroNorApi, so they share its configuration.
 */
package ru.valronor.feature.current_mod_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.current_mod_page.data.ModApi
import ru.valronor.feature.manager_page.data.ManagerApi

@Module
class ModNetworkModule {

    /**
     * These bindings are unscoped, so Retrofit creates a new proxy on each injection.
     */
    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): ModApi {
        return retrofit.create(ModApi::class.java)
    }

    @Provides
    fun providesManagerRetrofit(@ValroNorApi retrofit: Retrofit): ManagerApi {
        return retrofit.create(ManagerApi::class.java)
    }
}
