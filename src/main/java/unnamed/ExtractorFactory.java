/*
 * One class serving several provider interfaces, where the int type fixed at construction picks
 * each method's branch. The shared constants carry types 0 to 5. The switches also test 7, 8 and
 * 26 to 28, which only instances built with those values reach. Static helpers alongside return
 * standard accessibility actions and touch no state.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;

import io.bidmachine.AdRequest;

import java.util.List;

public final class ExtractorFactory implements com.maticoo.sdk.video.exo.util.q,
                                               ExtractorsFactory,
                                               ExtractorsProvider,
                                               com.startapp.sdk.internal.e3,
                                               ValueProvider {

    public static final ExtractorFactory TYPE_0 = new ExtractorFactory(0);
    public static final ExtractorFactory TYPE_1 = new ExtractorFactory(1);
    public static final ExtractorFactory TYPE_2 = new ExtractorFactory(2);
    public static final ExtractorFactory TYPE_3 = new ExtractorFactory(3);
    public static final ExtractorFactory TYPE_4 = new ExtractorFactory(4);
    public static final ExtractorFactory TYPE_5 = new ExtractorFactory(5);

    /**
     * Fixed for the life of the object; every switch below reads it and nothing changes it.
     */
    public final int type;

    public ExtractorFactory(int type) {
        this.type = type;
    }

    /**
     * The cast means any argument that is not an A0 fails with ClassCastException before A.a is
     * called.
     */
    @Override
    public void releasePlayer(Object value) {
        A.a((A0) value);
    }

    public List fetchList(String path, boolean recursive, boolean includeHidden)
            throws LookupException, LookupUnavailableException {
        // Among the shared constants only TYPE_4 uses ListLookup; all others fall to
        // DefaultListLookup, with the same three arguments passed through.
        switch (type) {
            case 4:
                return ListLookup.find(path, recursive,
                                                              includeHidden);
            default:
                return DefaultListLookup.find(path, recursive,
                                                              includeHidden);
        }
    }

    @Override
    public ContainerExtractor[] createExtractors_2() {
        // Type 7 yields the alternate container extractor; anything else, including every shared
        // constant, yields the default one. A fresh array and extractor are built on each call.
        switch (type) {
            case 7:
                return new ContainerExtractor[]{
                        new AltContainerExtractor()};
            default:
                return new ContainerExtractor[]{
                        new DefaultContainerExtractor()};
        }
    }

    @Override
    public Object get() {
        // Types 26, 27 and 28 each delegate to a different AdRequest accessor; every other type
        // returns the fixed text below.
        switch (type) {
            case 26:
                return AdRequest.c();
            case 27:
                return AdRequest.h();
            case 28:
                return AdRequest.f();
            default:
                return "Request start";
        }
    }

    public void ignoreConfig() {
        // The switch has no cases, so this does nothing for any type.
        switch (type) {
            default:
        }
    }

    @Override
    public long getCurrentTimeMillis() {
        // Wall-clock time, so it can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // Type 8 yields the alternate stream extractor; all other types, the shared constants
        // included, yield the default one in a new one-element array.
        switch (type) {
            case 8:
                return new StreamExtractor[]{new AltStreamExtractor()};
            default:
                return new StreamExtractor[]{
                        new DefaultStreamExtractor()};
        }
    }

    /**
     * These static accessors ignore type and return framework constants that were added in later
     * Android releases, so callers on older devices must guard them with an SDK version check.
     */
    public static AccessibilityAction pageUpAction() {
        return AccessibilityAction.ACTION_PAGE_UP;
    }

    private void doNothing() {
    }

    public static AccessibilityAction pressAndHoldAction() {
        return AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityAction moveWindowAction() {
        return AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityAction showTooltipAction() {
        return AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityAction hideTooltipAction() {
        return AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityAction setExtendedSelectionAction() {
        return AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }

    public static AccessibilityAction imeEnterAction() {
        return AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityAction dragStartAction() {
        return AccessibilityAction.ACTION_DRAG_START;
    }

    private void skip() {
    }

    public static AccessibilityAction dragDropAction() {
        return AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityAction dragCancelAction() {
        return AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityAction showTextSuggestionsAction() {
        return AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityAction pageDownAction() {
        return AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityAction pageLeftAction() {
        return AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityAction pageRightAction() {
        return AccessibilityAction.ACTION_PAGE_RIGHT;
    }
}
