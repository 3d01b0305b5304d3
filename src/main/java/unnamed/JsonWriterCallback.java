/*
 * Implements several unrelated callback roles over one untyped target and one flag. These roles
 * write numbers, chars and quoted, escaped strings into a character buffer; compute start and end
 * view transforms for transitions; guess text direction from leading characters; rewrite a media
 * format to a cue format; handle menu open and close; and run or queue callbacks. Each method
 * casts target to the type its role needs, so an instance works only for the role matching its
 * target. The flag means something different per role.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.util.ArrayList;

public class JsonWriterCallback implements MenuCloseCallback, TransitionTransformProvider, zzg {

    /**
     * addIfAllowed searches all seven entries (end bound 7), so adding an entry here also means
     * raising that bound.
     */
    public static final int[] allowedIndices = {
            8, 13, 11, 2, 0, 1, 7
    };

    /**
     * Depending on role, a character buffer, Handler, Context, menu host, parser provider or
     * transition config; methods cast it unchecked, so a wrong type throws ClassCastException.
     */
    public Object target;

    /**
     * Reentrancy guard in onCloseMenu and dispatchCallback, enabling switch in applyCueMimeType,
     * fallback answer in isRtlText, and zero-alpha switch in currentTransform.
     */
    public boolean inProgress;

    public JsonWriterCallback(SourceHandle target, boolean inProgress) {
        this.target = target;
        this.inProgress = inProgress;
    }

    /**
     * Adds value only if it is in allowedIndices and not yet in list, so the list has no
     * duplicates; e.g. 13 is added once and 5 never.
     */
    public static void addIfAllowed(int value, ArrayList list) {
        if (IntArrays.indexOf(allowedIndices, value, 0, 7) != -1 && !list.contains(value)) {
            list.add(Integer.valueOf(value));
        }
    }

    /**
     * Start transform for an edge, with target as an HttpRequest2: the first mapped kind uses the
     * fade alpha (1 when unset) plus the dp offsets converted to px; the second slides in; other
     * kinds report an unexpected branch and return null.
     */
    @Override
    public ViewTransform fromTransform(View view, TransitionKind edge) {
        HttpRequest2 nb = (HttpRequest2) target;
        ConfigurationItem cfg = nb.config;
        switch (TransitionMappings.$SwitchMap$unnamed$TransitionKind[edge.ordinal()]) {
            case 1: {
                Float it = nb.fade.alpha;
                float startAlpha = it != null ? it.floatValue() : 1f;
                Context context = view.getContext();
                float x = DisplayUnits.dpToPx(context, cfg.offsetX);
                float y = DisplayUnits.dpToPx(context, cfg.offsetY);
                return new ViewTransform(startAlpha, x, y);
            }
            case 2: {
                SlideDirection direction = null;
                AnimationSpec animCfg = (AnimationSpec) nb.specs.get(edge);
                int type = animCfg != null ? animCfg.type : 0;
                if (animCfg != null) {
                    SlideDirection d = animCfg.direction;
                    // A spec without a direction counts as Left before flipping; with no spec,
                    // type stays 0 and computeSlideTransform returns the current transform.
                    direction = (d == null ? SlideDirection.Left : d).opposite();
                }
                return computeSlideTransform(view, cfg, type, direction);
            }
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
    }

    /**
     * End transform: the first mapped kind slides toward the spec's direction unflipped; the
     * second keeps the view where it is.
     */
    @Override
    public ViewTransform toTransform(View view, TransitionKind edge) {
        HttpRequest2 nb = (HttpRequest2) target;
        SlideDirection direction = null;
        switch (TransitionMappings.$SwitchMap$unnamed$TransitionKind[edge.ordinal()]) {
            case 1: {
                AnimationSpec animCfg = (AnimationSpec) nb.specs.get(edge);
                ConfigurationItem cfg = nb.config;
                int type = animCfg != null ? animCfg.type : 0;
                if (animCfg != null) {
                    SlideDirection d = animCfg.direction;
                    direction = d == null ? SlideDirection.Left : d;
                }
                return computeSlideTransform(view, cfg, type, direction);
            }
            case 2:
                return currentTransform(view);
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Keeps the current translation; alpha is 0 while inProgress is set, otherwise the view's own
     * alpha.
     */
    public ViewTransform currentTransform(View view) {
        float alpha = 0f;
        if (!inProgress) {
            alpha = view.getAlpha();
        }

        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        return new ViewTransform(alpha, translationX, translationY);
    }

    /**
     * Scene 0 skips the table and falls through to the current transform; mapped 1 keeps the
     * translation at alpha 0; mapped 2 computes a slide start for edge, or the current transform
     * when edge is null; other mappings return the current transform.
     */
    public ViewTransform computeSlideTransform(View view, ConfigurationItem cfg, int scene, SlideDirection edge) {
        switch (scene == 0 ? -1 : TransitionMappings.transitionTypes[ExceptionUtils.ordinalOf(scene)]) {
            case 1:
                return new ViewTransform(0f, view.getTranslationX(), view.getTranslationY());
            case 2:
                if (edge != null) {
                    Context context = view.getContext();
                    ViewParent parent = view.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    ViewAnchor centerYAnchor = cfg.centerYAnchor;
                    ViewAnchor bottomAnchor = cfg.bottomAnchor;
                    ViewAnchor topAnchor = cfg.topAnchor;
                    ViewAnchor centerXAnchor = cfg.centerXAnchor;
                    ViewAnchor endAnchor = cfg.endAnchor;
                    ViewAnchor startAnchor = cfg.startAnchor;
                    float marginStart = DisplayUnits.dpToPx(context, cfg.marginStart);
                    float marginEnd = DisplayUnits.dpToPx(context, cfg.marginEnd);
                    float marginTop = DisplayUnits.dpToPx(context, cfg.marginTop);
                    float marginBottom = DisplayUnits.dpToPx(context, cfg.marginBottom);
                    int fixedWidth = DisplayUnits.dpToPx(context, cfg.width);
                    int fixedHeight = DisplayUnits.dpToPx(context, cfg.height);
                    // Measure once so the slide distance is known before the first layout pass
                    if ((fixedWidth <= 0 || fixedHeight <= 0)
                            && (view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0)) {
                        // Visibility is forced visible only for the parent measure and then
                        // restored; the parent is measured exactly at its current measured size,
                        // and with no parent nothing is measured.
                        int vis = view.getVisibility();
                        view.setVisibility(View.VISIBLE);
                        if (parentView != null) {
                            parentView.measure(
                                    View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredHeight(), View.MeasureSpec.EXACTLY)
                            );
                        }

                        view.setVisibility(vis);
                    }

                    // A positive configured size wins; e.g. width 0 dp and measured width 300 px
                    // give viewW 300. Without a parent, the view's size stands in for the
                    // parent's.
                    float widthPx = fixedWidth;
                    Float width = widthPx > 0.0F ? widthPx : null;
                    float viewW = width != null ? width : view.getMeasuredWidth();
                    float heightPx = fixedHeight;
                    Float height = heightPx > 0.0F ? heightPx : null;
                    float viewH = height != null ? height : view.getMeasuredHeight();
                    float startX = DisplayUnits.dpToPx(context, cfg.offsetX);
                    float startY = DisplayUnits.dpToPx(context, cfg.offsetY);
                    float parentW = parentView != null ? (float) parentView.getMeasuredWidth() : viewW;
                    float parentH = parentView != null ? (float) parentView.getMeasuredHeight() : viewH;
                    switch (TransitionMappings.$SwitchMap$unnamed$SlideDirection[edge.ordinal()]) {
                        // Horizontal anchors are taken in order start, end, center-X; none leaves
                        // kind 0, which maps to -1 and keeps the dp offset.
                        case 1: {
                            int anchor;
                            if (startAnchor != null) {
                                anchor = startAnchor.kind;
                            } else if (endAnchor != null) {
                                anchor = endAnchor.kind;
                            } else if (centerXAnchor != null) {
                                anchor = centerXAnchor.kind;
                            } else {
                                anchor = 0;
                            }

                            // E.g. parentW 1080, viewW 200: mapped 1 with marginStart 48 px gives
                            // 1032; mapped 3 gives 640.
                            switch (anchor == 0 ? -1 : TransitionMappings.anchorTypes[ExceptionUtils.ordinalOf(anchor)]) {
                                case 1:
                                    startX = parentW - marginStart;
                                    break;
                                case 2:
                                    startX = viewW - marginEnd;
                                    break;
                                case 3:
                                    startX = (parentW + viewW) / 2f;
                                    break;
                            }
                            break;
                        }
                        case 2: {
                            int anchor;
                            if (startAnchor != null) {
                                anchor = startAnchor.kind;
                            } else if (endAnchor != null) {
                                anchor = endAnchor.kind;
                            } else if (centerXAnchor != null) {
                                anchor = centerXAnchor.kind;
                            } else {
                                anchor = 0;
                            }

                            // Mirrors the case above on the negative side; e.g. viewW 200 and
                            // marginStart 48 px give -248 for mapped 1.
                            switch (anchor == 0 ? -1 : TransitionMappings.anchorTypes[ExceptionUtils.ordinalOf(anchor)]) {
                                case 1:
                                    startX = -viewW - marginStart;
                                    break;
                                case 2:
                                    startX = -parentW - marginEnd;
                                    break;
                                case 3:
                                    startX = -(parentW + viewW) / 2f;
                                    break;
                            }
                            break;
                        }
                        // Vertical anchors are taken in order top, bottom, center-Y; only mapped
                        // types 4 to 6 change startY, any other keeps the offset.
                        case 3: {
                            int anchor;
                            if (topAnchor != null) {
                                anchor = topAnchor.kind;
                            } else if (bottomAnchor != null) {
                                anchor = bottomAnchor.kind;
                            } else if (centerYAnchor != null) {
                                anchor = centerYAnchor.kind;
                            } else {
                                anchor = 0;
                            }

                            switch (anchor == 0 ? -1 : TransitionMappings.anchorTypes[ExceptionUtils.ordinalOf(anchor)]) {
                                case 4:
                                    startY = parentH - marginTop;
                                    break;
                                case 5:
                                    startY = viewH - marginBottom;
                                    break;
                                case 6:
                                    startY = (parentH + viewH) / 2f;
                                    break;
                            }
                            break;
                        }
                        case 4: {
                            int anchor;
                            if (topAnchor != null) {
                                anchor = topAnchor.kind;
                            } else if (bottomAnchor != null) {
                                anchor = bottomAnchor.kind;
                            } else if (centerYAnchor != null) {
                                anchor = centerYAnchor.kind;
                            } else {
                                anchor = 0;
                            }

                            // E.g. viewH 300 and marginTop 30 px give -330 for mapped 4; parentH
                            // 1920 gives -1110 for mapped 6.
                            switch (anchor == 0 ? -1 : TransitionMappings.anchorTypes[ExceptionUtils.ordinalOf(anchor)]) {
                                case 4:
                                    startY = -viewH - marginTop;
                                    break;
                                case 5:
                                    startY = -parentH + marginBottom;
                                    break;
                                case 6:
                                    startY = -(parentH + viewH) / 2f;
                                    break;
                            }
                            break;
                        }
                        default:
                            break;
                    }

                    float alpha = view.getAlpha();
                    return new ViewTransform(alpha, startX, startY);
                }

                return currentTransform(view);
        }

        return currentTransform(view);
    }

    public boolean isBusy() {
        return inProgress;
    }

    /**
     * Only when inProgress is set and the provider supports the format, returns a rebuilt copy
     * with the cue MIME type, the provider's cue behavior, codecs made of field n plus " " and
     * field k when k is non-null, and offsetUs Long.MAX_VALUE; otherwise returns format itself.
     */
    public androidx.media3.common.b applyCueMimeType(androidx.media3.common.b format) {
        if (inProgress && ((SubtitleParserProvider) target).supports(format)) {
            FormatBuilder fmt = format.a();
            String lang = format.k;
            fmt.mimeType = MimeTypeUtils.normalizeMimeType("application/x-media3-cues");
            fmt.cueBehavior = ((SubtitleParserProvider) target).cueBehaviorFor(format);
            StringBuilder sb = new StringBuilder();
            fmt.codecs = sb.append(format.n).append(lang != null ? " " + lang : "")
                    .toString();
            fmt.offsetUs = Long.MAX_VALUE;
            return new androidx.media3.common.b(fmt);
        }
        return format;
    }

    public void markBusy() {
        inProgress = true;
    }


    /**
     * id must lie in 0..text.length(), else an invalid argument is reported and false returned; a
     * null target answers isBusy(), otherwise the first id characters are scanned.
     */
    public boolean isRtlText(int id, CharSequence text) {
        if (text != null && id >= 0 && text.length() - id >= 0) {
            if ((LinkMerger) target == null) {
                return isBusy();
            } else {
                // 2 means undecided, 1 left-to-right, 0 right-to-left; the loop stops at the first
                // move away from 2.
                int state = 2;

                for (int i = 0; i < id && state == 2; ++i) {
                    // Codes 1, 2, 16 and 17 give right-to-left; 0, 14 and 15 give left-to-right;
                    // anything else keeps scanning.
                    byte dir = Character.getDirectionality(text.charAt(i));
                    JsonWriterCallback heuristic = TextDirectionDefaults.defaultInstance;
                    if (dir != 0) {
                        if (dir == 1 || dir == 2) {
                            state = 0;
                            continue;
                        }

                        switch (dir) {
                            case 14:
                            case 15:
                                break;
                            case 16:
                            case 17:
                                state = 0;
                                continue;
                            default:
                                state = 2;
                                continue;
                        }
                    }

                    state = 1;
                }

                // E.g. "abc" with id 3 stops at 'a' with state 1 and returns false; a digits-only
                // prefix stays 2 and returns isBusy().
                if (state != 0) {
                    if (state != 1) {
                        return isBusy();
                    }

                    return false;
                } else {
                    return true;
                }
            }
        } else {
            ArgumentErrors.reportInvalidArgument();
            return false;
        }
    }

    public void markIdle() {
        inProgress = false;
    }

    public void clearBusy() {
        inProgress = false;
    }

    /**
     * Appends the decimal text; byte, short and int are widened to long first, so a byte of -1
     * writes "-1".
     */
    public void writeByte(byte value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * Passes the submenu to the window callback under feature id 108, the id onCloseMenu also
     * uses, and reports it handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ((ToolbarMenuHost) target).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * The flag stops reentry: a close fired while the overflow menu or popup is being dismissed
     * returns early instead of notifying the window callback twice.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ToolbarMenuHost nb = (ToolbarMenuHost) target;
        if (inProgress) {
            return;
        }

        this.inProgress = true;
        ActionMenuView menuView = nb.decorToolbar.toolbar.menuView;
        if (menuView != null) {
            OverflowMenuPresenter presenter = menuView.u;
            if (presenter != null) {
                presenter.hideOverflowMenu();
                PopupHelper popup = presenter.actionButtonPopup;
                if (popup != null && popup.isShowing()) {
                    popup.window.dismiss();
                }
            }
        }

        nb.windowCallback.onPanelClosed(108, menu);
        inProgress = false;
    }

    public void writeChar(char value) {
        JsonCharBuffer buffer = (JsonCharBuffer) target;
        buffer.ensureCapacity(buffer.size, 1);
        ((char[]) buffer.chars)[buffer.size++] = value;
    }

    public void writeInt(int value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((JsonCharBuffer) target).append(String.valueOf(value));
    }

    public void writeShort(short value) {
        ((JsonCharBuffer) target).append(String.valueOf((long) value));
    }

    /**
     * Fast path reserves length + 2, writes an opening quote, copies value and scans it; with
     * nothing flagged, a 3-char string at size 10 fills 10..14 and leaves size 15.
     */
    public void writeString(String value) {
        JsonCharBuffer buffer = (JsonCharBuffer) target;
        int needed = value.length() + 2;
        buffer.ensureCapacity(buffer.size, needed);
        char[] chars = (char[]) buffer.chars;
        int start = buffer.size;
        int first = start + 1;
        chars[start] = '"';
        int length = value.length();
        value.getChars(0, length, chars, first);

        int end = length + first;
        for (int pos = first; pos < end; ++pos) {
            char ch = chars[pos];
            byte[] markers = JsonEscapes.escapeMarkers;
            if (ch < markers.length && markers[ch] != 0) {
                // Slow path: rewrite the rest of the string with escapes
                int total = value.length();
                // Restarts at the first flagged char, writing in place from pos; each step
                // reserves 2 chars and re-reads buffer.chars. Marker 0 copies, 1 inserts the
                // replacement string, any other writes a backslash and the marker char; chars past
                // the table are copied unchanged.
                for (int i = pos - first; i < total; ++i) {
                    buffer.ensureCapacity(pos, 2);
                    char escaped = value.charAt(i);
                    byte[] escapeMarkers = JsonEscapes.escapeMarkers;
                    if (escaped < escapeMarkers.length) {
                        byte marker = escapeMarkers[escaped];
                        if (marker == 0) {
                            ((char[]) buffer.chars)[pos++] = escaped;
                        } else if (marker == 1) {
                            String replacement = JsonEscapes.replacements[escaped];
                            buffer.ensureCapacity(pos, replacement.length());
                            replacement.getChars(0, replacement.length(), (char[]) buffer.chars, pos);
                            pos = buffer.size = replacement.length() + pos;
                        } else {
                            char[] out = (char[]) buffer.chars;
                            out[pos] = '\\';
                            out[pos + 1] = (char) marker;
                            pos += 2;
                            buffer.size = pos;
                        }
                    } else {
                        ((char[]) buffer.chars)[pos++] = escaped;
                    }
                }

                buffer.ensureCapacity(pos, 1);
                ((char[]) buffer.chars)[pos] = '"';
                buffer.size = pos + 1;
                return;
            }
        }

        chars[end] = '"';
        buffer.size = end + 1;
    }

    public JsonWriterCallback(JsonCharBuffer writer) {
        this(writer, true);
    }

    public JsonWriterCallback(Object target) {
        this(target, false);
    }

    public JsonWriterCallback() {
    }

    public JsonWriterCallback(Object target, boolean inProgress) {
        this.target = target;
        this.inProgress = inProgress;
    }

    public JsonWriterCallback(LinkMerger merger, boolean inProgress) {
        this((Object) merger);
        this.inProgress = inProgress;
    }

    /**
     * Runs callback inline with the flag set, so a nested call, or any call with bypass true, is
     * posted to the Handler target as message 1; the lock makes other threads wait during an
     * inline run.
     */
    public synchronized void dispatchCallback(QueuedCallback callback, boolean bypass) {
        if (bypass || inProgress) {
            ((Handler) target).obtainMessage(1, callback).sendToTarget();
            return;
        }
        inProgress = true;
        callback.invoke();
        inProgress = false;
    }

    /**
     * Builds the service through the factory's creation helper from the Context target and the
     * flag.
     */
    @Override
    public Object zza() {
        Context context = (Context) target;
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0(context, inProgress);
    }
}
