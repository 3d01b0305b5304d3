/*
 * Holds the state of a comment thread for one content item and turns user actions into state
 * changes or background jobs. stateFlow starts as CommentsLoading and later holds CommentsLoaded;
 * uiState exposes it read-only and eventFlow wraps a channel for one-off events. handleAction
 * dispatches each action: reply targeting and paging flags are changed in place through
 * compareAndSet retry loops, while loading, sending, voting, deleting and subscribing are launched
 * as jobs that receive this view model. The static helpers rebuild comment trees by copying and
 * take the view model as an explicit parameter.
 */
package unnamed;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommentsViewModel extends AppContext {
    public static final int $stable;
    public final ScopeProvider scope;
    public final RemoteDataSource sourceConfig;
    public final int modId;
    public final String contentId;
    public final int maxDepth;
    public final ModPageStateFlow stateFlow;
    public final ReadOnlyStateFlow uiState;
    public final LinkEmitter eventChannel;
    public final EventFlow eventFlow;

    static {
        $stable = 0;
        // Reading the companion here makes RemoteDataSource initialize together with this class.
        RemoteDataSourceCompanion companion = RemoteDataSource.companion;
    }

    public CommentsViewModel(ScopeProvider scope, RemoteDataSource sourceConfig, int modId, String contentId, int maxDepth) {
        super();
        // These getClass calls are null checks: a null scope, source or contentId throws
        // NullPointerException before any field is set.
        scope.getClass();
        sourceConfig.getClass();
        contentId.getClass();
        this.scope = scope;
        this.sourceConfig = sourceConfig;
        this.modId = modId;
        this.contentId = contentId;
        this.maxDepth = maxDepth;
        this.stateFlow = FlowFactory.stateOf(CommentsLoading.INSTANCE);
        this.uiState = new ReadOnlyStateFlow(this.stateFlow);
        this.eventChannel = ChannelFactory.create(0, 0, null, 7);
        this.eventFlow = new EventFlow(this.eventChannel);
        // Loading starts as soon as the view model exists; every field above must be assigned
        // first because handleAction reads stateFlow and the launched job receives this object.
        handleAction(InitialLoad.INSTANCE);
    }

    /**
     * Replaces the two counts on the comment whose id equals commentId, searching top-level
     * comments and then one level of replies; any other state is left as it is.
     */
    public static final void updateCommentSize(CommentsViewModel commentsViewModel, int commentId, int primaryCount, int secondaryCount) {
        ModPageStateFlow flow = commentsViewModel.stateFlow;
        Object obj;
        CommentsState state;
        // Retries until no other writer changed the value between the read and compareAndSet; a
        // non-loaded state is written back unchanged, so the loop still ends.
        do {
            obj = flow.getValue();
            state = (CommentsState) obj;
            if (state instanceof CommentsLoaded) {
                Iterable comments = (Iterable) ((CommentsLoaded) state).comments;
                ArrayList newComments = new ArrayList(CollectionUtils.sizeOrDefault(comments, 10));
                for (Object commentObj : comments) {
                    Comment comment = (Comment) commentObj;
                    // A top-level match is updated directly and its replies are not searched.
                    if (comment.id == commentId) {
                        comment = Comment.copy(comment, primaryCount, secondaryCount, null, null, 1855);
                    } else {
                        Iterable replies = (Iterable) comment.replies;
                        ArrayList newReplies = new ArrayList(CollectionUtils.sizeOrDefault(replies, 10));
                        for (Object replyObj : replies) {
                            Comment reply = (Comment) replyObj;
                            if (reply.id == commentId) {
                                reply = Comment.copy(reply, primaryCount, secondaryCount, null, null, 1855);
                            }
                            newReplies.add(reply);
                        }
                        // Comments without a match are still copied with a rebuilt reply list, so
                        // the new list holds new comment objects even when nothing matched.
                        comment = Comment.copy(comment, 0, 0, newReplies, null, 1791);
                    }
                    newComments.add(comment);
                }
                state = CommentsLoaded.copy((CommentsLoaded) state, newComments, false, 0, 0, null, null, null, null, 510);
            }
        } while (!flow.compareAndSet(obj, state));
    }

    /**
     * Marks every comment and reply whose authorId equals maxDepth with the AUTHOR role and keeps
     * the existing role for the rest. Example: with maxDepth 42, a comment by author 42 becomes
     * AUTHOR while its reply by author 7 keeps its own role.
     */
    public static final List applyAuthorRoles(CommentsViewModel commentsViewModel, ArrayList comments) {
        int maxDepth = commentsViewModel.maxDepth;
        // Zero or negative maxDepth returns the same list object without copying anything.
        if (maxDepth <= 0) {
            return comments;
        }
        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(comments, 10));
        int size = comments.size();
        int index = 0;
        while (index < size) {
            Object obj = comments.get(index);
            index++;
            Comment comment = (Comment) obj;
            int commentAuthor = comment.authorId;
            CommentRole authorRole = CommentRole.AUTHOR;
            CommentRole role = commentAuthor == maxDepth ? authorRole : comment.role;
            Iterable replies = (Iterable) comment.replies;
            ArrayList newReplies = new ArrayList(CollectionUtils.sizeOrDefault(replies, 10));
            for (Object replyObj : replies) {
                Comment reply = (Comment) replyObj;
                newReplies.add(Comment.copy(reply, 0, 0, null, reply.authorId == maxDepth ? authorRole : reply.role, 1535));
            }
            result.add(Comment.copy(comment, 0, 0, newReplies, role, 1279));
        }
        return result;
    }

    /**
     * Dispatches one action: each branch either updates stateFlow in place or launches a job, and
     * actions that do not fit the current state are ignored.
     */
    public final void handleAction(CommentsAction action) {
        action.getClass();
        boolean isInitialLoad = action.equals(InitialLoad.INSTANCE);
        ModPageStateFlow flow = this.stateFlow;
        if (isInitialLoad) {
            flow.getClass();
            // Resets to CommentsLoading before the load job starts, so a repeated initial load
            // shows loading again.
            flow.updateState(null, CommentsLoading.INSTANCE);
            launch(new LoadCommentsJob(this, null));
            return;
        }
        if (action instanceof LoadPage) {
            int page = ((LoadPage) action).page;
            Object value = flow.getValue();
            CommentsLoaded loaded;
            if (value instanceof CommentsLoaded) {
                loaded = (CommentsLoaded) value;
            } else {
                loaded = null;
            }
            // Pages are loaded only from a loaded state, only up to pageCount and only when no
            // page load is in progress. Example: with pageCount 3, LoadPage(4) does nothing.
            if (loaded != null && page <= loaded.pageCount && !loaded.isLoadingMore) {
                Object expected;
                CommentsState state;
                do {
                    expected = flow.getValue();
                    state = (CommentsState) expected;
                    state.getClass();
                } while (!flow.compareAndSet(expected, CommentsLoaded.copy((CommentsLoaded) state, null, true, 0, 0, null, null, null, null, 509)));
                // The last argument selects the CommentJob operation: 1 loads a page here, while
                // like, dislike and delete below use 0, 2 and 3 with a comment id.
                launch(new CommentJob(this, page, null, 1));
                return;
            }
        } else if (action instanceof SendComment) {
            Object value = flow.getValue();
            CommentsLoaded loaded;
            if (value instanceof CommentsLoaded) {
                loaded = (CommentsLoaded) value;
            } else {
                loaded = null;
            }
            // The analytics event says whether a reply target was set at send time; it is reported
            // before the text check, so blank messages are counted too.
            boolean isReply = (loaded != null ? loaded.replyTo : null) != null;
            KeyValue[] params = new KeyValue[2];
            Integer modIdValue = this.modId;
            params[0] = new KeyValue("mod_id", modIdValue);
            Boolean replyValue = isReply;
            params[1] = new KeyValue("reply", replyValue);
            ArrayList entries = new ArrayList();
            // Pairs with a null value are dropped before the map is built.
            for (int i = 0; i < 2; i++) {
                KeyValue param = params[i];
                String key = (String) param.key;
                Object paramValue = param.value;
                KeyValue entry;
                if (paramValue != null) {
                    entry = new KeyValue(key, paramValue);
                } else {
                    entry = null;
                }
                if (entry != null) {
                    entries.add(entry);
                }
            }
            Map map = MapBuilders.toMap(entries);
            if (map.isEmpty()) {
                AppMetrica.reportEvent("comment_send");
            } else {
                AppMetrica.reportEvent("comment_send", map);
            }
            String text = ((SendComment) action).text;
            // Blank text, or a state that is not loaded, launches no send job.
            if (!TextChecks.isBlank(text)) {
                Object current = flow.getValue();
                CommentsLoaded loadedNow;
                if (current instanceof CommentsLoaded) {
                    loadedNow = (CommentsLoaded) current;
                } else {
                    loadedNow = null;
                }
                if (loadedNow != null) {
                    // The job receives the loaded snapshot read just above, including any reply
                    // target.
                    launch(new SendCommentJob(this, loadedNow, text, null));
                    return;
                }
            }
        } else if (action instanceof StartReply) {
            StartReply startReply = (StartReply) action;
            int commentId = startReply.commentId;
            String userName = startReply.userName;
            Object expected;
            CommentsState state;
            do {
                expected = flow.getValue();
                state = (CommentsState) expected;
                CommentsLoaded loaded;
                if (state instanceof CommentsLoaded) {
                    loaded = (CommentsLoaded) state;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    // Stores the comment id and user name to reply to; a state that is not loaded
                    // is written back unchanged.
                    state = CommentsLoaded.copy(loaded, null, false, 0, 0, null, null, null, new ReplyTarget(commentId, userName), 255);
                }
            } while (!flow.compareAndSet(expected, state));
        } else if (action.equals(CancelReply.INSTANCE)) {
            Object expected;
            CommentsState state;
            do {
                expected = flow.getValue();
                state = (CommentsState) expected;
                CommentsLoaded loaded;
                if (state instanceof CommentsLoaded) {
                    loaded = (CommentsLoaded) state;
                } else {
                    loaded = null;
                }
                if (loaded != null) {
                    // Uses the same copy mask as StartReply with a null target, which clears the
                    // reply target.
                    state = CommentsLoaded.copy(loaded, null, false, 0, 0, null, null, null, null, 255);
                }
            } while (!flow.compareAndSet(expected, state));
        } else {
            if (action instanceof DeleteComment) {
                int commentId = ((DeleteComment) action).commentId;
                launch(new CommentJob(this, commentId, null, 3));
                return;
            }
            if (action instanceof DislikeComment) {
                int commentId = ((DislikeComment) action).commentId;
                launch(new CommentJob(this, commentId, null, 2));
                return;
            }
            if (action instanceof LikeComment) {
                int commentId = ((LikeComment) action).commentId;
                launch(new CommentJob(this, commentId, null, 0));
                return;
            }
            if (action instanceof CommentDetailsAction) {
                CommentDetailsAction details = (CommentDetailsAction) action;
                int commentId = details.commentId;
                String title = details.title;
                String body = details.body;
                String extra = details.extra;
                launch(new CommentDetailsJob(this, commentId, extra, title, body, null));
                return;
            }
            if (action instanceof ForwardedAction) {
                // The whole action is handed to the job unchanged.
                launch(new ActionJob(this, action, null, 17));
                return;
            }
            if (action.equals(RefreshComments.INSTANCE)) {
                // Refresh and retry share one job class, told apart by the last argument, 1 or 2.
                launch(new CommentsReloadJob(this, null, 1));
                return;
            }
            if (action.equals(RetryComments.INSTANCE)) {
                launch(new CommentsReloadJob(this, null, 2));
                return;
            }
            // Any action not matched by an earlier branch ends up here and is reported as
            // unmatched.
            if (!action.equals(ToggleSubscription.INSTANCE)) {
                ErrorReporter2.noBranchMatched();
                return;
            }
            Object value = flow.getValue();
            CommentsLoaded loaded;
            if (value instanceof CommentsLoaded) {
                loaded = (CommentsLoaded) value;
            } else {
                loaded = null;
            }
            // Subscribing is launched only from a loaded state that is not yet subscribed; when
            // already subscribed, the toggle does nothing.
            if (loaded != null && !loaded.subscribed) {
                launch(new SubscriptionJob(this, null, 14));
                return;
            }
        }
    }
}
