/*
 * Creates CommentsApi from the ValroNorApi-qualified Retrofit; being unscoped, the provider builds
 * a new instance on each injection.
 */
package ru.valronor.feature.comments_page.di

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.comments_page.data.api.CommentsApi

@Module
class CommentsNetworkModule {

    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): CommentsApi {
        return retrofit.create(CommentsApi::class.java)
    }
}
