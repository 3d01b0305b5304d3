/*
 * Bundles many unrelated one-argument functions into one class. The kind fixed at construction
 * picks the branch of invoke that runs. invoke casts its argument to the type that branch expects,
 * so a wrong type throws ClassCastException, while a null passes the cast. Branches include
 * character tests, integer negation, JSON descriptor building and member formatting, banner
 * cleanup, parent lookup, Activity discovery and node registry upkeep. Several branches only
 * return Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.chartboost.sdk.internal.interruption.InterruptionController$b;
import com.chartboost.sdk.internal.interruption.InterruptionController$c;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Single-argument function whose behaviour is selected by {@link #kind}.
 */
public final class SwitchFunction2 implements CoroutineScopeMarker {

    /**
     * Set once, so a given instance always runs the same branch of invoke.
     */
    public final int kind;

    public SwitchFunction2(final int kind) {
        this.kind = kind;
    }

    // both arguments are ignored; this form always uses kind 16
    public SwitchFunction2(int kind, SourceItem source) {
        this.kind = 16;
    }

    /**
     * The holder is not stored; this form selects kind 0, the TrackedEntry check.
     */
    public SwitchFunction2(ValueHolder holder) {
        this.kind = 0;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind){
            // Kind 0 returns TRUE for every non-null TrackedEntry; getClass throws
            // NullPointerException on null.
            case 0:
                {
                    ((TrackedEntry) obj).getClass();
                    return Boolean.TRUE;
                }
            case 1:
                {
                // The argument is never used; only the cast can fail.
                final ActionItem action = (ActionItem) obj;
                return Unit.INSTANCE;
                }
            case 2:
                {
                // After the null check, the result of minus with ContextKeys.primaryKey is cast to
                // ContextElement, so minus must return one.
                final ContextChain progressiveDownload = (ContextElement) obj;
                progressiveDownload.getClass();
                return (ContextElement) progressiveDownload.minus(ContextKeys.primaryKey);
                }
            case 3:
                {
                    // Kinds 3 to 8 unbox a Character, so a null argument throws
                    // NullPointerException. Kinds 3 and 4 match '-', kind 5 matches T in either
                    // case, and kinds 6 and 7 match ':'.
                    final char c = (char) obj;
                    return c == '-';
                }
            case 4:
                {
                    final char c = (char) obj;
                    return c == '-';
                }
            case 5:
                {
                    final char c = (char) obj;
                    return c == 'T' || c == 't';
                }
            case 6:
                {
                    final char c = (char) obj;
                    return c == ':';
                }
            case 7:
                {
                    final char c = (char) obj;
                    return c == ':';
                }
            case 8:
                {
                    final char c = (char) obj;
                    // ':' is the character right after '9', so this accepts exactly the digits 0
                    // to 9: '9' passes and ':' fails.
                    return '0' <= c && c < ':';
                }
            case 9:
                {
                    final WeakReference weakReference = (WeakReference) obj;
                    return InterruptionController$b.a(weakReference);
                }
            case 10:
                {
                    final WeakReference weakReference = (WeakReference) obj;
                    return InterruptionController$c.a(weakReference);
                }
            case 11:
                {
                    // Adds five named elements to the builder, each with its own
                    // DescriptorSupplier numbered 8 to 12 in call order, wrapped in a
                    // DeferredDescriptor.
                    final DescriptorBuilder builder = (DescriptorBuilder) obj;
                    Objects.requireNonNull(builder);
                    DescriptorSupplier w0 = new DescriptorSupplier(8);
                    DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(w0));

                    DescriptorSupplier w1 = new DescriptorSupplier(9);
                    DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(w1));

                    DescriptorSupplier w2 = new DescriptorSupplier(10);
                    DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(w2));


                    DescriptorSupplier w3 = new DescriptorSupplier(11);
                    DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(w3));

                    DescriptorSupplier w4 = new DescriptorSupplier(12);
                    DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(w4));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    final Map.Entry<String, JsonValue> entry = (Map.Entry<String, JsonValue>) obj;
                    Objects.requireNonNull(entry);
                    final String key = entry.getKey();
                    final JsonValue element = entry.getValue();
                    final StringBuilder sb = new StringBuilder();
                    // The key goes through JsonQuoting.appendQuoted and the value is added via its
                    // toString, with no spaces around the colon.
                    JsonQuoting.appendQuoted(sb, key);
                    sb.append(':');
                    sb.append(element);
                    return sb.toString();
                }
            case 13:
                {
                    final BannerAdView bannerAdView = (BannerAdView) obj;
                    Objects.requireNonNull(bannerAdView);
                    // Destroys the banner and returns Unit; a null banner fails before destroy.
                    bannerAdView.destroy();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    final Integer it = (Integer) obj;
                    // Ignores the value and always returns null.
                    return null;
                }
            case 15:
                {
                    final List list = (List) obj;
                    // Reads the first two items as Numbers and truncates each with intValue, so
                    // [3, 7.9] gives RateBucket(3, 7). A list shorter than two throws
                    // IndexOutOfBoundsException.
                    return new RateBucket(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
                }
            case 16:
                {
                    // Kinds 16 to 19 only cast the argument and return Unit.INSTANCE.
                    final SessionEvent event = (SessionEvent) obj;
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    final ViewEvent event = (ViewEvent) obj;
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    final List list = (List) obj;
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    final TrackEvent event = (TrackEvent) obj;
                    return Unit.INSTANCE;
                }
            case 20:
                {
                final ParamNode job = (ParamNode) obj;
                job.getClass();
                // Returns the parent only when it is itself a ParamNode; any other parent, or
                // none, gives null.
                AtomicUpdaterBase w = job.parent;
                return w instanceof ParamNode ? (ParamNode) w : null;
                }
            case 21:
                {
                final ParamNode job = (ParamNode) obj;
                job.getClass();
                // String concatenation prints a null field as the text null; name a and value 1
                // give a=1.
                return job.name + "=" + job.value;
                }
            case 22:
                {
                    final ViewState it = (ViewState) obj;
                    final LocalKey contextKey = JsonConverter.localContext;
                    Objects.requireNonNull(it);
                    // Starts from the Context stored in the view state under
                    // JsonConverter.localContext and unwraps ContextWrapper layers. Activity is a
                    // ContextWrapper, so the check inside the loop sees it before the loop
                    // condition would stop. A null context, or a chain that leaves ContextWrapper
                    // first, returns null.
                    Object activity = null;
                    // unwrap context wrappers until an Activity is found
                    for (Context context = (Context) Locals.current(it, contextKey); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                            .getBaseContext()) {
                        if (context instanceof Activity) {
                            activity = context;
                            break;
                        }
                    }
                    return (Activity) activity;
                }
            case 23:
                {
                    // Kinds 23 and 24 unbox and negate; Integer.MIN_VALUE overflows and negates to
                    // itself.
                    int i = (int) obj;
                    return -i;
                }
            case 24:
                {
                    int i = (int) obj;
                    return -i;
                }
            case 25:
                {
                    final ModifierNode m = (ModifierNode) obj;
                    // Acts only on an attached node whose holder is not detached. With a target
                    // set, it only resets. With no target and no callback, it clears the caches
                    // and callback, then resets. With a callback, it clears the caches,
                    // reattaches, and only then stores the callback.
                    if (m.isAttached()) {
                        NodeHolder c = m.holder;
                        if (!c.detached) {
                            final CoroutineScopeMarker e0 = m.config.getCallback();
                            if (m.config.getTarget() != null) {
                                c.reset();
                            } else if (e0 == null) {
                                c.cachedInput = null;
                                c.cachedOutput = null;
                                c.callback = null;
                                c.reset();
                            } else {
                                c.cachedInput = null;
                                c.cachedOutput = null;
                                c.attach(m, 9223372034707292159L, 0L);
                                c.callback = e0;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    final ModifierNode m = (ModifierNode) obj;
                    if (m.isAttached()) {
                        // Registry removal decides everything. Only when an entry actually came
                        // out is the key dropped from the index and the entry released by the
                        // holder and then disposed. A null key, a null registry or a missing entry
                        // changes nothing.
                        final NodeKey key = m.key;
                        if (key != null) {
                            NodeHolder holder = m.holder;
                            RegistryEntry entry;
                            entry = holder.registry == null ? null : (RegistryEntry) holder.registry.remove(key);
                            if (entry != null) {
                                KeyIndex index = holder.index;
                                if (index != null) {
                                    index.remove(key);
                                }
                                holder.release(entry);
                                entry.dispose();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    // Unboxes a Long and ignores it; null throws NullPointerException.
                    final long k = (long) obj;
                    return Unit.INSTANCE;
                }
            case 28:
                {
                final InstalledModModel it = (InstalledModModel) obj;
                Objects.requireNonNull(it);
                // Returns the model's id after rejecting null.
                return it.id;
                }
            default:
                {
                // Every kind not matched above, including negatives and 29 or more, lands here and
                // expects a NamedIcon.
                final NamedIcon it = (NamedIcon) obj;
                Objects.requireNonNull(it);
                return (Set) it.entries;
                }
        }
    }
}
