package ru.valronor.feature.profile_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.profile_page.data.ProfileApi

@Module
class ProfileNetworkModule {

    /**
     * Requires a Retrofit qualified with ValroNorApi from the installed modules; an unqualified
     * Retrofit will not satisfy it.
     */
    @Provides
    fun providesRetrofit(
        @ValroNorApi retrofit: Retrofit
    ) : ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }
}
