/*
 * Tracks attachment in a shared holder and caches the last bounds a provider produced. Attaching
 * writes the attached state into the holder and makes this node its owner, and detaching clears
 * both. Bounds requests call the provider only while attached, and fall back to the cached
 * rectangle otherwise or when the provider yields null.
 */
package unnamed;

public final class CachedMeasureNode extends BaseNode implements BoundsSource, StatefulNode {
    public LayoutHandle handle;
    public NodeHolder holder;
    public BalanceLambda balanceLambda;
    public NodeConfig config;
    public BoundsProvider boundsProvider;
    public final DerivedState state;
    public BoundsRect lastBounds;

    public CachedMeasureNode(NodeHolder holder, BalanceLambda balanceLambda, NodeConfig config, BoundsProvider boundsProvider) {
        this.holder = holder;
        this.balanceLambda = balanceLambda;
        this.config = config;
        this.boundsProvider = boundsProvider;
        // The state wraps a lambda bound to this node; getState reads it and casts the result to
        // NodeState.
        this.state = androidx.compose.runtime.d.d(new NodeLambdas(this, 10));
        // Starts empty, so a request made before any successful provider call returns EMPTY.
        this.lastBounds = BoundsRect.EMPTY;
    }

    @Override
    public final void onAttached() {
        AttachState attachState = AttachState.Attached;
        NodeHolder nodeHolder = this.holder;
        nodeHolder.attachState = attachState;
        nodeHolder.owner = this;
    }

    @Override
    public final void onDetached() {
        AttachState attachState = AttachState.Detached;
        NodeHolder nodeHolder = this.holder;
        nodeHolder.attachState = attachState;
        nodeHolder.owner = null;
    }

    @Override
    public final NodeState getState() {
        return (NodeState) this.state.getValue();
    }

    @Override
    public final BoundsRect computeBounds(LayoutNode2 onRemeasured) {
        // keep the last bounds while the node is not attached
        if (!this.attached) {
            return this.lastBounds;
        }
        // The measured node argument is handed to the provider unchanged; a non-null result
        // replaces the cache, so later detached calls return it.
        BoundsRect boundsRect = (BoundsRect) this.boundsProvider.invoke(onRemeasured);
        if (boundsRect == null) {
            return this.lastBounds;
        }
        this.lastBounds = boundsRect;
        return boundsRect;
    }

    @Override
    public final long computePackedBounds(LayoutNode2 intrinsicMeasurable) {
        // Goes through computeBounds, so the same caching and fallback apply to the packed form.
        return this.computeBounds(intrinsicMeasurable).packedValue();
    }
}
