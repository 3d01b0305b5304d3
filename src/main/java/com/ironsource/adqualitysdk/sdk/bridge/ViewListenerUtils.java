package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ViewListenerUtils {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String CLICK_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String TOUCH_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String LIST_FIELD_NAME = StringFog.decrypt("", "");
    public static final String LISTENER_INFO_FIELD = StringFog.decrypt("", "");
    public static final String GET_INSTANCE_METHOD = StringFog.decrypt("", "");
    public static final String HOLDER_FIELD_NAME = StringFog.decrypt("", "");
    public static final String INFO_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String COMPLETION_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String PREPARED_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String SEEK_COMPLETE_LISTENER_FIELD = StringFog.decrypt("", "");
    public static final String HOLDER_CLASS_NAME = StringFog.decrypt("", "");

    public static Object listHolder;
    public static Class listHolderClass;
    public static Field listField;
    public static Field touchListenerField;
    public static Field clickListenerField;
    public static Field listenerInfoField;

    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = getViewListenerInfo(view);
            if (listenerInfo != null) {
                Class listenerInfoClass = listenerInfo.getClass();
                synchronized (Constants.class) {
                    if (touchListenerField == null) {
                        touchListenerField = getDeclaredFieldSafe(listenerInfoClass, TOUCH_LISTENER_FIELD);
                    }
                }
                return (View.OnTouchListener) touchListenerField.get(listenerInfo);
            }
        } catch (Exception e) {}
        return null;
    }

    public static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerInfo = getViewListenerInfo(view);
            if (listenerInfo != null) {
                Class listenerInfoClass = listenerInfo.getClass();
                synchronized (Constants.class) {
                    if (clickListenerField == null) {
                        clickListenerField = getDeclaredFieldSafe(listenerInfoClass, CLICK_LISTENER_FIELD);
                    }
                }
                return (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
        } catch (Exception e) {}
        return null;
    }

    // Reads a list of views from a singleton obtained by reflection.
    public static ArrayList getChildViews() {
        try {
            Class holderClass = listHolderClass;
            if (holderClass == null || listHolder == null) {
                holderClass = (Class) Class.forName(StringFog.decrypt("",
                        ""));
                listHolderClass = holderClass;
                Method getInstance = holderClass.getMethod(GET_INSTANCE_METHOD, null);
                listHolder = getInstance.invoke(null, null);
            }
            Class holderClass2 = listHolderClass;
            Object instance = listHolder;
            Field field = listField;
            if (field == null) {
                field = (Field) holderClass2.getDeclaredField(LIST_FIELD_NAME);
                listField = field;
                field.setAccessible(true);
            }
            Object childList = field.get(instance);
            if (childList instanceof List) {
                return new ArrayList((List) childList);
            } else if (childList instanceof View[]) {
                return new ArrayList(Arrays.asList((View[]) childList));
            }
            return new ArrayList();
        } catch (Throwable t) {
            Logger.warn(TAG, StringFog.decrypt("", "") + t.getLocalizedMessage());
            return new ArrayList();
        }
    }

    public static void setInfoListener(MediaPlayer player, PlayerPreparedCallback callback) {
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, INFO_LISTENER_FIELD);
            MediaPlayer.OnInfoListener current = (MediaPlayer.OnInfoListener) field.get(player);
            if (!(current instanceof InfoListenerWrapper)) {
                field.set(player, new InfoListenerWrapper(current, callback));
            }
        } catch (Exception e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void setCompletionListener(MediaPlayer player, PlayerInfoCallback callback) {
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, COMPLETION_LISTENER_FIELD);
            MediaPlayer.OnCompletionListener current = (MediaPlayer.OnCompletionListener) field.get(player);
            if (!(current instanceof CompletionListenerWrapper)) {
                field.set(player, new CompletionListenerWrapper(current, callback));
            }
        } catch (Exception e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void setPreparedListener(MediaPlayer player, PlayerErrorCallback callback) {
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, PREPARED_LISTENER_FIELD);
            MediaPlayer.OnPreparedListener current = (MediaPlayer.OnPreparedListener) field.get(player);
            if (!(current instanceof PreparedListenerWrapper)) {
                field.set(player, new PreparedListenerWrapper(current, callback));
            }
        } catch (Exception e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void setSeekCompleteListener(MediaPlayer player, PlayerCallback callback) {
        try {
            Field field = getDeclaredFieldSafe(MediaPlayer.class, SEEK_COMPLETE_LISTENER_FIELD);
            MediaPlayer.OnSeekCompleteListener current = (MediaPlayer.OnSeekCompleteListener) field.get(player);
            if (!(current instanceof SeekCompleteListenerWrapper)) {
                field.set(player, new SeekCompleteListenerWrapper(current, callback));
            }
        } catch (Exception e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public static Object getViewListenerInfo(View view) {
        try {
            synchronized (Constants.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = getDeclaredFieldSafe(View.class, LISTENER_INFO_FIELD);
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static Field getDeclaredFieldSafe(Class clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            ErrorLog.logError(TAG, StringFog.decrypt("", ""), e, false);
            return null;
        }
    }
}
