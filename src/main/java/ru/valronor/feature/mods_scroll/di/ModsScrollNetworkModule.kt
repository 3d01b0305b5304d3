package ru.valronor.feature.mods_scroll.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.valronor.common.core.network.ValroNorApi
import ru.valronor.feature.mods_scroll.data.ModsScrollApi

/**
 * Модуль, обеспечивающий зависимость фичи от Retrofit api.
 * Используется [Component] модулем
 * [ModsScrollComponent]
 * [ru.valronor.feature.mods_scroll.di.ModsScrollComponent]
 * @see providesRetrofit
 */
@Module
class ModsScrollNetworkModule {

    /**
     * Функция, возвращающая объект,
     * реализовывающий Retrofit api.
     * @see ModsScrollApi
     */
    @Provides
    fun providesRetrofit(@ValroNorApi retrofit: Retrofit): ModsScrollApi {
        // Retrofit builds the implementation at runtime from the interface annotations, so a bad
        // endpoint declaration fails here, not at compile time.
        return retrofit.create(ModsScrollApi::class.java)
    }
}
