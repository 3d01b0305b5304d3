/*
 * Creates PremiumViewModel instances from six providers: a mapper, a RuStore billing client, a
 * String-to-Unit callback, the preferences service, Android resources and a profile repository.
 * create or the constructor stores them. get() asks each provider for a value in that order and
 * hands the results to newInstance, which calls the view model constructor. The factory caches
 * nothing, so each get() yields a new view model. Whether its parts are shared depends on the
 * providers; in DaggerPremiumComponent the mapper and repository are rebuilt per call, while the
 * other four are fixed instances.
 */
package ru.valronor.feature.premium_page.presentation;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.premium_page.presentation.mapper.PremiumMapper;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.rustore.sdk.billingclient.RuStoreBillingClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  public final Provider<PremiumMapper> mapperProvider;

  public final Provider<RuStoreBillingClient> billingClientProvider;

  /**
   * Holds a Kotlin function type taking a String and returning Unit. The ? super String wildcard
   * also allows a function over a supertype of String, such as a Function1<Object, Unit>.
   */
  public final Provider<Function1<? super String, Unit>> functionProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public PremiumViewModel_Factory(Provider<PremiumMapper> mapperProvider,
      Provider<RuStoreBillingClient> billingClientProvider,
      Provider<Function1<? super String, Unit>> functionProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.billingClientProvider = billingClientProvider;
    this.functionProvider = functionProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PremiumViewModel get() {
    // The repository provider is read last. With DaggerPremiumComponent's method reference, that
    // read runs the network module calls and builds a new repository.
    return newInstance(mapperProvider.get(), billingClientProvider.get(), functionProvider.get(), preferencesServiceProvider.get(), resourcesProvider.get(), profileRepositoryProvider.get());
  }

  public static PremiumViewModel_Factory create(Provider<PremiumMapper> mapperProvider,
      Provider<RuStoreBillingClient> billingClientProvider,
      Provider<Function1<? super String, Unit>> functionProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new PremiumViewModel_Factory(mapperProvider, billingClientProvider, functionProvider, preferencesServiceProvider, resourcesProvider, profileRepositoryProvider);
  }

  public static PremiumViewModel newInstance(PremiumMapper mapper,
      RuStoreBillingClient billingClient, Function1<? super String, Unit> function,
      PreferencesService preferencesService, Resources resources,
      ProfileRepository profileRepository) {
    return new PremiumViewModel(mapper, billingClient, function, preferencesService, resources, profileRepository);
  }
}
