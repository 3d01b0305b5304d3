/*
 * Assembles the premium page. factory().create null-checks four caller-supplied objects and builds
 * a component with new ProfileNetworkModule and NetworkModule instances. During construction,
 * initialize builds a single PremiumViewModel provider from four parts: the shared PremiumMapper
 * factory, fixed-instance providers for the billing client, subscribe callback, preferences and
 * resources, and a method reference that builds a ProfileRepository on demand. inject then sets
 * the fragment's viewModelFactory field to a ViewModelFactory keyed by PremiumViewModel.class.
 */
package ru.valronor.feature.premium_page.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.premium_page.presentation.PremiumFragment;
import ru.valronor.feature.premium_page.presentation.PremiumViewModel;
import ru.valronor.feature.premium_page.presentation.PremiumViewModel_Factory;
import ru.valronor.feature.premium_page.presentation.mapper.PremiumMapper_Factory;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPremiumComponent {
  public static PremiumComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PremiumComponent.Factory {
    @Override
    public PremiumComponent create(Resources appResources, Function1<? super String, Unit> subscribe,
        RuStoreBillingClient billingClient, PreferencesService preferencesService) {
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(subscribe);
      Preconditions.checkNotNull(billingClient);
      Preconditions.checkNotNull(preferencesService);
      // The two modules are created here rather than passed in, so each component owns its own
      // module instances.
      return new PremiumComponentImpl(new ProfileNetworkModule(), new NetworkModule(), appResources, subscribe, billingClient, preferencesService);
    }
  }

  private static final class PremiumComponentImpl implements PremiumComponent {
    private final ProfileNetworkModule profileNetworkModule;

    private final NetworkModule networkModule;

    private Provider<PremiumViewModel> premiumViewModelProvider;

    private PremiumComponentImpl(ProfileNetworkModule profileNetworkModuleParam,
        NetworkModule networkModuleParam, Resources appResourcesParam,
        Function1<? super String, Unit> subscribeParam, RuStoreBillingClient billingClientParam,
        PreferencesService preferencesServiceParam) {
      this.profileNetworkModule = profileNetworkModuleParam;
      this.networkModule = networkModuleParam;
      // Read by profileRepository each time it runs. Because the field is final, it must be set in
      // the constructor.
      this.preferencesService = preferencesServiceParam;
      initialize(appResourcesParam, subscribeParam, billingClientParam, preferencesServiceParam);
    }

    private final PreferencesService preferencesService;

    private ProfileRepository profileRepository() {
      // Each call builds a new ProfileRepository. It asks networkModule for a Retrofit and passes
      // it through the profile module to get a ProfileApi, where a null result throws
      // NullPointerException. It then pairs that API with the stored preferences.
      return new ProfileRepository(ProfileNetworkModule_ProvidesRetrofitFactory.providesRetrofit(profileNetworkModule, networkModule.provideRetrofit()), preferencesService);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast bridges Provider<PremiumViewModel> to Provider<ViewModel>, which Java
      // generics do not treat as compatible.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PremiumViewModel.class, (Provider) premiumViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final Resources appResourcesParam,
        final Function1<? super String, Unit> subscribeParam,
        final RuStoreBillingClient billingClientParam,
        final PreferencesService preferencesServiceParam) {
      // The explicit type argument makes the subscribe provider's type exactly Function1<? super
      // String, Unit>, matching the parameter of PremiumViewModel_Factory.create.
      // this::profileRepository defers repository creation until a view model is requested.
      this.premiumViewModelProvider = PremiumViewModel_Factory.create(PremiumMapper_Factory.create(), InstanceFactory.create(billingClientParam), InstanceFactory.<Function1<? super String, Unit>>create(subscribeParam), InstanceFactory.create(preferencesServiceParam), InstanceFactory.create(appResourcesParam), this::profileRepository);
    }

    @Override
    public void inject(PremiumFragment fragment) {
      // A new ViewModelFactory and map are built per inject call, all sharing the one view model
      // provider.
      fragment.viewModelFactory = viewModelFactory();
    }
  }
}
