/*
 * A one-argument function whose behavior is picked by kind. Each case casts the argument to the
 * type it expects and returns a result or UnitValue. The cases do unrelated jobs: configuring
 * image options, formatting a byte or map entry as text, filling section builders, setting pop-up
 * navigation options and forwarding to registered listeners. A wrong argument type throws
 * ClassCastException, which the catch passes out like any other throwable.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.valronor.feature.favorites_page.domain.model.FavoritesScrollListModel;
import ru.valronor.feature.home_page.domain.model.HomeModsListModel;
import ru.valronor.pusher.ValroNorPusher;

public final class MultiCaseFunction implements CoroutineScopeMarker {

    /**
     * Fixed at construction; a kind the switch does not list, such as 29, runs the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1) {

        try {

            // Set only in case 7, when the argument is a LayoutNode.
            LayoutNode node = null;

            switch (kind) {

                case 0:
                    // Cases 0 and 16 only cast the argument and return UnitValue; a null argument
                    // passes the cast.
                    EventItem event = (EventItem) p1;
                    return UnitValue.INSTANCE;
                case 1:
                    ((NodeHandle) p1).getClass();
                    NodeEntry entry = (NodeEntry) p1;
                    // The entry is marked inactive before detach runs, and this case always
                    // returns false.
                    entry.active = false;
                    AtomicUpdaterBase.detach(entry);
                    return Boolean.FALSE;
                case 2:
                    BaseOptions options = (ImageOptions) p1;
                    options.getClass();
                    // Applies the default disk cache strategy and then sets OptionKeys.OPTION;
                    // cases 23 and 27 apply only the cache strategy.
                    BaseOptions cached = ((ImageOptions) options.diskCacheStrategy(CacheStrategy.DEFAULT_STRATEGY));
                    cached.getClass();
                    BaseOptions withOption = cached.set(OptionKeys.OPTION, new OptionValue());
                    withOption.getClass();
                    return (ImageOptions) withOption;
                case 3:
                    Byte value = (Byte) p1;
                    value.byteValue();
                    // Formats the byte as two lowercase hex digits, with negative bytes shown
                    // unsigned: 10 gives 0a and -1 gives ff. A null argument throws at byteValue
                    // first.
                    return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                case 4:
                    KeyedEntry keyedEntry = (KeyedEntry) p1;
                    keyedEntry.getClass();
                    return keyedEntry.getKey();
                case 5:
                    SectionBuilder builder = (SectionBuilder) p1;
                    builder.getClass();
                    SectionBuilder.addGroup(builder, 3, null, ComposeHelpers.openingGroup, 6);

                    return UnitValue.INSTANCE;
                case 6:
                    SectionBuilder builder2 = (SectionBuilder) p1;
                    builder2.getClass();
                    // The five rows are added in this order, before the closing group.
                    SectionBuilder.addItem(builder2, null, ComposeHelpers.firstRow, 3);
                    SectionBuilder.addItem(builder2, null, ComposeHelpers.secondRow, 3);
                    SectionBuilder.addItem(builder2, null, ComposeHelpers.thirdRow, 3);
                    SectionBuilder.addItem(builder2, null, ComposeHelpers.fourthRow, 3);
                    SectionBuilder.addItem(builder2, null, ComposeHelpers.fifthRow, 3);

                    SectionBuilder.addGroup(builder2, 2, null, ComposeHelpers.closingGroup, 6);

                    return UnitValue.INSTANCE;
                case 7:
                    ComposeNodes it = (ComposeNodes) p1;

                    if (it instanceof LayoutNode) {
                        node = (LayoutNode) it;
                    }

                    // Only a deactivated LayoutNode fails this check; other node types and active
                    // layout nodes pass.
                    if (node != null && node.isDeactivated) {

                        ErrorReporter.fail("Apply is called on deactivated node " + it);
                    }

                    return UnitValue.INSTANCE;
                case 8:
                    // True for any element that is not a CompositionElement, null included.
                    return !((NodeElement) p1 instanceof CompositionElement);
                case 9:
                    ContextElement element = (ContextElement) p1;
                    // Narrows the element to KeyedContextElement and gives null for any other
                    // type.
                    return element instanceof KeyedContextElement ? (KeyedContextElement) element : null;
                case 10:
                    Map.Entry mapEntry = (Map.Entry) p1;

                    mapEntry.getClass();

                    String key = (String) mapEntry.getKey();
                    Object entryValue = mapEntry.getValue();
                    StringBuilder sb2 = TextUtil.builderOf(key, " : ");
                    // Object arrays are expanded with Arrays.toString, so {"a", "b"} is appended
                    // as [a, b] rather than an identity string.
                    if (entryValue instanceof Object[]) {
                        entryValue = Arrays.toString((Object[]) entryValue);
                        entryValue.getClass();
                    }
                    sb2.append(entryValue);
                    return sb2.toString();
                case 11:
                    List list0 = (List) p1;
                    Object saver = ModListSource.saver;
                    // The list must hold an Integer at index 0 and a Float at index 1. A shorter
                    // list throws IndexOutOfBoundsException, and a null element throws
                    // NullPointerException.
                    Object first = list0.get(0);
                    first.getClass();
                    int intValue = (Integer) first;
                    Object second = list0.get(1);
                    second.getClass();
                    float floatValue = (Float) second;
                    ListRefresher refresh2 = new ListRefresher(list0, 3);
                    return new ModListSource(intValue, floatValue, refresh2);
                case 12:
                    return ValueMapper.map(p1);
                case 13:
                    FavoritesScrollListModel itemListModel = (FavoritesScrollListModel) p1;
                    itemListModel.getClass();

                    return itemListModel.getPost();
                case 14:
                    return ((ItemHolder) p1).item;
                case 15:
                    File dir = (File) p1;
                    dir.getClass();

                    // The canonical path resolves relative parts and symbolic links, so two File
                    // objects naming the same directory give equal paths; an IOException from this
                    // call leaves invoke unchanged.
                    String absolutePath = dir.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new LockedCounter(absolutePath);
                case 16:
                    PendingItem pending = (PendingItem) p1;
                    return UnitValue.INSTANCE;
                case 17:
                    // The ScopeHolder constructor selects this case, and it always throws.
                    throw ExceptionFactory.create(p1);
                case 18:
                case 20:
                case 21:
                    DestinationBuilder destination = (DestinationBuilder) p1;
                    destination.getClass();
                    // Pops back to MainScreen. setPopUpToId(-1) runs while inclusive is false, and
                    // inclusive becomes true only afterwards, so the builder ends with inclusive
                    // true and saveState false.
                    destination.popUpToClass = KClasses.of(MainScreen.class);
                    destination.inclusive = false;
                    destination.setPopUpToId(-1);
                    UnitValue result = UnitValue.INSTANCE;
                    destination.inclusive = true;
                    destination.saveState = false;
                    return result;
                case 19:
                    DestinationBuilder altDestination = (DestinationBuilder) p1;
                    altDestination.getClass();
                    // The same steps as cases 18, 20 and 21, with AltScreen as the pop-up target.
                    altDestination.popUpToClass = KClasses.of(AltScreen.class);
                    altDestination.inclusive = false;
                    altDestination.setPopUpToId(-1);
                    UnitValue result2 = UnitValue.INSTANCE;
                    altDestination.inclusive = true;
                    altDestination.saveState = false;
                    return result2;
                case 22:
                    String channel = (String) p1;

                    return ValroNorPusher.trimChannel(channel);
                case 23:
                case 27:
                    BaseOptions source = ((ImageOptions) p1);

                    source.getClass();
                    // Cases 23 and 27 apply only the default disk cache strategy, without the
                    // extra option that case 2 sets.
                    BaseOptions cachedOptions = source.diskCacheStrategy(CacheStrategy.DEFAULT_STRATEGY);
                    cachedOptions.getClass();
                    return (ImageOptions) cachedOptions;
                case 24:
                    ValueBox box = (ValueBox) p1;
                    return box.value;
                case 25:
                    ImageOptions passed = (ImageOptions) p1;
                    // Returns the same options object after a null check.
                    passed.getClass();
                    return passed;
                case 26:
                    // The listener list is walked while holding ListenerRegistry.lock, so other
                    // code that takes the lock cannot change it mid-loop; its size is read once
                    // before the loop.
                    synchronized (ListenerRegistry.lock) {

                        List list = ListenerRegistry.listeners;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {

                            ((CoroutineScopeMarker) list.get(i)).invoke(p1);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 28:
                    HomeModsListModel mods = (HomeModsListModel) p1;

                    mods.getClass();
                    return mods.getPost();
                default:
                    SectionBuilder builder3 = (SectionBuilder) p1;

                    builder3.getClass();
                    // Adds a single group built from StateMarker.defaultGroup.
                    SectionBuilder.addGroup(builder3, 2, null, StateMarker.defaultGroup, 6);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable e) {

            // A failure inside any case leaves invoke as the same throwable object.
            throw rethrow(e);
        }
    }

    public MultiCaseFunction(ScopeHolder scope) {
        // The scope argument is not stored; this constructor only selects kind 17.
        kind = 17;
    }

    public MultiCaseFunction(int kind) {

        this.kind = kind;
    }

    // Rethrows checked exceptions, such as those from getCanonicalFile, without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
