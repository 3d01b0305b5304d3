/*
 * Builds the dependency graph for the categories picker dialog from one Resources instance.
 * factory().create checks the resources and builds a component that chains them into a categories
 * provider factory and then into the view model factory. inject gives the fragment a
 * ViewModelFactory keyed by view model class.
 */
package ru.valronor.feature.categories_picker_dialog.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogFragment;
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogViewModel;
import ru.valronor.feature.categories_picker_dialog.presentation.CategoriesDialogViewModel_Factory;
import ru.valronor.feature.categories_picker_dialog.presentation.provider.CategoriesProvider_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCategoriesComponent {
  public static CategoriesComponent.Factory factory() {
    return new CategoriesComponentFactoryImpl();
  }

  private static final class CategoriesComponentFactoryImpl implements CategoriesComponent.Factory {
    @Override
    public CategoriesComponent create(Resources appResources) {
      // A null Resources fails here at creation, not later when a view model is first requested.
      Preconditions.checkNotNull(appResources);
      return new CategoriesComponentImpl(appResources);
    }
  }

  private static final class CategoriesComponentImpl implements CategoriesComponent {
    /**
     * Built once in the constructor and reused by every inject call on this component.
     */
    private final Provider<CategoriesDialogViewModel> categoriesDialogViewModelProvider;

    private CategoriesComponentImpl(Resources appResourcesParam) {
      // InstanceFactory wraps the given Resources so the same object is supplied on each request
      // further down the chain.
      this.categoriesDialogViewModelProvider = CategoriesDialogViewModel_Factory.create(CategoriesProvider_Factory.create(InstanceFactory.create(appResourcesParam)));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Provider<CategoriesDialogViewModel> is not a
      // Provider<ViewModel> under Java generics. The map holds exactly one entry and cannot be
      // modified.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CategoriesDialogViewModel.class, (Provider) categoriesDialogViewModelProvider);
    }

    @Override
    public void inject(CategoriesDialogFragment fragment) {
      // Each call assigns a new ViewModelFactory over a freshly built map. The field is set
      // directly from another package, so it must stay public.
      fragment.viewModelFactory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
