/*
 * Wires the more page. factory() returns a Factory whose create null-checks three caller-supplied
 * objects and builds a component around them. The component's constructor runs initialize once,
 * which chains the providers: MoreViewModel's provider draws on a MoreItemProvider provider, the
 * resources, the preferences, and two lambdas that build a SAFDeleteFile and a DialogsManager from
 * the stored context. inject gives a MoreFragment a ViewModelFactory whose map links
 * MoreViewModel.class to that provider. None of these providers caches its result, so each view
 * model request builds new item provider, delete-file and dialogs objects.
 */
package ru.valronor.feature.more_page.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.core.utils.SAFDeleteFile;
import ru.valronor.feature.more_page.presentation.MoreFragment;
import ru.valronor.feature.more_page.presentation.MoreViewModel;
import ru.valronor.feature.more_page.presentation.MoreViewModel_Factory;
import ru.valronor.feature.more_page.presentation.provider.MoreItemProvider;
import ru.valronor.feature.more_page.presentation.provider.MoreItemProvider_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerMorePageComponent {
  private DaggerMorePageComponent() {
  }

  public static MorePageComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MorePageComponent.Factory {
    @Override
    public MorePageComponent create(Resources appResources, Context context,
        PreferencesService preferencesService) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so a component
      // never holds a null input.
      Preconditions.checkNotNull(appResources);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(preferencesService);
      return new MorePageComponentImpl(appResources, context, preferencesService);
    }
  }

  private static final class MorePageComponentImpl implements MorePageComponent {
    private final Context context;

    private final MorePageComponentImpl morePageComponentImpl = this;

    private Provider<Resources> appResourcesProvider;

    private Provider<Context> contextProvider;

    private Provider<MoreItemProvider> moreItemProvider;

    private Provider<SAFDeleteFile> sAFDeleteFileProvider;

    private Provider<DialogsManager> dialogsManagerProvider;

    private Provider<PreferencesService> preferencesServiceProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private MorePageComponentImpl(Resources appResourcesParam, Context contextParam,
        PreferencesService preferencesServiceParam) {
      // Kept as a field because the SAFDeleteFile and DialogsManager lambdas read it each time
      // they are invoked.
      this.context = contextParam;
      initialize(appResourcesParam, contextParam, preferencesServiceParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Java generics do not treat Provider<MoreViewModel>
      // as a subtype of Provider<ViewModel>. The map always holds exactly this one entry.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MoreViewModel.class, (Provider) moreViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Resources appResourcesParam, final Context contextParam,
        final PreferencesService preferencesServiceParam) {
      // InstanceFactory returns the same object it was created with on every get().
      this.appResourcesProvider = InstanceFactory.create(appResourcesParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      this.moreItemProvider = MoreItemProvider_Factory.create(appResourcesProvider, contextProvider);
      this.sAFDeleteFileProvider = () -> new SAFDeleteFile(context);
      this.dialogsManagerProvider = () -> new DialogsManager(context);
      this.preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      // Must run after the five providers it consumes are assigned, since it captures their
      // current field values.
      this.moreViewModelProvider = MoreViewModel_Factory.create(moreItemProvider, appResourcesProvider, sAFDeleteFileProvider, dialogsManagerProvider, preferencesServiceProvider);
    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      // A new ViewModelFactory and map are built on each inject, but they share the providers set
      // up in initialize.
      instance.setViewModelFactory(viewModelFactory());
      return instance;
    }
  }
}
