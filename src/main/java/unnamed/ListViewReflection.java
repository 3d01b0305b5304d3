/*
 * Looks up three hidden list-view methods once by reflection and opens their access. It exposes
 * them as constants, with a flag telling whether all three were found.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final Method POSITION_SELECTOR;
    public static final Method SET_SELECTED_POSITION_INT;
    public static final Method SET_NEXT_SELECTED_POSITION_INT;
    public static final boolean REFLECTION_AVAILABLE;

    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean reflectionAvailable = false;

        // The lookups run in order, so if one is missing the flag stays false and every later
        // method stays null, while those found earlier keep their values.
        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            setNextSelectedPositionInt.setAccessible(true);
            reflectionAvailable = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        POSITION_SELECTOR = positionSelector;
        SET_SELECTED_POSITION_INT = setSelectedPositionInt;
        SET_NEXT_SELECTED_POSITION_INT = setNextSelectedPositionInt;
        // Callers should check REFLECTION_AVAILABLE before invoking any of these methods, since
        // any of them may be null.
        REFLECTION_AVAILABLE = reflectionAvailable;
    }
}
