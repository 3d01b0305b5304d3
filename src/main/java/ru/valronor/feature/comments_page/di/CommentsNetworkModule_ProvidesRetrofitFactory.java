/*
 * Produces a CommentsApi on demand. Each get pulls a Retrofit from the injected provider, hands it
 * to the module's providesRetrofit, and rejects a null result. Nothing is cached here, so each
 * call repeats both steps.
 */
package ru.valronor.feature.comments_page.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.valronor.feature.comments_page.data.api.CommentsApi;

/**
 * Dagger factory that builds the CommentsApi binding under the ValroNorApi qualifier by passing
 * the Retrofit from its provider to the module's providesRetrofit method.
 */
@ScopeMetadata
@QualifierMetadata("ru.valronor.common.core.network.ValroNorApi")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsNetworkModule_ProvidesRetrofitFactory implements Factory<CommentsApi> {
  // The module instance whose providesRetrofit does the actual building; it is set once by the
  // constructor.
  public final CommentsNetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CommentsNetworkModule_ProvidesRetrofitFactory(CommentsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    // The Retrofit is read from its provider on every call rather than once at construction, so
    // this factory holds no instance and two calls reach the module twice.
    return providesRetrofit(module, retrofitProvider.get());
  }

  // Only stores the two arguments; no Retrofit is requested until the first get.
  public static CommentsNetworkModule_ProvidesRetrofitFactory create(CommentsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CommentsNetworkModule_ProvidesRetrofitFactory(module, retrofitProvider);
  }

  public static CommentsApi providesRetrofit(CommentsNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(retrofit));
  }
}
