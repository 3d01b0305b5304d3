/*
 * Supplies CoinsRepositoryImpl instances to Dagger by combining a PreferencesService and a
 * CoinsApi, each taken from its own provider. create wraps the two providers once; every get
 * resolves both and hands them to newInstance, which calls the constructor with the same argument
 * order.
 */
package ru.valronor.feature.coins_page.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.PreferencesService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoinsRepositoryImpl_Factory implements Factory<CoinsRepositoryImpl> {
  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<CoinsApi> coinsApiProvider;

  public CoinsRepositoryImpl_Factory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoinsApi> coinsApiProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.coinsApiProvider = coinsApiProvider;
  }

  @Override
  public CoinsRepositoryImpl get() {
    // Preferences are resolved before the API. In DaggerCoinsComponent the API provider reruns the
    // module's providesRetrofit and the Retrofit lookup on every call, so each repository gets a
    // CoinsApi from a fresh call.
    return newInstance(preferencesServiceProvider.get(), coinsApiProvider.get());
  }

  public static CoinsRepositoryImpl_Factory create(
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<CoinsApi> coinsApiProvider) {
    return new CoinsRepositoryImpl_Factory(preferencesServiceProvider, coinsApiProvider);
  }

  public static CoinsRepositoryImpl newInstance(PreferencesService preferencesService,
      CoinsApi coinsApi) {
    return new CoinsRepositoryImpl(preferencesService, coinsApi);
  }
}
