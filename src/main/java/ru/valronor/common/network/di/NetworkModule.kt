package ru.valronor.common.network.di

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valronor.common.core.network.ValroNorApi

@Module
class NetworkModule {

    /**
     * The base URL is the system property valronor.baseUrl, if set. Retrofit rejects a base URL
     * that does not end in '/', and endpoint paths resolve relative to it.
     */
    @ValroNorApi
    @Provides
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("valronor.baseUrl", "https://api.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder().build()
            )
            .build()
    }
}
