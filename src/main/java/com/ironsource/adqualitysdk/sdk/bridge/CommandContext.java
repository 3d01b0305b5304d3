package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ErrorReporter;

public final class CommandContext {
    public final CommandContext parent;
    public final HashMap variables;
    public CommandInfo helper;
    public CommandContext fallback;
    public int count = 0;
    public final CommandContext root;
    public ArrayList items = new ArrayList();
    public final HashSet itemSet = new HashSet();
    public AdSource owner;

    // Sums the items of this scope and of enclosing scopes that share the same owner.
    public final int countItems() {
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        int n = 0;
        for (int i = 0; i < size; i++) {
            n += ((ChainNodeBase) arrayList.get(i)).countIn(this);
        }
        if (this.parent != null && this.parent.owner == this.owner) {
            return this.parent.countItems() + n;
        }
        return n;
    }

    public CommandContext(HashMap hashMap, CommandContext commandContext, boolean newRoot) {
        this(hashMap, commandContext, commandContext != null ? commandContext.owner : null, commandContext != null ? commandContext.fallback : null, newRoot);
    }

    public CommandContext() {
        this.variables = new HashMap();
        this.parent = null;
        this.root = null;
    }

    // Resolves a variable by walking up the parent scopes.
    public final Object lookup(String name) {
        CommandContext commandContext = this;
        while (commandContext != null) {
            if (commandContext.variables.containsKey(KeyUtils.normalize(name))) {
                return commandContext.variables.get(KeyUtils.normalize(name));
            }
            commandContext = commandContext.parent;
        }
        ErrorReporter.report(Logger2.format("KXH+DYx/EN5new==\n", "CR+ReawZf6s=\n", StringBuilderHelper.append("gnFSoRDonpj0\n", "1BAgyHGK8v0=\n", new StringBuilder(), name)));
        return null;
    }

    // Updates the nearest scope that already defines the variable, otherwise defines it here.
    public final void assign(String name, Object value) {
        CommandContext commandContext = this;
        while (commandContext != null) {
            if (commandContext.variables.containsKey(KeyUtils.normalize(name))) {
                commandContext.variables.put(KeyUtils.normalize(name), value);
                return;
            }
            commandContext = commandContext.parent;
        }
        this.variables.put(KeyUtils.normalize(name), value);
    }

    // Creates the root scope pre-populated with the exposed classes and constants.
    public static CommandContext createRoot() {
        CommandContext commandContext = new CommandContext();
        commandContext.assign(StringFog.decrypt("", ""), System.class);
        commandContext.assign(StringFog.decrypt("", ""), Object.class);
        commandContext.assign(StringFog.decrypt("", ""), Class.class);
        commandContext.assign(StringFog.decrypt("", ""), Field.class);
        commandContext.assign(StringFog.decrypt("", ""), String.class);
        commandContext.assign(StringFog.decrypt("", ""), CharSequence.class);
        commandContext.assign(StringFog.decrypt("", ""), ByteArrayInputStream.class);
        commandContext.assign(StringFog.decrypt("", ""), GZIPInputStream.class);
        commandContext.assign(StringFog.decrypt("", ""), ByteArrayOutputStream.class);
        commandContext.assign(StringFog.decrypt("", ""), StringWriter.class);
        commandContext.assign(StringFog.decrypt("", ""), InputStreamReader.class);
        commandContext.assign(StringFog.decrypt("", ""), JSONObject.class);
        commandContext.assign(StringFog.decrypt("", ""), JSONArray.class);
        commandContext.assign(StringFog.decrypt("", ""), TextUtils.class);
        commandContext.assign(StringFog.decrypt("", ""), Matcher.class);
        commandContext.assign(StringFog.decrypt("", ""), Pattern.class);
        commandContext.assign(StringFog.decrypt("", ""), Boolean.class);
        commandContext.assign(StringFog.decrypt("", ""), Character.class);
        commandContext.assign(StringFog.decrypt("", ""), Byte.class);
        commandContext.assign(StringFog.decrypt("", ""), Short.class);
        commandContext.assign(StringFog.decrypt("", ""), Integer.class);
        commandContext.assign(StringFog.decrypt("", ""), Long.class);
        commandContext.assign(StringFog.decrypt("", ""), Float.class);
        commandContext.assign(StringFog.decrypt("", ""), Double.class);
        commandContext.assign(StringFog.decrypt("", ""), URI.class);
        commandContext.assign(StringFog.decrypt("", ""), Uri.class);
        commandContext.assign(StringFog.decrypt("", ""), URL.class);
        commandContext.assign(StringFog.decrypt("", ""), UrlQuerySanitizer.class);
        commandContext.assign(StringFog.decrypt("", ""), VideoView.class);
        commandContext.assign(StringFog.decrypt("", ""), MediaPlayer.class);
        commandContext.assign(StringFog.decrypt("", ""), WebView.class);
        commandContext.assign(StringFog.decrypt("", ""), FrameLayout.class);
        commandContext.assign(StringFog.decrypt("", ""), ImageButton.class);
        commandContext.assign(StringFog.decrypt("", ""), URLDecoder.class);
        commandContext.assign(StringFog.decrypt("", ""), ViewGroup.class);
        commandContext.assign(StringFog.decrypt("", ""), ImageView.class);
        commandContext.assign(StringFog.decrypt("", ""), Array.class);
        commandContext.assign(StringFog.decrypt("", ""), Arrays.class);
        commandContext.assign(StringFog.decrypt("", ""), Math.class);
        commandContext.assign(StringFog.decrypt("", ""), ArrayList.class);
        commandContext.assign(StringFog.decrypt("", ""), List.class);
        commandContext.assign(StringFog.decrypt("", ""), HashSet.class);
        commandContext.assign(StringFog.decrypt("", ""), Set.class);
        commandContext.assign(StringFog.decrypt("", ""), HashMap.class);
        commandContext.assign(StringFog.decrypt("", ""), Map.class);
        commandContext.assign(StringFog.decrypt("", ""), WeakHashMap.class);
        commandContext.assign(StringFog.decrypt("", ""), WeakReference.class);
        commandContext.assign(StringFog.decrypt("", ""), ConcurrentHashMap.class);
        commandContext.assign(StringFog.decrypt("", ""), Intent.class);
        commandContext.assign(StringFog.decrypt("", ""), Bundle.class);
        commandContext.assign(StringFog.decrypt("", ""), URLDecoder.class);
        commandContext.assign(StringFog.decrypt("", ""), Collections.class);
        commandContext.assign(StringFog.decrypt("", ""), ExecutorService.class);
        commandContext.assign(StringFog.decrypt("", ""), BroadcastReceiver.class);
        commandContext.assign(StringFog.decrypt("", ""), IntentFilter.class);
        commandContext.assign(StringFog.decrypt("", ""), ParameterizedType.class);
        commandContext.assign(StringFog.decrypt("", ""), Base64.class);
        commandContext.assign(StringFog.decrypt("", ""), View.class);
        commandContext.assign(StringFog.decrypt("", ""), ClassLoader.class);
        commandContext.assign(StringFog.decrypt("", ""), Enum.class);
        commandContext.assign(StringFog.decrypt("", ""), Number.class);
        commandContext.assign(StringFog.decrypt("", ""), Activity.class);
        commandContext.assign(StringFog.decrypt("", ""), StringBuffer.class);
        commandContext.assign(StringFog.decrypt("", ""), StringBuilder.class);
        commandContext.assign(StringFog.decrypt("", ""), Thread.class);
        commandContext.assign(StringFog.decrypt("", ""), Void.class);
        commandContext.assign(StringFog.decrypt("", ""), Type.class);
        commandContext.assign(StringFog.decrypt("", ""), AdSource.class);
        commandContext.assign(StringFog.decrypt("", ""), Reference.class);
        commandContext.assign(StringFog.decrypt("", ""), AbstractList.class);
        commandContext.assign(StringFog.decrypt("", ""), AbstractMap.class);
        commandContext.assign(StringFog.decrypt("", ""), Handler.class);
        commandContext.assign(StringFog.decrypt("", ""), HandlerThread.class);
        commandContext.assign(StringFog.decrypt("", ""), Log.class);
        commandContext.assign(StringFog.decrypt("", ""), SurfaceView.class);
        commandContext.assign(StringFog.decrypt("", ""), TextureView.class);
        commandContext.assign(StringFog.decrypt("", ""), GestureDetector.class);
        commandContext.assign(StringFog.decrypt("", ""), GestureDetector.SimpleOnGestureListener.class);
        commandContext.assign(StringFog.decrypt("", ""), Context.class);
        commandContext.assign(StringFog.decrypt("", ""), WebChromeClient.class);
        commandContext.assign(StringFog.decrypt("", ""), Dialog.class);
        commandContext.assign(StringFog.decrypt("", ""), Fragment.class);
        commandContext.assign(StringFog.decrypt("", ""), DialogFragment.class);
        commandContext.assign(StringFog.decrypt("", ""), Application.class);
        commandContext.assign(StringFog.decrypt("", ""), Resources.class);
        commandContext.assign(StringFog.decrypt("", ""), IntentSender.class);
        commandContext.assign(StringFog.decrypt("", ""), Pair.class);
        commandContext.assign(StringFog.decrypt("", ""), LinkedList.class);
        commandContext.assign(StringFog.decrypt("", ""), MotionEvent.class);
        commandContext.assign(StringFog.decrypt("", ""), Modifier.class);
        commandContext.assign(StringFog.decrypt("", ""), AtomicBoolean.class);
        commandContext.assign(StringFog.decrypt("", ""), Window.class);
        commandContext.assign(StringFog.decrypt("", ""), AdapterView.class);
        commandContext.assign(StringFog.decrypt("", ""), Adapter.class);
        commandContext.assign(StringFog.decrypt("", ""), ScrollView.class);
        commandContext.assign(StringFog.decrypt("", ""), TextView.class);
        commandContext.assign(StringFog.decrypt("", ""), Button.class);
        commandContext.assign(StringFog.decrypt("", ""), LinearLayout.class);
        commandContext.assign(StringFog.decrypt("", ""), RelativeLayout.class);
        commandContext.assign(StringFog.decrypt("", ""), View.OnClickListener.class);
        commandContext.assign(StringFog.decrypt("", ""), View.OnLayoutChangeListener.class);
        commandContext.assign(StringFog.decrypt("", ""), KeyguardManager.class);
        commandContext.assign(StringFog.decrypt("", ""), AtomicReference.class);
        commandContext.assign(StringFog.decrypt("", ""), PreferenceManager.class);
        commandContext.assign(StringFog.decrypt("", ""), Executor.class);
        commandContext.assign(StringFog.decrypt("", ""), ResultHolder.class);
        commandContext.assign(StringFog.decrypt("", ""), Proxy.class);
        commandContext.assign(StringFog.decrypt("", ""), SharedPreferences.class);
        commandContext.assign(StringFog.decrypt("", ""), EventBuffer.class);
        commandContext.assign(StringFog.decrypt("", ""), WebViewClient.class);
        commandContext.assign(StringFog.decrypt("", ""), WebViewClientProxy.class);
        commandContext.assign(StringFog.decrypt("", ""), ChromeClientDelegate.class);
        commandContext.assign(StringFog.decrypt("", ""), DeviceInfoCollector.class);
        commandContext.assign(StringFog.decrypt("", ""), ConfigBridge.class);
        commandContext.assign(StringFog.decrypt("", ""), ScriptNumber.class);
        commandContext.assign(StringFog.decrypt("", ""), Bitmap.class);
        commandContext.assign(NameBuilder.build(2048, commandContext, NameBuilder.build(1024, commandContext, NameBuilder.build(512, commandContext, NameBuilder.build(256, commandContext, NameBuilder.build(128, commandContext, NameBuilder.build(64, commandContext, NameBuilder.build(32, commandContext, NameBuilder.build(16, commandContext, NameBuilder.build(8, commandContext, NameBuilder.build(4, commandContext, NameBuilder.build(2, commandContext, NameBuilder.build(1, commandContext, StringFog.decrypt("", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), Boolean.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Character.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Byte.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Short.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Integer.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Long.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Float.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Double.TYPE);
        commandContext.assign(StringFog.decrypt("", ""), Void.TYPE);
        String initialName = StringFog.decrypt("", "");
        commandContext.assign(NameBuilder.build(12, commandContext, NameBuilder.build(11, commandContext, NameBuilder.build(10, commandContext, NameBuilder.build(9, commandContext, NameBuilder.build(8, commandContext, NameBuilder.build(7, commandContext, NameBuilder.build(6, commandContext, NameBuilder.build(5, commandContext, NameBuilder.build(4, commandContext, NameBuilder.build(3, commandContext, NameBuilder.build(2, commandContext, NameBuilder.build(1, commandContext, NameBuilder.build(0, commandContext, NameBuilder.build(8, commandContext, NameBuilder.build(4, commandContext, NameBuilder.build(0, commandContext, NameBuilder.build(Build.VERSION.SDK_INT, commandContext, initialName, "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), "", ""), JsonKeys.KEY_1);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_2);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_3);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_4);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_5);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_6);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_7);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_8);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_9);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_10);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_11);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_12);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_13);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_14);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_15);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_16);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_17);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_18);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_19);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_20);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_21);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_22);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_23);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_24);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_25);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_26);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_27);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_28);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_29);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_30);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_31);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_32);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_33);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_34);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_35);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_36);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_37);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_38);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_39);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_40);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_41);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_42);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_43);
        commandContext.assign(StringFog.decrypt("", ""), JsonKeys.KEY_44);
        commandContext.assign(StringFog.decrypt("", ""), Locale.class);
        commandContext.assign(StringFog.decrypt("", ""), Locale.ROOT);
        return commandContext;
    }

    // A new root is started when newRoot is set or there is no parent; otherwise the parent's root is shared.
    public CommandContext(HashMap values, CommandContext commandContext, AdSource adSource, CommandContext fallbackContext, boolean newRoot) {
        if (values != null) {
            this.variables = new HashMap(values);
        } else {
            this.variables = new HashMap();
        }
        this.parent = commandContext;
        this.root = newRoot || commandContext == null ? this : commandContext.root;
        this.owner = adSource;
        this.fallback = fallbackContext;
        this.helper = this.fallback != null ? this.fallback.helper : (this.parent != null ? this.parent.helper : null);
    }

    public final void removeItem(ChainNodeBase chainNodeBase) {
        this.itemSet.remove(chainNodeBase);
        int n = this.items.lastIndexOf(chainNodeBase);
        if (n < 0) {
            return;
        }
        this.items = new ArrayList(this.items.subList(0, n));
    }
}
