/*
 * Builds CommentsInteractorImpl objects for the Dagger graph by taking one value from each of
 * seven providers and passing them to the interactor's constructor in a fixed order. The factory
 * only holds the providers and resolves them again on every get() call. Whether the repositories
 * and Context are shared or created fresh therefore depends on how each provider is scoped, not on
 * this class. create() is a static shorthand for the constructor, and newInstance() builds an
 * interactor from dependencies the caller already holds, without going through any provider.
 */
package ru.valronor.feature.comments_page.domain.interactor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.feature.comments_page.data.repository.CommentsRepository;
import ru.valronor.feature.comments_page.data.repository.ComplainRepository;
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository;
import ru.valronor.feature.comments_page.data.repository.LikesRepository;
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository;
import ru.valronor.feature.profile_page.data.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsInteractorImpl_Factory implements Factory<CommentsInteractorImpl> {
  /**
   * The seven provider fields are set once in the constructor and never reassigned. Each is asked
   * for a value only inside get(), never when the factory is built.
   */
  public final Provider<CommentsRepository> commentsRepositoryProvider;

  public final Provider<SendCommentRepository> sendCommentRepositoryProvider;

  public final Provider<DeleteCommentRepository> deleteCommentRepositoryProvider;

  public final Provider<LikesRepository> likesRepositoryProvider;

  public final Provider<ComplainRepository> complainRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<Context> contextProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider fails only later, when
   * get() calls it.
   */
  public CommentsInteractorImpl_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SendCommentRepository> sendCommentRepositoryProvider,
      Provider<DeleteCommentRepository> deleteCommentRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ComplainRepository> complainRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.sendCommentRepositoryProvider = sendCommentRepositoryProvider;
    this.deleteCommentRepositoryProvider = deleteCommentRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.complainRepositoryProvider = complainRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentsInteractorImpl get() {
    // Providers are called left to right in newInstance's parameter order. If one throws, the
    // later providers are not called and no interactor is built. Otherwise every call returns a
    // new CommentsInteractorImpl.
    return newInstance(commentsRepositoryProvider.get(), sendCommentRepositoryProvider.get(), deleteCommentRepositoryProvider.get(), likesRepositoryProvider.get(), complainRepositoryProvider.get(), profileRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can build the factory from a static method.
   */
  public static CommentsInteractorImpl_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SendCommentRepository> sendCommentRepositoryProvider,
      Provider<DeleteCommentRepository> deleteCommentRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ComplainRepository> complainRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<Context> contextProvider) {
    return new CommentsInteractorImpl_Factory(commentsRepositoryProvider, sendCommentRepositoryProvider, deleteCommentRepositoryProvider, likesRepositoryProvider, complainRepositoryProvider, profileRepositoryProvider, contextProvider);
  }

  /**
   * Calls the interactor's constructor directly with values that are already resolved, so the
   * argument order must match that constructor's parameter order exactly. This path never touches
   * the provider fields.
   */
  public static CommentsInteractorImpl newInstance(CommentsRepository commentsRepository,
      SendCommentRepository sendCommentRepository, DeleteCommentRepository deleteCommentRepository,
      LikesRepository likesRepository, ComplainRepository complainRepository,
      ProfileRepository profileRepository, Context context) {
    return new CommentsInteractorImpl(commentsRepository, sendCommentRepository, deleteCommentRepository, likesRepository, complainRepository, profileRepository, context);
  }
}
