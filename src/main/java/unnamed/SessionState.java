/*
 * Immutable holder for one session: a provider, separate video and audio wrappers, a lifecycle and
 * a session id, all fixed at construction. The three overrides expose the lifecycle, the id and
 * the provider through BaseState, while the video and audio wrappers are read as public fields.
 */
package unnamed;

public final class SessionState extends BaseState {
    public final Provider2 provider;

    public final ValueWrapper videoContainer;

    public final ValueWrapper audioContainer;

    public final Lifecycle lifecycle;

    public final Integer sessionId;

    public SessionState(Provider2 provider, ValueWrapper videoContainer, ValueWrapper audioContainer, Lifecycle lifecycle, Integer sessionId) {
        this.provider = provider;
        this.videoContainer = videoContainer;
        this.audioContainer = audioContainer;
        this.lifecycle = lifecycle;
        this.sessionId = sessionId;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public final Integer getSessionId() {
        return sessionId;
    }

    @Override
    public final Provider getProvider() {
        return provider;
    }
}
