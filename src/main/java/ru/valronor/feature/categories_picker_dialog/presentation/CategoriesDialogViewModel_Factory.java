/*
 * Creates CategoriesDialogViewModel instances from a provider of CategoriesProvider. Each get call
 * asks that provider for a dependency and passes it to newInstance. Whether view models share one
 * CategoriesProvider therefore depends on what the supplied provider returns.
 */
package ru.valronor.feature.categories_picker_dialog.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.categories_picker_dialog.presentation.provider.CategoriesProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesDialogViewModel_Factory implements Factory<CategoriesDialogViewModel> {
    /**
     * Stored as a raw Provider, so its result needs the cast in get.
     */
    public final Provider provider;

    public CategoriesDialogViewModel_Factory(Provider<CategoriesProvider> provider) {
        this.provider = provider;
    }

    @Override
    public CategoriesDialogViewModel get() {
        // The provider is asked again on every call, never cached here.
        return newInstance((CategoriesProvider) provider.get());
    }

    /**
     * Static entry used by the component to wrap the provider chain.
     */
    public static CategoriesDialogViewModel_Factory create(
            Provider<CategoriesProvider> provider) {
        return new CategoriesDialogViewModel_Factory(provider);
    }

    /**
     * Builds one view model directly from a ready CategoriesProvider, bypassing any provider.
     */
    public static CategoriesDialogViewModel newInstance(CategoriesProvider provider) {
        return new CategoriesDialogViewModel(provider);
    }
}
