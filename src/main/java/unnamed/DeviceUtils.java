/*
 * Helpers for window insets, edge-to-edge display and HEVC decoder capability. applySystemInsets
 * routes a rectangle through a view's inset handling. setupEdgeToEdge makes the content stop
 * fitting inside the system bars via setSystemBarsVisible, makes the bars transparent, and sets
 * cutout and contrast options by API level. getHevcProfileLevels scans the decoders for HEVC
 * levels and returns them as a JSON array. The methods share no state.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;

public abstract class DeviceUtils {
    /**
     * The rect is wrapped as system-window insets and the view computes what it consumes, writing
     * its local part into outLocalInsets. The remaining system-window insets then overwrite
     * localInsets in place.
     */
    public static void applySystemInsets(View v, Rect localInsets, Rect outLocalInsets) {
        Insets inset = Insets.of(localInsets);
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(inset).build();

        WindowInsets outInsets = v.computeSystemWindowInsets(insets, outLocalInsets);

        Insets systemWindowInsets = outInsets.getSystemWindowInsets();
        localInsets.set(
            systemWindowInsets.left,
            systemWindowInsets.top,
            systemWindowInsets.right,
            systemWindowInsets.bottom
        );
    }

    public static void setupEdgeToEdge(Window window) {
        Objects.requireNonNull(window);

        // getDecorView is called only for its effect of creating the decor view if needed; its
        // return value is unused.
        window.getDecorView();

        setSystemBarsVisible(window, false);

        // Colour 0 is fully transparent, so content shows beneath both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        if (Build.VERSION.SDK_INT >= 28) {
            // The cutout mode value is 1 on API 28–29 and 3 on API 30 and up. Attributes are
            // written back only when the current value differs, which avoids a needless
            // setAttributes call.
            int shortEdges2 = 1;
            if (Build.VERSION.SDK_INT >= 30) {
                shortEdges2 = 3;
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams.layoutInDisplayCutoutMode != shortEdges2) {
                CutoutCompat.setLayoutInDisplayCutoutMode(layoutParams, shortEdges2);
                window.setAttributes(layoutParams);
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }

    public static void setSystemBarsVisible(Window window, boolean visible) {
        // API 35 and up and API 30–34 delegate to AppUtils. Older versions toggle the decor view's
        // flag bits, clearing them when visible is true and setting them otherwise.
        if (Build.VERSION.SDK_INT >= 35) {
            AppUtils.setDecorFitsSystemWindows(window, visible);
        } else if (Build.VERSION.SDK_INT >= 30) {
            AppUtils.setSystemBarsHidden(window, visible);
        } else {
            View decorView = window.getDecorView();
            // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
            decorView.setSystemUiVisibility(visible
                ? decorView.getSystemUiVisibility() & ~0x700
                : decorView.getSystemUiVisibility() | 0x700);
        }
    }

    /**
     * Returns the distinct HEVC level names reported by all decoders. The array order follows
     * HashSet iteration, so it is not defined.
     */
    public static JSONArray getHevcProfileLevels() {
        final HashSet<String> hevcProfileLevels = new HashSet<>();
        final MediaCodecList codecList = new MediaCodecList(
            MediaCodecList.ALL_CODECS
        );

        final MediaCodecInfo[] mediaCodecInfos = codecList.getCodecInfos();
        for (final MediaCodecInfo info : mediaCodecInfos) {
            // Encoders are skipped. From API 29, alias entries are also skipped, since an alias
            // names another codec and isAlias exists only from that level.
            if (info.isEncoder())
                continue;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !info.isAlias()) {
                for (final String type : info.getSupportedTypes()) {
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                        final MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                        if (capabilities != null) {
                            final MediaCodecInfo.CodecProfileLevel[] profileLevels = capabilities.profileLevels;
                            for (final MediaCodecInfo.CodecProfileLevel hevcProfileLevel : profileLevels) {
                                final int hevcLevel = hevcProfileLevel.level;
                                String hevcLevelName = null;

                                // Maps the numeric level back to a CodecProfileLevel constant name
                                // by reflection. Only int fields naming an HEVC tier level are
                                // considered, so profile constants sharing the number are not
                                // chosen.
                                for (final Field field : MediaCodecInfo.CodecProfileLevel.class.getFields()) {
                                    final String fieldName = field.getName();
                                    if (field.getType() != Integer.TYPE || !fieldName.contains("HEVC")
                                            || !fieldName.contains("TierLevel")) {
                                        continue;
                                    }

                                    // If a field can't be read, the exception goes to the error
                                    // call and the search continues with the next field.
                                    try {
                                        final int fieldValue = field.getInt(null);
                                        if (fieldValue == hevcLevel) {
                                            hevcLevelName = fieldName;
                                            break;
                                        }
                                    } catch (final IllegalAccessException e) {
                                        com.bytedance.sdk.openadsdk.oty.sya.ycx(e,
                                                "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOUE7Un0pRD204=",
                                                "becpkAyYbMSPTtJomBis", "XOs5vSaKSuuFXNJRohCtLQ==", 83);
                                    }
                                }

                                // When no matching constant is found, the level number itself is
                                // stored, so an unnamed level 12345 becomes "12345". The same name
                                // reported by several decoders collapses to one entry in the set.
                                if (hevcLevelName == null)
                                    hevcLevelName = String.valueOf(hevcLevel);
                                hevcProfileLevels.add(hevcLevelName);
                            }
                        }
                    }
                }
            }
        }

        final JSONArray result = new JSONArray();
        for (final String level : hevcProfileLevels)
            result.put(level);

        return result;
    }

}
