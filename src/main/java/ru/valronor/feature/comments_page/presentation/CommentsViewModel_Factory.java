/*
 * Builds a CommentsViewModel from eleven providers. The constructor and create only store them.
 * Each get pulls one value from every provider, left to right in constructor-argument order, and
 * passes them to newInstance, which calls the CommentsViewModel constructor. Nothing is cached, so
 * each get yields a new view model and asks every provider again.
 */
package ru.valronor.feature.comments_page.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valronor.common.core.utils.DialogsManager;
import ru.valronor.common.core.utils.PreferencesService;
import ru.valronor.feature.comments_page.data.repository.CommentsRepository;
import ru.valronor.feature.comments_page.data.repository.ComplainRepository;
import ru.valronor.feature.comments_page.data.repository.DeleteCommentRepository;
import ru.valronor.feature.comments_page.data.repository.LikesRepository;
import ru.valronor.feature.comments_page.data.repository.SendCommentRepository;
import ru.valronor.feature.comments_page.presentation.mapper.CommentsListMapper;
import ru.valronor.feature.profile_page.data.repository.OtherProfileRepository;

/**
 * Holds no state beyond the providers, so one instance can serve any number of get calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  public final Provider<CommentsRepository> commentsRepositoryProvider;

  public final Provider<SendCommentRepository> sendCommentRepositoryProvider;

  public final Provider<CommentsListMapper> commentsListMapperProvider;

  public final Provider<PreferencesService> preferencesServiceProvider;

  public final Provider<OtherProfileRepository> otherProfileRepositoryProvider;

  public final Provider<DeleteCommentRepository> deleteCommentRepositoryProvider;

  public final Provider<LikesRepository> likesRepositoryProvider;

  public final Provider<ComplainRepository> complainRepositoryProvider;

  // Unboxed to int in get; a null Integer from this provider would throw NullPointerException
  // there.
  public final Provider<Integer> pageIdProvider;

  // DaggerCommentsComponent fills this slot from the comments link passed into its factory, and
  // fills pageIdProvider from the post number.
  public final Provider<String> sourceKeyProvider;

  // Called once per get, so the view model receives whatever that provider returns; in
  // DaggerCommentsComponent that is a new DialogsManager each time.
  public final Provider<DialogsManager> dialogsManagerProvider;

  public CommentsViewModel_Factory(Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SendCommentRepository> sendCommentRepositoryProvider,
      Provider<CommentsListMapper> commentsListMapperProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<OtherProfileRepository> otherProfileRepositoryProvider,
      Provider<DeleteCommentRepository> deleteCommentRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ComplainRepository> complainRepositoryProvider, Provider<Integer> pageIdProvider,
      Provider<String> sourceKeyProvider, Provider<DialogsManager> dialogsManagerProvider) {
    // Providers are stored, not invoked, so building this factory creates no dependencies and the
    // order of these assignments has no effect on when they are made.
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.sendCommentRepositoryProvider = sendCommentRepositoryProvider;
    this.commentsListMapperProvider = commentsListMapperProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.otherProfileRepositoryProvider = otherProfileRepositoryProvider;
    this.deleteCommentRepositoryProvider = deleteCommentRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.complainRepositoryProvider = complainRepositoryProvider;
    this.pageIdProvider = pageIdProvider;
    this.sourceKeyProvider = sourceKeyProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  @Override
  public CommentsViewModel get() {
    // Java evaluates these get calls left to right, so if one provider throws, the later ones are
    // never asked and no view model is built.
    return newInstance(commentsRepositoryProvider.get(), sendCommentRepositoryProvider.get(), commentsListMapperProvider.get(), preferencesServiceProvider.get(), otherProfileRepositoryProvider.get(), deleteCommentRepositoryProvider.get(), likesRepositoryProvider.get(), complainRepositoryProvider.get(), pageIdProvider.get(), sourceKeyProvider.get(), dialogsManagerProvider.get());
  }

  // Same as the constructor; the component wiring calls this form.
  public static CommentsViewModel_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SendCommentRepository> sendCommentRepositoryProvider,
      Provider<CommentsListMapper> commentsListMapperProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<OtherProfileRepository> otherProfileRepositoryProvider,
      Provider<DeleteCommentRepository> deleteCommentRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ComplainRepository> complainRepositoryProvider, Provider<Integer> pageIdProvider,
      Provider<String> sourceKeyProvider, Provider<DialogsManager> dialogsManagerProvider) {
    return new CommentsViewModel_Factory(commentsRepositoryProvider, sendCommentRepositoryProvider, commentsListMapperProvider, preferencesServiceProvider, otherProfileRepositoryProvider, deleteCommentRepositoryProvider, likesRepositoryProvider, complainRepositoryProvider, pageIdProvider, sourceKeyProvider, dialogsManagerProvider);
  }

  // Builds directly from ready values without providers; pageId is a primitive int, which is where
  // the unboxing in get happens.
  public static CommentsViewModel newInstance(CommentsRepository commentsRepository,
      SendCommentRepository sendCommentRepository, CommentsListMapper commentsListMapper,
      PreferencesService preferencesService, OtherProfileRepository otherProfileRepository,
      DeleteCommentRepository deleteCommentRepository, LikesRepository likesRepository,
      ComplainRepository complainRepository, int pageId, String sourceKey,
      DialogsManager dialogsManager) {
    // Passes every value through unchanged, in the same order it received them.
    return new CommentsViewModel(commentsRepository, sendCommentRepository, commentsListMapper, preferencesService, otherProfileRepository, deleteCommentRepository, likesRepository, complainRepository, pageId, sourceKey, dialogsManager);
  }
}
