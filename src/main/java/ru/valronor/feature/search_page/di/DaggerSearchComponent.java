/*
 * Wires the search page's graph. The factory checks its two instances and builds the component.
 * The component keeps a single provider that creates a SearchViewModel from a mapper over the
 * resources, a repository over the search API, and the preferences. inject then puts a
 * ViewModelFactory over a one-entry map into the fragment's field.
 */
package ru.valronor.feature.search_page.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.search_page.data.repository.SearchRepository;
import ru.valronor.feature.search_page.presentation.SearchFragment;
import ru.valronor.feature.search_page.presentation.SearchViewModel;
import ru.valronor.feature.search_page.presentation.mapper.SearchMapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static SearchComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SearchComponent.Factory {
    @Override
    public SearchComponent create(Resources appResources, PreferencesService preferencesService) {
      // A null argument fails here, at creation, rather than later when a view model is first
      // built.
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(preferencesService);
      // Every create call makes new module instances and a new component.
      return new SearchComponentImpl(new SearchNetworkModule(), new NetworkModule(), appResources, preferencesService);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final Provider<SearchViewModel> searchViewModelProvider;

    private SearchComponentImpl(SearchNetworkModule searchNetworkModuleParam,
        NetworkModule networkModuleParam, Resources appResourcesParam,
        PreferencesService preferencesServiceParam) {
      // Each get() builds a new mapper, Retrofit, API and repository, and nothing is cached in
      // this component. checkNotNullFromProvides throws if providesRetrofit returns null.
      this.searchViewModelProvider = () -> new SearchViewModel(new SearchMapper(appResourcesParam), new SearchRepository(Preconditions.checkNotNullFromProvides(searchNetworkModuleParam.providesRetrofit(networkModuleParam.provideRetrofit()))), preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map has one entry keyed by SearchViewModel.class. The raw cast lets a
      // Provider<SearchViewModel> stand as a Provider<ViewModel>.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchViewModel.class, (Provider) searchViewModelProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      // Each inject call writes the field directly with a new ViewModelFactory over the same
      // provider.
      fragment.viewModelFactory = new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
