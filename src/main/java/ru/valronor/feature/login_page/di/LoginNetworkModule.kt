package ru.valronor.feature.login_page.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.login_page.data.LoginApi

@Module
class LoginNetworkModule {

    /**
     * Only the Retrofit qualified with ValroNorApi is used, so login calls go to that instance's
     * base URL.
     */
    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): LoginApi {
        return retrofit.create(LoginApi::class.java)
    }
}
