/*
 * Dagger component for the premium page. Its factory takes four runtime objects as bound
 * instances, adds bindings from the premium view-model module and two network modules, and injects
 * them into PremiumFragment. init wraps the generated factory so callers never reference
 * DaggerPremiumComponent directly.
 */
package ru.valronor.feature.premium_page.di

import android.content.res.Resources
import dagger.BindsInstance
import dagger.Component
import ru.valronor.common.core.utils.PreferencesService
import ru.valronor.common.network.di.NetworkModule
import ru.valronor.feature.premium_page.presentation.PremiumFragment
import ru.valronor.feature.profile_page.di.ProfileNetworkModule
import ru.rustore.sdk.billingclient.RuStoreBillingClient

@Component(
  modules = [
    PremiumViewModelsModule::class,
    ProfileNetworkModule::class,
    NetworkModule::class,
  ]
)
internal interface PremiumComponent {
  @Component.Factory
  interface Factory {
    fun create(
      @BindsInstance appResources: Resources,
      @BindsInstance subscribe: (routeName: String) -> Unit,
      @BindsInstance billingClient: RuStoreBillingClient,
      @BindsInstance preferencesService: PreferencesService,
    ): PremiumComponent
  }

  fun inject(fragment: PremiumFragment)

  companion object {
    fun init(
      appResources: Resources,
      subscribe: (routeName: String) -> Unit,
      billingClient: RuStoreBillingClient,
      preferencesService: PreferencesService,
    ): PremiumComponent = DaggerPremiumComponent.factory().create(
      appResources = appResources,
      subscribe = subscribe,
      billingClient = billingClient,
      preferencesService = preferencesService,
    )
  }
}
