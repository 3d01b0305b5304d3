/*
 * Static Android helpers for window and inset setup, view-tree changes, accessibility and canvas
 * pass-throughs, storage naming and access checks, and ANR reporting. The storage methods build on
 * one another: canAccessFile and isWritableFile rely on isManagedStorageFile,
 * createDirectoryForPolicy uses uniqueFileName and deleteFile, and getRelativeStoragePath falls
 * back on getStorageVolumeName. ANR reporting takes two steps: getAnrExitInfos picks this
 * process's ANR exit records from a given timestamp on, and writeAnrTraces reads each record's
 * trace, splices in saved main-thread snapshots and enqueues the result with a repository. Below
 * API 30 both ANR methods do nothing useful, giving an empty list or no upload. The class holds no
 * fields, so nothing is shared between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class AppUtils {
    public static void setDecorFitsSystemWindowsWithFlags(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int currentVisibility = decorView.getSystemUiVisibility();
        // When the decor should not fit system windows, bit 256 is OR-ed into the legacy
        // visibility flags; when it should, the mask -257 (every bit but 256) clears it, keeping
        // the old flag in step with the window call below.
        int uiVisibility = !decorFitsSystemWindows ? currentVisibility | 256 : currentVisibility & -257;
        decorView.setSystemUiVisibility(uiVisibility);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // Offset 0 marks the given text as beginning at the start of the editor's content.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static final void installCutoutInsetsListener(View view) {
        // System bars and the display cutout are combined into one type mask that InsetsListener
        // receives.
        int insetsType = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout();
        view.setOnApplyWindowInsetsListener(new InsetsListener(insetsType));
    }

    public static void setOutlinePath(Outline outline, PathHolder pathHolder) {
        // The instanceof test fails only for a null holder, which then reaches ErrorUtils.raise.
        if (pathHolder instanceof PathHolder) {
            outline.setPath(pathHolder.path);
            return;
        }
        ErrorUtils.raise("Unable to obtain android.graphics.Path");
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }

    public static void setFrameRateOrLog(Surface surface, float frameRate) {
        // A zero rate passes compatibility 0 and any other rate passes 1; an IllegalStateException
        // from the surface is logged instead of reaching the caller.
        int compatibility = frameRate == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            Logger.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }

    public static void setFrameRateOrLogFlb(Surface surface, float frameRate) {
        // Same steps as setFrameRateOrLog, but the warning goes through ComposeAppUtils.warn
        // instead of Logger.
        int compatibility = frameRate == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            ComposeAppUtils.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }

    public static final void postLayoutAction(View view) {
        // A null view is ignored; otherwise a ViewRunnable with code 1 is handed to
        // MainThread.run, where postDrawAction uses code 0.
        if (view == null) {
            return;
        }
        MainThread.run(new ViewRunnable(view, 1));
    }

    public static void applyInsetsPadding(int insetTypes, View view, WindowInsets insets) {
        Insets systemInsets = insets.getInsets(insetTypes);
        // All four padding values are overwritten, so any padding the view had before is lost.
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
    }

    public static final boolean addViewSafely(ViewGroup group, View view, ViewGroup.LayoutParams params) {
        Boolean added = null;
        try {
            // The view is first removed from any current parent, because addView rejects a child
            // that already has one; index -1 appends it at the end.
            detachFromParent(view);
            if (params != null) {
                group.addView(view, -1, params);
            } else {
                group.addView(view, -1);
            }
            // added stays null if any Throwable is thrown, so the comparison below yields false.
            added = Boolean.TRUE;
        } catch (Throwable e) {
            // a failed insertion is reported as false
        }
        return ObjectUtils.areEqual(added, Boolean.TRUE);
    }

    public static final String uniqueFileName(File parent, String fileName) {
        // A free name is returned unchanged; otherwise the next copy number comes from existing
        // siblings named like base (n). Example: report.txt is taken and the copy patterns match
        // report (1).txt and report (3).txt, so the highest number is 3 and the result is report
        // (4). followed by the extension.
        if (new File(parent, fileName).exists()) {
            // The pattern needs a dot followed by at least one letter or digit, so a name like
            // notes keeps its whole text as the base, while a.b.c gives a.b.
            Pattern patternCompile = Pattern.compile("(.*?)\\.[a-zA-Z0-9]+");
            String fileNameWithoutExtension;
            if (patternCompile.matcher(fileName).matches()) {
                fileNameWithoutExtension = StringsUtils.substringBeforeLast('.', fileName, fileName);
            } else {
                fileNameWithoutExtension = fileName;
            }
            String extensionName = Background.fileExtension(fileName);
            String coincidenceMarker = fileNameWithoutExtension.concat(" (");
            // File.list returns null when the parent is not a readable directory; an empty array
            // then means no siblings are considered.
            String[] list = parent.list();
            if (list == null) {
                list = new String[0];
            }
            ArrayList files = new ArrayList<>();
            int length = list.length;
            for (int i = 0; i < length; i++) {
                String file = list[i];
                if (StringExt.startsWith(file, coincidenceMarker, false)
                        && (StoragePaths.FILE_COPY_PATTERN.matches(file) || StoragePaths.DIRECTORY_COPY_PATTERN.matches(file))) {
                    files.add(file);
                }
            }
            Iterator iterator = files.iterator();
            Integer nbCounter;
            if (!iterator.hasNext()) {
                nbCounter = null;
            } else {
                String first = (String) iterator.next();
                // The copy number is the text between the first '(' and the next ')'; text that is
                // not an integer counts as 0.
                Integer firstNumber = StringExt.toIntOrNull(
                        StringsUtils.substringBefore(')', StringsUtils.substringAfter('(', first, ""), ""));
                nbCounter = firstNumber != null ? firstNumber.intValue() : 0;
                while (iterator.hasNext()) {
                    String next = (String) iterator.next();
                    Integer number = StringExt.toIntOrNull(
                            StringsUtils.substringBefore(')', StringsUtils.substringAfter('(', next, ""), ""));
                    Integer value = number != null ? number.intValue() : 0;
                    if (nbCounter.compareTo(value) < 0) {
                        nbCounter = value;
                    }
                }
            }
            // With no matching siblings the counter is 0, so the first copy gets (1).
            int counter = nbCounter != null ? nbCounter.intValue() : 0;
            // Trailing dots are trimmed, so an empty extension leaves a name ending in the closing
            // parenthesis.
            return StringsUtils.trimEnd(BuilderUtils.startBuilder(fileNameWithoutExtension, " (").append(counter + 1)
                    .append(").").append(extensionName).toString(), '.');
        }
        return fileName;
    }

    // Suspends until the view has been laid out.
    public static final Object awaitLayout(View view, Continuation continuation) {
        // The continuation is intercepted and made cancellable before any resume, so it can be
        // resumed either at once or later from the listener.
        ResumableContinuation cont = new ResumableContinuation(1, StdlibUtils.intercepted(continuation));
        cont.initCancellability();
        // A view that is already laid out with no pending layout resumes immediately with the view
        // itself.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            cont.resumeWith(view);
        } else {
            LayoutAwaitListener listener = new LayoutAwaitListener(view, cont);
            // The cancellation action is registered with both the view and the listener before the
            // listener is attached.
            cont.invokeOnCancellation(new IndexedAction(8, view, listener));
            view.addOnLayoutChangeListener(listener);
            // A layout is requested only when none is pending; if one is already requested, that
            // pass fires the layout-change listener.
            if (!view.isLaidOut() && !view.isLayoutRequested()) {
                view.requestLayout();
            }
        }
        return cont.getResult();
    }

    public static final boolean canAccessFile(File file, Context context, boolean requiresWrite, boolean skipManagedStorageCheck) {
        // && binds before ||, so the write check applies only when requiresWrite is true; the
        // managed-storage test is bypassed when skipManagedStorageCheck is set.
        return file.canRead() && (requiresWrite && isWritableFile(context, file) || !requiresWrite)
                && (skipManagedStorageCheck || isManagedStorageFile(context, file));
    }

    public static List getAnrExitInfos(Context context, long minTimestamp) {
        // Below API 30 the exit-reason API does not exist and an empty list is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            Object systemService = context.getSystemService("activity");
            ActivityManager manager = (ActivityManager) systemService;
            List<ApplicationExitInfo> historicalProcessExitReasons;
            try {
                // pid 0 and maxNum 0 request records for every process of this package with no
                // count limit; any failure yields an empty list.
                historicalProcessExitReasons = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
            } catch (Exception e) {
                return EmptyLists.INSTANCE;
            }
            // Only records whose process name equals the calling process are kept, so ANRs in
            // other processes of the same app are left out.
            String processName = ProcessUtils.currentProcessName(context);
            ArrayList result = new ArrayList<>();
            for (ApplicationExitInfo info : historicalProcessExitReasons) {
                // reason 6 is ApplicationExitInfo.REASON_ANR
                if (info.getTimestamp() >= minTimestamp && info.getReason() == 6
                        && ObjectUtils.areEqual(info.getProcessName(), processName)) {
                    result.add(info);
                }
            }
            return result;
        }
        return EmptyLists.INSTANCE;
    }

    public static final ViewGroup.LayoutParams matchParentLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }

    public static Icon createAdaptiveIcon(Uri fileUri) {
        return Icon.createWithAdaptiveBitmapContentUri(fileUri);
    }

    public static final View findContentRoot(View view) {
        // Returns the view itself or the nearest View ancestor with id android.R.id.content. With
        // no such ancestor the topmost View ancestor is returned, and a view without a View parent
        // gives null.
        if (view.getId() == android.R.id.content) {
            return view;
        }
        ViewParent parent = view.getParent();
        View ancestor = null;
        while (parent instanceof View) {
            ancestor = (View) parent;
            if (ancestor.getId() == android.R.id.content) {
                return ancestor;
            }
            parent = ancestor.getParent();
        }
        return ancestor;
    }

    public static final boolean deleteFile(File file, boolean recreate) {
        if (file.isDirectory()) {
            // Without recreate the recursive deletion result is returned; with recreate, success
            // means an empty directory exists afterwards, whatever the deletion reported.
            boolean deletionResult = FileUtils.deleteRecursively(file);
            if (!recreate) {
                return deletionResult;
            }
            file.mkdir();
            if (file.isDirectory()) {
                String[] list = file.list();
                if (list == null || list.length == 0) {
                    return true;
                }
            }
        } else if (file.delete() || !file.exists()) {
            return true;
        }
        return false;
    }

    public static final String getRelativeStoragePath(Context context, File file) {
        // Strips the first matching root: primary external storage, then the app's data directory,
        // then /storage/ plus the volume name. Example: with primary at /storage/emulated/0,
        // /storage/emulated/0/Download/a.txt gives /Download/a.txt before normalizePath.
        String primaryVolume = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = file.getPath();
        if (StringExt.startsWith(filePath, primaryVolume, false)) {
            String relativeFilePath = StringsUtils.replace(file.getPath(), primaryVolume, "");
            return AnimationUtils2.normalizePath(relativeFilePath);
        }
        String privateVolume = context.getDataDir().getPath();
        String filePath2 = file.getPath();
        if (StringExt.startsWith(filePath2, privateVolume, false)) {
            String relativeFilePath2 = StringsUtils.replace(file.getPath(), privateVolume, "");
            return AnimationUtils2.normalizePath(relativeFilePath2);
        }
        // When no volume name is found it is empty, so only the /storage/ part is removed.
        String storageVolumeName = getStorageVolumeName(context, file);
        String relativeFilePath3 = StringsUtils.replace(file.getPath(), "/storage/".concat(storageVolumeName), "");
        return AnimationUtils2.normalizePath(relativeFilePath3);
    }

    public static void logSdkExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static final Rect getBoundsInWindow(View view) {
        // Example: window location (10, 20) and size 100 x 50 give Rect(10, 20, 110, 70).
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], view.getWidth() + location[0], view.getHeight() + location[1]);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static final String getStorageVolumeName(Context context, File file) {
        // The first match wins, in order: primary volume, app data directory, a /storage/sdcard
        // prefix, then a path matching VOLUME_PATH_PATTERN, whose first segment after /storage/ is
        // the name, so /storage/ABCD-1234/Music gives ABCD-1234. Anything else yields an empty
        // string.
        String filePath = file.getPath();
        String primaryVolume = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (StringExt.startsWith(filePath, primaryVolume, false)) {
            return "primary";
        }
        if (StringExt.startsWith(file.getPath(), context.getDataDir().getPath(), false)) {
            return "data";
        }
        if (StringExt.startsWith(file.getPath(), "/storage/sdcard", false)) {
            return "sdcard";
        }
        if (StoragePaths.VOLUME_PATH_PATTERN.matches(file.getPath())) {
            String volumePath = StringsUtils.replace(file.getPath(), "/storage/", "");
            return StringsUtils.substringBefore('/', volumePath, volumePath);
        }
        return "";
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    public static final void postDrawAction(View view) {
        // Same as postLayoutAction but hands MainThread.run a ViewRunnable with code 0.
        if (view == null) {
            return;
        }
        MainThread.run(new ViewRunnable(view, 0));
    }

    public static final boolean isManagedStorageFile(Context context, File file) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 30 and up a file covered by all-files access is accepted at once; the SDK test
        // short-circuits so the File overload of isExternalStorageManager, which needs API 30, is
        // never called on older versions.
        if (sdkInt <= 29 || !Environment.isExternalStorageManager(file)) {
            // Below API 29 a primary-volume file is accepted when both storage permissions are
            // granted (checkPermission returns 0); API 29 itself skips this and relies only on the
            // app's own roots.
            if (sdkInt < 29) {
                String filePath = file.getPath();
                String primaryVolume = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (StringExt.startsWith(filePath, primaryVolume, false)
                        && CollectorUtils.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                        && CollectorUtils.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    return true;
                }
            }
            // Otherwise the file must lie under one of the app's roots: the data directory, the
            // OBB directories, or the parent of each external files directory, with null entries
            // for unavailable volumes skipped.
            File[] fileArr = new File[1];
            fileArr[0] = context.getDataDir();
            Set files = SetUtils.mutableSetOf(fileArr);
            files.addAll(ArrayUtils.toList(context.getObbDirs()));
            File[] externalFilesDirs = context.getExternalFilesDirs(null);
            ArrayList parents = new ArrayList<>();
            for (File dir : externalFilesDirs) {
                File parent = dir != null ? dir.getParentFile() : null;
                if (parent != null) {
                    parents.add(parent);
                }
            }
            files.addAll(parents);
            if (files.isEmpty()) {
                return false;
            }
            Iterator iterator = files.iterator();
            String filePath;
            String entryParent;
            // Returns true at the first root whose path prefixes the file path, and false once the
            // roots run out.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                File entry = (File) iterator.next();
                filePath = file.getPath();
                entryParent = entry.getPath();
            } while (!StringExt.startsWith(filePath, entryParent, false));
            return true;
        }
        return true;
    }

    public static final boolean isWritableFile(Context context, File file) {
        // A regular file needs only canWrite; a directory or other path must also pass
        // isManagedStorageFile.
        return file.canWrite() && (file.isFile() || isManagedStorageFile(context, file));
    }

    public static final File createDirectoryForPolicy(File file, Context context, String folder, int policy) {
        // Policy 0 throws a NullPointerException via throw null. Other values affect only the
        // first folder segment: 3 picks a free name through uniqueFileName, 2 deletes and
        // recreates it, 4 returns null when it exists, and any other value reuses it.
        if (policy == 0) {
            throw null;
        }
        // The parent must be a writable directory; otherwise, or when the folder string yields no
        // parts, null is returned.
        if (file.isDirectory() && isWritableFile(context, file)) {
            ArrayList strings = StoragePaths.cleanParts(StoragePaths.splitPath(folder));
            ArrayList stringsList = new ArrayList<>(strings);
            String rootFolderName = (String) ListOps.removeFirstOrNull(stringsList);
            if (rootFolderName != null) {
                if (policy == 3) {
                    rootFolderName = uniqueFileName(file, rootFolderName);
                }
                File createdDirectory = new File(file, rootFolderName);
                if (policy == 2) {
                    deleteFile(createdDirectory, true);
                } else if (policy == 4 && createdDirectory.exists()) {
                    return null;
                }
                createdDirectory.mkdir();
                // The remaining segments are joined with / and created with mkdirs below the first
                // one; folder a/b/c makes a the first segment and creates b/c beneath it.
                if (!stringsList.isEmpty()) {
                    String subPath = ListUtils.joinToString(stringsList, "/", null, null, 0, null, 62);
                    createdDirectory = new File(createdDirectory, subPath);
                    createdDirectory.mkdirs();
                }
                // The deepest directory is returned only if it is a directory after the mkdir
                // calls, otherwise null.
                if (createdDirectory.isDirectory()) {
                    return createdDirectory;
                }
            }
        }
        return null;
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        // true means the area lies wholly outside the current clip, so drawing it can be skipped.
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    public static final void detachFromParent(View view) {
        // A parent that is not a ViewGroup, or no parent at all, leaves the view untouched.
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
    }

    public static final void removePreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on removal, so it is checked first.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(listener);
        }
    }

    public static void writeAnrTraces(TracerSession tracer, TagState state, CallbackProvider reporter,
            ReportRepository repository, CommonInfoProvider commonInfoProvider, List exitInfos) {
        // Below API 30 nothing is sent. Each record's trace is read in full; a missing stream or
        // any read error leaves it null, and the record is not uploaded.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        for (ApplicationExitInfo exitInfo : (List<ApplicationExitInfo>) exitInfos) {
            String trace = null;
            try {
                InputStream inputStream = exitInfo.getTraceInputStream();
                if (inputStream != null) {
                    Charset charset = CharsetHolder.DEFAULT;
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        // On a read failure the reader is closed with the failure attached and the
                        // error is rethrown to the outer catch.
                        text = StdlibUtils.readText(bufferedReader);
                    } catch (Throwable e) {
                        Closeables.closeFinally(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                    trace = text;
                }
            } catch (Exception e) {
                // an unreadable trace is skipped
            }
            if (trace != null && trace.length() != 0) {
                exitInfo.getTimestamp();
                // The tracer is initialized before its session is read; without a session this
                // record is skipped, but later records are still tried.
                tracer.ensureInitialized();
                SessionInfo session = tracer.session;
                if (session == null) {
                    continue;
                }
                long anrTimeStamp = exitInfo.getTimestamp();
                Context context = commonInfoProvider.context;
                String processName = ProcessUtils.currentProcessName(context);
                String tracerDirName;
                // Snapshots live under the cache directory in tracer for the main process, or
                // tracer- plus the process name with : turned into - and URI-encoded; app:remote
                // gives tracer-app-remote.
                if (processName.equals(context.getPackageName())) {
                    tracerDirName = "tracer";
                } else {
                    String s = processName.replace(':', '-');
                    tracerDirName = "tracer-" + Uri.encode(s);
                }
                File file = FileUtils.resolve(new File(context.getCacheDir(), tracerDirName), "main_snapshots");
                List snapshots = EmptyLists.INSTANCE;
                if (file.exists() && file.isDirectory()) {
                    // Any failure while listing, parsing or reading snapshots deletes the whole
                    // main_snapshots directory, and the list stays empty.
                    try {
                        File[] files = file.listFiles();
                        if (files == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // Files are sorted by path and then reversed, giving descending name
                        // order.
                        ArrayUtils.sort((Comparable[]) files);
                        // newest snapshots first
                        for (int i = 0, j = files.length - 1; i < files.length / 2; i++, j--) {
                            File swap = files[i];
                            files[i] = files[j];
                            files[j] = swap;
                        }
                        ListBuilder builder = ListBuilders.newBuilder();
                        for (File snapshotFile : files) {
                            String name = snapshotFile.getName();
                            // Only names matching SNAPSHOT_FILE_PATTERN are used; group 1 is
                            // parsed as a long timestamp, and a non-numeric group throws into the
                            // catch below.
                            PatternMatch match = CommonInfoProvider.SNAPSHOT_FILE_PATTERN.find(name);
                            if (match == null) {
                                continue;
                            }
                            String timestampText = (String) ((GroupValues) match.groupValues()).get(1);
                            long timestamp = Long.parseLong(timestampText);
                            builder.add(new Snapshot(timestamp, FileUtils.readText(snapshotFile, CharsetHolder.DEFAULT)));
                        }
                        snapshots = ListBuilders.build(builder);
                    } catch (Throwable e) {
                        FileUtils.deleteRecursively(file);
                    }
                }
                if (!snapshots.isEmpty()) {
                    // Snapshots go after the main thread's block, at the blank line before the
                    // next quoted thread header; when no main header follows DALVIK THREADS, they
                    // go right after that header line.
                    int headerStart = StringsUtils.indexOf(trace, "\nDALVIK THREADS", 0, false, 6);
                    int insertPos = -1;
                    if (headerStart >= 0) {
                        int mainHeaderStart = StringsUtils.indexOf(trace, "\n\"main\"", headerStart, false, 4);
                        if (mainHeaderStart < 0) {
                            int mainHeaderNewline = StringsUtils.indexOf(trace, "\n", headerStart + 1, false, 4);
                            if (mainHeaderNewline >= 0) {
                                insertPos = mainHeaderNewline + 1;
                            }
                        } else {
                            int mainStackStart = StringsUtils.indexOf(trace, "\n\n\"", mainHeaderStart + 1, false, 4);
                            // If no blank line follows the main header, indexOf returns -1 and
                            // insertPos stays -1, so the trace is left as it is.
                            if (mainStackStart >= 0) {
                                insertPos = mainStackStart + 2;
                            }
                        }
                    }
                    if (insertPos >= 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(trace, 0, insertPos);
                        for (Snapshot snapshot : (List<Snapshot>) snapshots) {
                            sb.append("\"SNAPSHOT main\" tid=1 (");
                            // The offset is ANR time minus snapshot time: an ANR at 10000 and a
                            // snapshot at 9200 give 800ms before.
                            sb.append(anrTimeStamp - snapshot.timestamp);
                            sb.append("ms before)\n");
                            sb.append(snapshot.stackTrace);
                            sb.append('\n');
                        }
                        // An extra newline separates the inserted snapshots from the rest of the
                        // trace.
                        trace = sb.append('\n').append(trace, insertPos, trace.length()).toString();
                    }
                }
                byte[] traceBytes = trace.getBytes(CharsetHolder.DEFAULT);
                state.refresh(2);
                List list = state.previousTags;
                // Missing previous tags are reported and end the whole method, so later records in
                // the list are not sent either.
                if (list == null) {
                    IllegalStateHandler.report("Cannot get prev tags after clear");
                    return;
                }
                // The report metadata combines the session, the previous tags and the ANR time;
                // the trace bytes and a fresh callback are queued with the repository.
                JSONObject customData = ReportJson.build(session, list, new Date(exitInfo.getTimestamp()), null, 0L, 0L, 244);
                UploadCallback callback = reporter.createCallback();
                repository.enqueue(10, traceBytes, customData, DefaultValues.EMPTY, callback);
            } else {
                exitInfo.getDescription();
            }
        }
    }
}
