/*
 * Builds the comments screen's object graph from four runtime values and wires it into a
 * CommentsFragment. Factory.create null-checks the inputs and constructs CommentsComponentImpl.
 * Its initialize chains providers from one Retrofit source through the two API factories and the
 * repository factories, ending in the CommentsViewModel factory. inject hands the fragment a
 * ViewModelFactory whose map holds only that view model provider. No provider is scoped, so each
 * view model request builds new repositories and a new DialogsManager, and calls provideRetrofit
 * again.
 */
package ru.valronor.feature.comments_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.common.core.base.di.ViewModelFactory;
import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.common.network.di.NetworkModule;
import ru.valronor.feature.comments_page.data.api.CommentsApi;
import ru.valronor.feature.comments_page.data.repository.CommentsRepository;
import ru.valronor.feature.comments_page.data.repository.CommentsRepository_Factory;
import ru.valronor.feature.comments_page.data.repository.ComplainRepository;
import ru.valronor.feature.comments_page.data.repository.ComplainRepository_Factory;
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository;
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository_Factory;
import ru.valronor.feature.comments_page.data.repository.LikesRepository;
import ru.valronor.feature.comments_page.data.repository.LikesRepository_Factory;
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository;
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository_Factory;
import ru.valronor.feature.comments_page.presentation.CommentsFragment;
import ru.valronor.feature.comments_page.presentation.CommentsFragment_MembersInjector;
import ru.valronor.feature.comments_page.presentation.CommentsViewModel;
import ru.valronor.feature.comments_page.presentation.CommentsViewModel_Factory;
import ru.valronor.feature.comments_page.presentation.mapper.CommentsListMapper_Factory;
import ru.valronor.feature.profile_page.data.ProfileApi;
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository;
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository_Factory;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule;
import ru.valronor.feature.profile_page.di.ProfileNetworkModule_ProvidesRetrofitFactory;

/**
 * The comments screen's graph: one component a screen, built from the post, the comments link,
 * the preferences and the screen's context.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCommentsComponent {
  private DaggerCommentsComponent() {
  }

  // Returns a new, stateless Factory on every call, and each create on it makes fresh module
  // instances.
  public static CommentsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommentsComponent.Factory {
    @Override
    public CommentsComponent create(int post, String link, PreferencesService preferencesService,
        Context context) {
      // post is an int, so it is boxed here and this check can never fail; only link,
      // preferencesService and context can trip it.
      Preconditions.checkNotNull(post);
      Preconditions.checkNotNull(link);
      Preconditions.checkNotNull(preferencesService);
      Preconditions.checkNotNull(context);
      // Fresh module instances are made for each component, and post is boxed to Integer to match
      // the constructor.
      return new CommentsComponentImpl(new CommentsNetworkModule(), new ProfileNetworkModule(),
          new NetworkModule(), post, link, preferencesService, context);
    }
  }

  private static final class CommentsComponentImpl implements CommentsComponent {
    private final CommentsComponentImpl commentsComponentImpl = this;

    /**
     * Each Provider field is set once in initialize and never reassigned, and none of them wraps
     * its result in a cache.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CommentsApi> providesRetrofitProvider;

    private Provider<CommentsRepository> commentsRepositoryProvider;

    private Provider<SendCommentRepository> sendCommentRepositoryProvider;

    private Provider<PreferencesService> preferencesServiceProvider;

    /**
     * The ProfileApi provider for OtherProfileRepository, built from the same Retrofit provider as
     * the CommentsApi one.
     */
    private Provider<ProfileApi> providesRetrofitProvider2;

    private Provider<OtherProfileRepository> otherProfileRepositoryProvider;

    private Provider<DeleteCommentRepository> deleteCommentRepositoryProvider;

    private Provider<LikesRepository> likesRepositoryProvider;

    private Provider<ComplainRepository> complainRepositoryProvider;

    private Provider<Integer> postProvider;

    private Provider<String> linkProvider;

    private Provider<Context> contextProvider;

    private Provider<DialogsManager> dialogsManagerProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    /**
     * The constructor does nothing but run initialize, so a component is fully wired once
     * constructed, yet no provider has been called.
     */
    private CommentsComponentImpl(CommentsNetworkModule commentsNetworkModuleParam,
        ProfileNetworkModule profileNetworkModuleParam, NetworkModule networkModuleParam,
        Integer postParam, String linkParam, PreferencesService preferencesServiceParam,
        Context contextParam) {
      initialize(commentsNetworkModuleParam, profileNetworkModuleParam, networkModuleParam,
          postParam, linkParam, preferencesServiceParam, contextParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast lets the CommentsViewModel provider fill a Provider<ViewModel> slot;
      // it is the only entry, keyed by CommentsViewModel.class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CommentsViewModel.class, (Provider) commentsViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory and map are built on each call, but they wrap the same providers.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentsNetworkModule commentsNetworkModuleParam,
        final ProfileNetworkModule profileNetworkModuleParam,
        final NetworkModule networkModuleParam, final Integer postParam, final String linkParam,
        final PreferencesService preferencesServiceParam, final Context contextParam) {
      // A method reference, so every get calls networkModule.provideRetrofit again rather than
      // reusing one Retrofit.
      this.provideRetrofitProvider = networkModuleParam::provideRetrofit;
      // Each create captures the provider objects as they are at that moment, so every provider
      // must be assigned before any line that passes it on; swapping these two lines would leave
      // the factory holding a null provider.
      this.providesRetrofitProvider = CommentsNetworkModule_ProvidesRetrofitFactory.create(commentsNetworkModuleParam, provideRetrofitProvider);
      this.commentsRepositoryProvider = CommentsRepository_Factory.create(providesRetrofitProvider);
      this.sendCommentRepositoryProvider = SendCommentRepository_Factory.create(providesRetrofitProvider);
      this.preferencesServiceProvider = InstanceFactory.create(preferencesServiceParam);
      this.providesRetrofitProvider2 = ProfileNetworkModule_ProvidesRetrofitFactory.create(profileNetworkModuleParam, provideRetrofitProvider);
      this.otherProfileRepositoryProvider = OtherProfileRepository_Factory.create(providesRetrofitProvider2);
      this.deleteCommentRepositoryProvider = DeleteCommentRepository_Factory.create(providesRetrofitProvider);
      this.likesRepositoryProvider = LikesRepository_Factory.create(providesRetrofitProvider);
      this.complainRepositoryProvider = ComplainRepository_Factory.create(providesRetrofitProvider);
      this.postProvider = InstanceFactory.create(postParam);
      this.linkProvider = InstanceFactory.create(linkParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      // This lambda reads contextProvider when called, not when built, and makes a new
      // DialogsManager each time.
      this.dialogsManagerProvider = () -> new DialogsManager(contextProvider.get());
      // Arguments go by position, so post lands in the view model's pageId slot and link in its
      // sourceKey slot; the mapper factory is the shared one from
      // CommentsListMapper_Factory.create.
      this.commentsViewModelProvider = CommentsViewModel_Factory.create(commentsRepositoryProvider, sendCommentRepositoryProvider, CommentsListMapper_Factory.create(), preferencesServiceProvider, otherProfileRepositoryProvider, deleteCommentRepositoryProvider, likesRepositoryProvider, complainRepositoryProvider, postProvider, linkProvider, dialogsManagerProvider);
    }

    @Override
    public void inject(CommentsFragment fragment) {
      injectCommentsFragment(fragment);
    }

    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
      // Only the viewModelFactory member is injected; calling inject twice replaces it with a new
      // factory over the same providers.
      CommentsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
