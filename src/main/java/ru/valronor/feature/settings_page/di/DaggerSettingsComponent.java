/*
 * Wires the settings page. The factory takes the one PreferencesService and passes it to the
 * component. The component wraps it in an instance provider and builds a SettingsViewModel
 * provider on top of it. inject then hands the fragment a ViewModelFactory over a one-entry view
 * model map through its setter.
 */
package ru.valronor.feature.settings_page.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.settings_page.presentation.SettingsFragment;
import ru.valronor.feature.settings_page.presentation.SettingsViewModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  public static SettingsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SettingsComponent.Factory {
    @Override
    public SettingsComponent create(PreferencesService preferencesService) {
      // A null PreferencesService fails here, before any component exists.
      Preconditions.checkNotNull(preferencesService);
      return new SettingsComponentImpl(preferencesService);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<PreferencesService> preferencesServiceProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    /**
     * initialize has to run here, because both providers stay null until it does and inject reads
     * them.
     */
    private SettingsComponentImpl(PreferencesService preferencesServiceParam) {
      initialize(preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has one entry keyed by SettingsViewModel.class. The raw cast lets a
      // Provider<SettingsViewModel> stand as a Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingsViewModel.class, (Provider) settingsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PreferencesService preferencesServiceParam) {
      // The instance provider returns the same given PreferencesService from every get().
      this.preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      // The lambda reads preferencesServiceProvider on each get(), so every call builds a new
      // SettingsViewModel around the same PreferencesService.
      this.settingsViewModelProvider = () -> new SettingsViewModel(preferencesServiceProvider.get());
    }

    @Override
    public void inject(SettingsFragment fragment) {
      // Delegates to injectSettingsFragment and ignores the instance it returns.
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Goes through the fragment's setter rather than a field, and passes a new ViewModelFactory
      // on each inject.
      instance.setViewModelFactory(viewModelFactory());
      return instance;
    }
  }
}
