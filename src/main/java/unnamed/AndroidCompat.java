/*
 * Static helpers that wrap Android platform calls, grouped as plain forwarders for notification,
 * autofill, menu-item and view APIs, system-service and device-state readers, color math,
 * bitmap-config codes, JSON-map conversion, receiver registration, and small parsing utilities.
 * Most methods stand alone. Many catch failures and return null or a default instead of throwing.
 * Several choose between a newer and an older platform call by checking Build.VERSION.SDK_INT. The
 * shared state is the cached AudioManager field used by getAudioManager, plus the four converters
 * held at class level.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.explorestack.protobuf.adcom.ConnectionType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class AndroidCompat {
   /**
    * Cached manager that getAudioManager reads and stores. It is shared by every caller, so the
    * getter that uses it is synchronized on the class.
    */
   public static AudioManager audioManager;
   /**
    * Each converter is built with its own type code, and toInteger and toLong route through the
    * integer and long converters.
    */
   public static final ValueConverter integerConverter = new ValueConverter(3);
   public static final ValueConverter longConverter = new ValueConverter(4);
   public static final ValueConverter doubleConverter = new ValueConverter(2);
   public static final ValueConverter floatConverter = new ValueConverter(1);

   public static CharSequence getSettingsText(Notification notification) {
      return notification.getSettingsText();
   }

   public static String getShortcutId(Notification notification) {
      return notification.getShortcutId();
   }

   public static String getChannelId(Notification notification) {
      return notification.getChannelId();
   }

   public static long getTimeoutAfter(Notification notification) {
      return notification.getTimeoutAfter();
   }

   public static int getGroupAlertBehavior(Notification notification) {
      return notification.getGroupAlertBehavior();
   }

   public static int getBadgeIconType(Notification notification) {
      return notification.getBadgeIconType();
   }

   /**
    * Gives null instead of throwing when the lookup fails or the service is not a
    * TelephonyManager.
    */
   public static final TelephonyManager getTelephonyManager(Context context) {
      try {
         Object systemService = context.getSystemService("phone");
         return (TelephonyManager) (!(systemService instanceof TelephonyManager) ? null : systemService);
      } catch (Throwable e) {
         return null;
      }
   }

   /**
    * Tries three sources in order and returns the first non-empty one: the global device-name
    * setting, then the secure Bluetooth-name setting, then the default Bluetooth adapter's name.
    * The adapter is used only when BLUETOOTH_CONNECT is granted and an adapter exists. Any
    * exception, or no usable source, yields null.
    */
   public static String getDeviceName(Context context) {
      try {
         ContentResolver resolver = context.getContentResolver();
         String name = Settings.Global.getString(resolver, "device_name");
         if (!TextUtils.isEmpty(name)) {
            return name;
         }
         String bluetoothName = Settings.Secure.getString(resolver, "bluetooth_name");
         if (!TextUtils.isEmpty(bluetoothName)) {
            return bluetoothName;
         }
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         if (ThreadUtil.hasPermission(context, "android.permission.BLUETOOTH_CONNECT") && adapter != null) {
            return adapter.getName();
         }
      } catch (Exception e) {
      }
      return null;
   }

   public static int interpolateColor(boolean includeAlpha, int color0, float fraction, int color1) {
      // Each of red, green and blue is blended as a 0..1 fraction rounded to hundredths, then
      // rebuilt by makeColor. Alpha is blended only when includeAlpha is set; otherwise makeColor
      // gets null and produces an opaque color. Because of the rounding, a channel can come back
      // off by one, for example 128 rounds to 0.5, which maps back to about 127 or 128.
      return makeColor(Interpolation.lerp(getRedFraction(color0), getRedFraction(color1), fraction),
            Interpolation.lerp(getGreenFraction(color0), getGreenFraction(color1), fraction),
            Interpolation.lerp(getBlueFraction(color0), getBlueFraction(color1), fraction),
            includeAlpha ? Float.valueOf(Interpolation.lerp(ColorUtil.alphaFraction(color0), ColorUtil.alphaFraction(color1), fraction)) : null);
   }

   public static final float getRedFraction(int color) {
      // Maps the channel to a fraction in hundredths, for example 128 gives 128/255*100 = 50.2,
      // rounded to 50, divided by 100 = 0.5.
      return normalizeColorComponent(Color.red(color), 255.0F, 100.0F);
   }

   public static final float getGreenFraction(int color) {
      return normalizeColorComponent(Color.green(color), 255.0F, 100.0F);
   }

   public static final float getBlueFraction(int color) {
      return normalizeColorComponent(Color.blue(color), 255.0F, 100.0F);
   }

   // Scales the component to 0..1, rounded to 1/decimalPlaces steps when decimalPlaces is positive.
   public static final float normalizeColorComponent(Integer component, float maxColorComponent, float decimalPlaces) {
      // The clamp keeps a component above maxColorComponent at 1 rather than letting it exceed the
      // valid range.
      return RangeUtil.coerceIn(decimalPlaces > 0.0F
            ? Rounding.round(component.floatValue() / maxColorComponent * decimalPlaces) / decimalPlaces
            : component.floatValue() / maxColorComponent, 0.0F, 1.0F);
   }

   /**
    * On API 26 and later the float Color.argb and Color.rgb do the packing. Earlier, each fraction
    * is turned into an 8-bit channel by ColorUtil.toChannel and packed as alpha<<24 | red<<16 |
    * green<<8 | blue.
    */
   public static int makeColor(float red, float green, float blue, Float alpha) {
      int high;
      int low;
      if (alpha != null) {
         float alpha1 = alpha;
         if (Build.VERSION.SDK_INT >= 26) {
            return Color.argb(alpha1, red, green, blue);
         }
         int alphaBits = ColorUtil.toChannel(alpha1) << 24;
         high = ColorUtil.toChannel(red) << 16 | alphaBits;
         low = ColorUtil.toChannel(green) << 8 | ColorUtil.toChannel(blue);
      } else {
         if (Build.VERSION.SDK_INT >= 26) {
            return Color.rgb(red, green, blue);
         }
         // Without an alpha value the alpha byte is fixed at 0xff, so the color is fully opaque.
         high = ColorUtil.toChannel(red) << 16 | 0xff000000 | ColorUtil.toChannel(green) << 8;
         low = ColorUtil.toChannel(blue);
      }
      return high | low;
   }

   /**
    * Reads the 0..255 brightness setting and returns it as a fraction rounded to two decimals, for
    * example 128 gives 0.5. A missing or unreadable setting gives null.
    */
   public static Double getScreenBrightness(Context context) {
      Integer brightness = null;
      try {
         brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
      } catch (Exception e) {
      }
      if (brightness == null) {
         return null;
      }
      return Math.round(brightness.intValue() / 255.0 * 100.0) / 100.0;
   }

   /**
    * Collects language codes from the keyboard-mode subtypes of every enabled input method, then
    * adds the default locale's language. An exception stops collection and returns what was
    * gathered so far. When there is no manager, the set stays empty and the default language is
    * not added either.
    */
   public static HashSet getInputMethodLanguages(Context context) {
      HashSet langs = new HashSet<>();
      try {
         InputMethodManager manager = (InputMethodManager) context.getSystemService("input_method");
         if (manager != null) {
            Iterator<InputMethodInfo> iterator = manager.getEnabledInputMethodList().iterator();
            while (iterator.hasNext()) {
               for (InputMethodSubtype sub : manager.getEnabledInputMethodSubtypeList(iterator.next(), true)) {
                  if (sub.getMode().equals("keyboard")) {
                     String languageTag = sub.getLanguageTag();
                     if (TextUtils.isEmpty(languageTag)) {
                        languageTag = sub.getLocale();
                     }
                     if (!TextUtils.isEmpty(languageTag)) {
                        // Keep only the language part of tags such as "en_US".
                        int cutPos = languageTag.indexOf("_");
                        // Requiring a position above zero keeps a tag that starts with "_" whole
                        // instead of cutting it to an empty string.
                        if (cutPos > 0) {
                           languageTag = languageTag.substring(0, cutPos);
                        }
                        langs.add(languageTag);
                     }
                  }
               }
            }
            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language)) {
               langs.add(language);
            }
         }
      } catch (Exception e) {
      }
      return langs;
   }

   /**
    * Classifies the active network. Type 0 (mobile) is split by subtype into unknown, 2G, 3G or
    * 5G, and every subtype not listed falls to 4G. Type 1 maps to Wi-Fi and type 9 to Ethernet. No
    * network, or any other type, gives CONNECTION_TYPE_INVALID. A failed lookup is reported and
    * then handled the same as having no network.
    */
   public static ConnectionType getConnectionType(Context context) {
      NetworkInfo activeNetwork = null;
      try {
         ConnectivityManager cm = ThreadUtil.getConnectivityManager(context);
         if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
         }
      } catch (Throwable e) {
         ErrorLogger.report(e);
      }
      if (activeNetwork == null) {
         return ConnectionType.CONNECTION_TYPE_INVALID;
      }
      int type = activeNetwork.getType();
      if (type != 0) {
         if (type != 1) {
            if (type != 9) {
               return ConnectionType.CONNECTION_TYPE_INVALID;
            }
            return ConnectionType.CONNECTION_TYPE_ETHERNET;
         }
         return ConnectionType.CONNECTION_TYPE_WIFI;
      }
      switch (activeNetwork.getSubtype()) {
      case 0:
         return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN;
      case 1:
      case 2:
      case 4:
      case 7:
      case 11:
      case 16:
         return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G;
      case 3:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 17:
         return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G;
      case 20:
         return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_5G;
      default:
         return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_4G;
      }
   }

   public static float getVerticalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static Double getBatteryLevel(Context context) {
      try {
         // Registering a null receiver only returns the current sticky battery intent and leaves
         // nothing registered.
         Intent intent = registerNullReceiver(context, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
         if (intent != null) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // Missing extras default to -1, and a scale of 0 would divide by zero, so both fall
            // through to null. Example: level 45 with scale 100 gives 0.45.
            if (level >= 0 && scale > 0) {
               return Math.round((double) level / scale * 100.0) / 100.0;
            }
         }
      } catch (Exception e) {
      }
      return null;
   }

   public static AutofillId getAutofillId(View view) {
      return view.getAutofillId();
   }

   public static void setAutofillIdCompat(ViewStructure structure, AutofillId autofillId, int virtualId) {
      structure.setAutofillId(autofillId, virtualId);
   }

   public static void setPasswordInputType(ViewStructure structure) {
      // 129 is the text input class combined with the password variation, so the field is reported
      // to autofill as a password.
      structure.setInputType(129);
   }

   public static void setAutofillTypeCompat(ViewStructure structure, int type) {
      structure.setAutofillType(type);
   }

   public static void setAutofillValueCompat(ViewStructure structure, AutofillValue value) {
      structure.setAutofillValue(value);
   }

   public static void setAutofillHintsCompat(ViewStructure structure, String[] autofillHints) {
      structure.setAutofillHints(autofillHints);
   }

   public static void setDataSensitiveCompat(ViewStructure structure, boolean isSensitive) {
      structure.setDataIsSensitive(isSensitive);
   }

   public static AutofillValue createAutofillText(String text) {
      return AutofillValue.forText(TextConversions.toCharSequence(text));
   }

   public static AutofillValue createAutofillToggle(boolean toggle) {
      return AutofillValue.forToggle(toggle);
   }

   /**
    * On a thread whose looper is not the main looper, the lookup is posted to the main-thread
    * executor and this thread blocks on the latch until it is signalled, then reads the cached
    * field. On the main thread, or on a thread with no looper, the service is fetched directly and
    * cached. The getClass calls make a null manager fail with NullPointerException here.
    */
   public static synchronized AudioManager getAudioManager(Context context) {
      Context appContext = context.getApplicationContext();
      if (appContext != null) {
         audioManager = null;
      }
      AudioManager cached = audioManager;
      if (cached != null) {
         return cached;
      }
      Looper looper = Looper.myLooper();
      if (looper != null && looper != Looper.getMainLooper()) {
         // Obtain the manager on another thread and wait for it to be stored.
         ConditionLatch flag = new ConditionLatch();
         AppExecutors.mainThread().execute(new DispatchRunnable(18, appContext, flag));
         flag.await();
         AudioManager loaded = audioManager;
         loaded.getClass();
         return loaded;
      }
      AudioManager systemService = (AudioManager) appContext.getSystemService("audio");
      audioManager = systemService;
      systemService.getClass();
      return systemService;
   }

   /**
    * On API 26 and later the holder's prebuilt focus request is used. Earlier, the holder's
    * listener, stream 3 (the music stream) and focusGain are used. The getClass calls fail fast
    * with NullPointerException when the field the branch relies on is null.
    */
   public static int requestAudioFocusCompat(AudioManager audioManager, AudioFocusRequestHolder holder) {
      if (Build.VERSION.SDK_INT >= 26) {
         Object focusRequest = holder.focusRequest;
         focusRequest.getClass();
         return audioManager.requestAudioFocus(PlatformApi.toAudioFocusRequest(focusRequest));
      }
      AudioManager.OnAudioFocusChangeListener listener = holder.listener;
      holder.handler.getClass();
      return audioManager.requestAudioFocus(listener, 3, holder.focusGain);
   }

   /**
    * Must receive the same holder that was used to request focus, because release matches on its
    * request object or its listener.
    */
   public static void abandonAudioFocusCompat(AudioManager audioManager, AudioFocusRequestHolder holder) {
      if (Build.VERSION.SDK_INT >= 26) {
         Object focusRequest = holder.focusRequest;
         focusRequest.getClass();
         audioManager.abandonAudioFocusRequest((AudioFocusRequest) focusRequest);
         return;
      }
      audioManager.abandonAudioFocus(holder.listener);
   }

   /**
    * Keeps the JSON object's key iteration order in a LinkedHashMap. Each value goes through
    * JsonValues.fromJsonValue, and a key whose converted value is null is dropped.
    */
   public static final LinkedHashMap jsonToMap(JSONObject jobject) {
      LinkedHashMap m = new LinkedHashMap<>();
      Iterator keys = jobject.keys();
      for (Iterator iterator = ((IteratorSequence) IteratorUtil.asSequence(keys)).iterator(); iterator.hasNext();) {
         String k = (String) iterator.next();
         Object value = JsonValues.fromJsonValue(jobject.opt(k));
         if (value != null) {
            m.put(k, value);
         }
      }
      return m;
   }

   /**
    * Keys are taken from toString. An entry is skipped when its key is null or empty, its value is
    * null, or the value converts to null. Any exception thrown while building the object is
    * rethrown unchanged without being declared.
    */
   public static final JSONObject mapToJson(Map map) {
      try {
         JSONObject json = new JSONObject();
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object keyObject = entry.getKey();
            String key;
            if (keyObject != null) {
               key = keyObject.toString();
            } else {
               key = null;
            }
            Object value = entry.getValue();
            if (key != null && key.length() > 0 && value != null) {
               Object jsonValue = JsonValues.toJsonValue(value);
               if (jsonValue != null) {
                  json.put(key, jsonValue);
               }
            }
         }
         return json;
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   public static Icon createAdaptiveIcon(Bitmap bitmap) {
      return Icon.createWithAdaptiveBitmap(bitmap);
   }

   /**
    * A null holder fails the instanceof test, so this logs an error and returns null.
    */
   public static final Bitmap toBitmap(BitmapHolder holder) {
      if (holder instanceof BitmapHolder) {
         return holder.bitmap;
      }
      DebugLog.error("Unable to obtain android.graphics.Bitmap");
      return null;
   }

   public static final Intent registerReceiverCompat(Context context, ReceiverCallback receiverCallback, IntentFilter intentFilter) {
      // On API 33 and later flag 2 (RECEIVER_EXPORTED) is passed, which those versions need for
      // receivers registered at runtime.
      if (Build.VERSION.SDK_INT >= 33) {
         return context.registerReceiver(receiverCallback, intentFilter, 2);
      }
      return context.registerReceiver(receiverCallback, intentFilter);
   }

   public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String receiverPermission) {
      // Passes flag 2 (RECEIVER_EXPORTED) and a null handler, so broadcasts are delivered on the
      // main thread.
      return context.registerReceiver(broadcastReceiver, intentFilter, receiverPermission, null, 2);
   }

   public static Intent registerNullReceiver(Context context, IntentFilter intentFilter) {
      // On API 34 and later flag 4 (RECEIVER_NOT_EXPORTED) is passed. With a null receiver, only
      // the current sticky intent is returned.
      if (Build.VERSION.SDK_INT >= 34) {
         return context.registerReceiver(null, intentFilter, 4);
      }
      return context.registerReceiver(null, intentFilter);
   }

   /**
    * Codes 0 to 4 select configs, with 3 and 4 honoured only on API 26 and later. Any other code,
    * or 3 or 4 on an older version, gives ARGB_8888.
    */
   public static final Bitmap.Config toBitmapConfig(int value) {
      if (value == 0) {
         return Bitmap.Config.ARGB_8888;
      }
      if (value == 1) {
         return Bitmap.Config.ALPHA_8;
      }
      if (value == 2) {
         return Bitmap.Config.RGB_565;
      }
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 26 && value == 3) {
         return Bitmap.Config.RGBA_F16;
      }
      if (sdk >= 26 && value == 4) {
         return Bitmap.Config.HARDWARE;
      }
      return Bitmap.Config.ARGB_8888;
   }

   /**
    * Inverse of toBitmapConfig. ARGB_4444 and unrecognised configs map to 0, so toBitmapConfig(3)
    * on API 25 returns ARGB_8888 and maps back to 0, not 3.
    */
   public static final int bitmapConfigToInt(Bitmap.Config config) {
      if (config == Bitmap.Config.ALPHA_8) {
         return 1;
      }
      if (config == Bitmap.Config.RGB_565) {
         return 2;
      }
      if (config != Bitmap.Config.ARGB_4444) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 26 && config == Bitmap.Config.RGBA_F16) {
            return 3;
         }
         if (sdk >= 26 && config == Bitmap.Config.HARDWARE) {
            return 4;
         }
      }
      return 0;
   }

   /**
    * True only when the default display (id 0) reports HDR and lists type 1 (Dolby Vision) among
    * its supported HDR types.
    */
   public static boolean isHdrSupported(Context context) {
      DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
      Display display;
      if (displayManager != null) {
         display = displayManager.getDisplay(0);
      } else {
         display = null;
      }
      if (display != null && display.isHdr()) {
         int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
         for (int hdrType : supportedHdrTypes) {
            if (hdrType == 1) {
               return true;
            }
         }
      }
      return false;
   }

   public static final boolean isHttpUrl(String url) {
      return StringExtensions.startsWith(url, "http://", false) || StringExtensions.startsWith(url, "https://", false);
   }

   public static boolean handleOmidNativeUrl(String url) {
      // The cheap prefix test runs before parsing. Only a parsed scheme of exactly "omid-native"
      // is handed to OmidUriHandler, and any parse or handler exception gives false.
      if (url != null && url.startsWith("omid-native")) {
         try {
            Uri uri = Uri.parse(url);
            if ("omid-native".equals(uri.getScheme())) {
               OmidUriHandler.handle(uri);
               return true;
            }
         } catch (Exception e) {
         }
      }
      return false;
   }

   // Accepts "#RRGGBBAA" by moving the alpha in front, as Color.parseColor expects "#AARRGGBB".
   public static final Integer parseColorOrNull(String tag) {
      if (tag != null && tag.length() != 0) {
         try {
            // Example: "#11223344" becomes "#44112233". Any other form is passed through
            // unchanged, and a string that cannot be parsed yields null.
            return Color.parseColor(tag.charAt(0) == '#' && tag.length() == 9
                  ? "#" + tag.substring(7, 9) + tag.substring(1, 7) : tag);
         } catch (Throwable e) {
            return null;
         }
      }
      return null;
   }

   /**
    * Any failure, including a null value or malformed Base64, returns null instead of throwing.
    */
   public static final byte[] decodeBase64(int flags, String value) {
      byte[] decoded = null;
      try {
         byte[] bytes = value.getBytes(Encodings.DEFAULT_CHARSET);
         decoded = Base64.decode(bytes, flags);
      } catch (Throwable e) {
      }
      return decoded;
   }

   /**
    * Unit 1 is dp. The result is truncated toward zero, for example 10 dp at density 2.0 gives 20
    * px.
    */
   public static final int dpToPx(Context context, float value) {
      if (value == 0.0F) {
         return 0;
      }
      return (int) TypedValue.applyDimension(1, value, DisplayUtil.getDisplayMetrics(context));
   }

   /**
    * Flag 64 asks for signatures. Only the first signature is hashed, with the given algorithm
    * name, and the digest is returned as hex. An unknown algorithm or a lookup failure is reported
    * and yields null.
    */
   public static String getSignatureHash(Context context, String algorithm) {
      try {
         Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
         if (signatures.length == 0) {
            return null;
         }
         byte[] bytes = signatures[0].toByteArray();
         return ThreadUtil.toHex(MessageDigest.getInstance(algorithm).digest(bytes));
      } catch (Throwable ex) {
         ErrorLogger.report(ex);
         return null;
      }
   }

   // Copies the color mode bits (wide color gamut mask 0x3, HDR mask 0xc) that changed between the two configurations.
   public static void mergeConfigurationFlags(Configuration baseConfig, Configuration changedConfig, Configuration deltaConfig) {
      // Bits are only ORed into deltaConfig. A gamut or HDR bit already set there is never
      // cleared, even when the new value lacks it.
      int oldGamut = PlatformApi.getColorMode(baseConfig) & 3;
      int newGamut = PlatformApi.getColorMode(changedConfig) & 3;
      if (oldGamut != newGamut) {
         PlatformApi.setColorMode(deltaConfig, PlatformApi.getColorMode(deltaConfig) | newGamut);
      }
      int oldHdr = PlatformApi.getColorMode(baseConfig) & 0xc;
      int newHdr = PlatformApi.getColorMode(changedConfig) & 0xc;
      if (oldHdr != newHdr) {
         PlatformApi.setColorMode(deltaConfig, PlatformApi.getColorMode(deltaConfig) | newHdr);
      }
   }

   public static void setAlphabeticShortcutCompat(MenuItem item, char alphaChar, int alphaModifiers) {
      item.setAlphabeticShortcut(alphaChar, alphaModifiers);
   }

   public static void setNumericShortcutCompat(MenuItem item, char numericChar, int numericModifiers) {
      item.setNumericShortcut(numericChar, numericModifiers);
   }

   public static void setIconTintListCompat(MenuItem item, ColorStateList tint) {
      item.setIconTintList(tint);
   }

   public static void setIconTintModeCompat(MenuItem item, PorterDuff.Mode tintMode) {
      item.setIconTintMode(tintMode);
   }

   public static void setTooltipTextCompat(MenuItem item, CharSequence tooltipText) {
      item.setTooltipText(tooltipText);
   }

   public static void setContentDescriptionCompat(MenuItem item, CharSequence contentDescription) {
      item.setContentDescription(contentDescription);
   }

   public static void allowRemoteInputDataType(RemoteInput.Builder builder, String resultDataType) {
      builder.setAllowDataType(resultDataType, true);
   }

   /**
    * The request code comes from the text's hash, or 0 for null text, so different texts get
    * separate PendingIntents. 201326592 is FLAG_IMMUTABLE combined with FLAG_UPDATE_CURRENT. On
    * API 34 and later the intent is sent through PendingIntentStarter. Any failure is rethrown
    * unchecked.
    */
   public static void performClassificationAction(Context context, TextClassification classification) {
      try {
         String text = classification.getText();
         PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
               classification.getIntent(), 201326592);
         if (Build.VERSION.SDK_INT >= 34) {
            PendingIntentStarter.send(activity);
            return;
         }
         activity.send();
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   // Walks up to ten levels of wrapped base contexts.
   public static final Activity findActivity(ContextWrapper wrapper, int depth) {
      // Callers start with depth 0. Only the base contexts are tested and never the wrapper
      // itself. The result is null once the tenth level is passed or when the chain reaches a
      // context that is not a ContextWrapper.
      if (depth < 10) {
         Context baseContext = wrapper.getBaseContext();
         if (baseContext instanceof Activity) {
            return (Activity) baseContext;
         }
         if (baseContext instanceof ContextWrapper) {
            return findActivity((ContextWrapper) baseContext, depth + 1);
         }
      }
      return null;
   }

   /**
    * A null input, or a value the converter cannot turn into an Integer, gives null.
    */
   public static Integer toInteger(Object value) {
      Object converted;
      if (value == null || (converted = integerConverter.convert(value)) == null) {
         converted = null;
      }
      return (Integer) converted;
   }

   public static Long toLong(Object value) {
      Object converted;
      if (value == null || (converted = longConverter.convert(value)) == null) {
         converted = null;
      }
      return (Long) converted;
   }

   /**
    * Replaces destFile if it already exists. An IOException yields false, but unchecked exceptions
    * still propagate to the caller.
    */
   public static boolean moveFile(File file, File destFile) {
      try {
         Files.move(file.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
         return true;
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * Tells the parent that the view changed, passing it as both child and target. A detached view
    * with no parent is left alone.
    */
   public static void invalidateDescendants(HostView view) {
      ViewParent parent = view.getParent();
      if (parent != null) {
         parent.onDescendantInvalidated(view, view);
      }
   }

   /**
    * Divides each edge by scale and rounds by adding 0.5 before truncating, for example left 15 at
    * scale 2 gives 7.5 + 0.5 = 8. Negative edges truncate toward zero after the shift.
    */
   public static final void scaleRect(Rect target, Rect rect, float scale) {
      int left = rect.left;
      int marker = JsonValues.initMarker;
      target.set((int) (left / scale + 0.5F), (int) (rect.top / scale + 0.5F), (int) (rect.right / scale + 0.5F),
            (int) (rect.bottom / scale + 0.5F));
   }

   /**
    * Compares keys case-insensitively by lowering both sides with the default locale, and returns
    * the first match. Null elements or null keys compare as null. A null or empty key returns null
    * immediately.
    */
   public static final Keyed findByKey(Keyed[] items, String key) {
      if (key != null && key.length() != 0) {
         String lKey = key.toLowerCase(Locale.getDefault());
         for (Keyed element : items) {
            String elementKey;
            String lowered;
            if (element != null && (elementKey = element.getKey()) != null) {
               lowered = elementKey.toLowerCase(Locale.getDefault());
            } else {
               lowered = null;
            }
            if (StringExtensions.textEquals(lowered, lKey, false)) {
               return element;
            }
         }
      }
      return null;
   }

   public static void installOmidInterceptor(WebView webView) {
      // Acts only on API 26 and later, and only when at least one endpoint is registered for the
      // current SDK context. The existing client is handed to the new wrapper.
      if (Build.VERSION.SDK_INT >= 26 && ads_mobile_sdk.EndpointRegistry.forContext(ads_mobile_sdk.SdkEnvironment.current.context).endpoints().size() > 0) {
         WebViewClient webViewClient = webView.getWebViewClient();
         webView.setWebViewClient(new ads_mobile_sdk.InterceptingWebViewClient(webViewClient));
      }
   }

   /**
    * The unchecked generic cast lets a checked exception escape without being wrapped or declared.
    * The RuntimeException return type lets callers write "throw rethrowUnchecked(e)".
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
