/*
 * A Dagger module that builds one preference DataStore per singleton component from an injected
 * Context. Reads and writes go to a file that preferencesDataStoreFile creates under the same name
 * as the SharedPreferences file being migrated.
 */
package ru.valronor.common.core.utils.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Provides a single [DataStore] instance.
 *
 * The migration copies existing data from the SharedPreferences file
 * "preferences" into the DataStore.
 */
@Module
class PreferencesModule {

    /**
     * A corrupt file is replaced by empty preferences instead of failing reads. The store runs its
     * I/O in its own scope on Dispatchers.IO, where the SupervisorJob keeps one failed child from
     * cancelling that scope.
     */
    @Provides
    @Singleton
    fun providePreferencesDataStore(
        appContext: Context,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { emptyPreferences() },
        ),
        migrations = listOf(
            SharedPreferencesMigration(appContext, "preferences"),
        ),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { appContext.preferencesDataStoreFile("preferences") },
    )
}
