/*
 * One lambda body shared by many call sites: caseId picks a branch, and payload, cast to the type
 * that branch expects, is its only input. Branches build objects, format log text, run side
 * effects that return the shared unit value, or load stored key-value data from a file. A payload
 * of the wrong type for its caseId throws ClassCastException, and any caseId not listed goes to
 * the default branch.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ConsoleMessage;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.R$dimen;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdResponseCacheParamsCollector;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCaseSupplier extends LambdaBase implements BrushSpec {

  /**
   * Fixed at construction; selects the branch that invoke runs.
   */
  public final int caseId;
  public final Object payload;

  public MultiCaseSupplier(Object payload, int caseId) {
    super(0);
    this.caseId = caseId;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    UnitValue unit = UnitValue.INSTANCE;
    Object payload = this.payload;
    switch(caseId) {
      case 0:
        return new TaskDispatcher(((AdResponseCacheParamsCollector) payload).ioDispatcher);
      case 1:
        TankSelectionState durationUseCase = (TankSelectionState) payload;
        // True only when the transition's current state and the held state value are both
        // PostExit.
        return Boolean.valueOf(durationUseCase.transition.currentState() == VisibilityPhase.PostExit && ((StateValue) durationUseCase.stateHolder).getValue() == VisibilityPhase.PostExit);
      // Sets a fixed IFA string on the builder passed in and returns unit, so the only effect is
      // on that builder.
      case 2:
        ((Context.Device.Builder) payload).setIfa("00000000-0000-0000-0000-000000000000");
        return unit;
      case 3:
        return Integer.valueOf(((DialogContentLayout) payload).getResources().getDimensionPixelSize(R$dimen.md_dialog_frame_margin_horizontal));
      case 4:
        return new SourceWrapper(((SourceHandle) payload), 1);
      case 5:
        Fragment fragment = (Fragment)payload;
        ViewModelFactory viewModelProvider = fragment.getDefaultViewModelProviderFactory();
        // getClass is a null check: a null factory throws NullPointerException instead of being
        // returned.
        viewModelProvider.getClass();
        return viewModelProvider;
      case 6:
        // Cases 6, 10, 21 and 24 concatenate the payload itself, so a null payload prints as
        // "null".
        return "createInvoiceForProduct createPurchaseModel.update: " + ((PurchaseModelUpdate) payload);
      case 7:
        return ((NamedToken) payload).name;
      case 8:
        StringBuilder sb = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
        EvictionPolicy policy = ((EvictionPolicy) payload);
        // StringBuilder appends null as text, so a null policy gives "...(free space null%)".
        return sb.append(policy != null ? policy.freeSpacePercent : null).append("%)").toString();
      case 9:
        return "Return from cache: " + (String) ((NamedIcon) payload).label;
      case 10:
        return "Unhold holder's media files, holder: " + payload;
      case 11:
        // Each call builds a fresh scope from a new supervisor job combined with the manager's
        // dispatcher.
        return FlowUtils.createScope(CollectorScopeFactory.combine(JobFactory.newSupervisorJob(), ((MediaFileMetadataManager) payload).dispatchers.dispatcher()));
      case 12:
        String message = ((ConsoleMessage) payload).message();
        message.getClass();
        return NumberParser.replaceAll(message, "AppodealAlert:", "");
      case 13:
        int config = ((Configuration) payload).orientation;
        Handler handler = MainThread.handler;
        // Orientation 0 maps to UNDEFINED, 1 to PORTRAIT, 2 to LANDSCAPE and anything else to
        // UNKNOWN; for example 2 gives "onConfigurationChanged: LANDSCAPE".
        return "onConfigurationChanged: ".concat(config != 0 ? config != 1 ? config != 2 ? "UNKNOWN" : "LANDSCAPE" : "PORTRAIT" : "UNDEFINED");
      case 14:
        ((DismissibleDialog) payload).dismiss();
        return unit;
      case 15:
        // Resolves the lazy value and copies its packed field into a new PackedValue.
        return new PackedValue(((PackedValue) ((LazyValue) payload).getValue()).packed);
      case 16:
        ContextHolder sdkContext = (ContextHolder) payload;
        String processUtil = ProcessUtils.currentProcessName(sdkContext.context);

        // The main process uses "tracer"; a process named "pkg:remote" becomes
        // "tracer-pkg-remote", since ':' turns into '-' and Uri.encode leaves letters, digits, '.'
        // and '-' as they are.
        String contextJo = processUtil.equals(sdkContext.context.getPackageName()) ? "tracer" : "tracer-" + Uri.encode(processUtil.replace(':', '-'));

        File file = new File(sdkContext.context.getCacheDir(), contextJo);
        FileUtils.ensureDirectory(file);
        // The result is session.data inside the per-process cache subdirectory built above.
        return PathUtils.resolve(file, "session.data");
      case 17:
        // Loads a stored map. The file layout is a version int, an entry count, then for each
        // entry a UTF key, an int type tag and a value encoded by that tag.
        DataHolder dataHolder = (DataHolder) payload;
        Map map = DefaultMaps.EMPTY;
        try {
          File dataFile = (File) ((BrushSpec)dataHolder.primary).invoke();
          // A missing file leaves the empty default map.
          if (dataFile.exists()) {
            DataInputStream inputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(dataFile)));
            Map data;
            try {
              // Any version of 1 or below, negatives included, is parsed with the layout below.
              int formatVersion = inputStream.readInt();
              if (formatVersion > 1) {
                // Data written in a newer format is not read; the defaults are kept.
                data = map;
              } else {
                int count = inputStream.readInt();
                data = new LinkedHashMap();
                // A count of zero or less gives an empty map; the guard is needed because a
                // do-while body runs before its first test.
                if (count > 0) {
                  int i = 0;
                  do {
                    i++;
                    String key = inputStream.readUTF();
                    int type = inputStream.readInt();
                    Object value;
                    // Tags 1 to 6 read a UTF string, boolean, int, long, float or double; for
                    // example key "n", tag 3, then bytes 0,0,0,5 stores n = 5.
                    switch (type) {
                      case 1:
                        value = inputStream.readUTF();
                        break;
                      case 2:
                        value = Boolean.valueOf(inputStream.readBoolean());
                        break;
                      case 3:
                        value = Integer.valueOf(inputStream.readInt());
                        break;
                      case 4:
                        value = Long.valueOf(inputStream.readLong());
                        break;
                      case 5:
                        value = Float.valueOf(inputStream.readFloat());
                        break;
                      case 6:
                        value = Double.valueOf(inputStream.readDouble());
                        break;
                      case 7:
                        // Entries of this type are read past and stored as a marker.
                        int entryVersion = inputStream.readInt();
                        int size = inputStream.readInt();
                        // Each item holds UTF, long, UTF, UTF and long fields, plus an int when
                        // the entry version is 1; all are read only to move past the entry.
                        for (int position = 0; position < size; position++) {
                          inputStream.readUTF();
                          inputStream.readLong();
                          inputStream.readUTF();
                          inputStream.readUTF();
                          inputStream.readLong();
                          if (entryVersion == 1) {
                            inputStream.readInt();
                          }
                        }
                        value = unit;
                        break;
                      default:
                        // An unknown tag aborts the whole read, and the outer catch keeps the
                        // empty defaults, dropping entries already read.
                        throw new IllegalArgumentException("Read unknown type " + type + " with key " + key);
                    }
                    value.getClass();
                    key.getClass();
                    // A repeated key replaces the earlier value, and LinkedHashMap keeps that key
                    // at its first position.
                    data.put(key, value);
                  } while (i != count);
                }
              }
            } catch (Throwable e) {
              try {
                throw e;
              } catch (Throwable e2) {
                // On failure the stream is closed with the original error before rethrowing to the
                // outer catch.
                Closeables.closeFinally(inputStream, e);
                throw e2;
              }
            }
            inputStream.close();
            map = data;
          }
        } catch (Exception e) {
          // Unreadable stored data falls back to the defaults.
        }
        // The map is returned inside a new AtomicReference, which callers can replace as a whole.
        return new AtomicReference(map);
      case 18:
        return FlowUtils.createScope(CollectorScopeFactory.combine(JobFactory.newSupervisorJob(), ((DispatcherProvider) payload).dispatcher()));
      case 19:
        FieldDescriptor fieldDescriptor = (FieldDescriptor) payload;
        String label = (String) fieldDescriptor.name;
        // A descriptor whose hash code is 255 gives "label @ff".
        String hash = Integer.toHexString(fieldDescriptor.hashCode());
        hash.getClass();
        return label + " @" + hash;
      case 20:
        return "Check failed: view is completely clipped - " + ((ValueHolder) payload).value;
      case 21:
        return "notifyPaymentComplete() " + ((PaymentCompletion) payload);
      case 22:
        // Cancels the running load job first, then resets the loading state.
        LoadingViewModel paylibLoadingViewModel = (LoadingViewModel) ((PaylibLoadingFragment) payload).viewModel.getValue();
        paylibLoadingViewModel.loadingJob.cancel(null);
        paylibLoadingViewModel.loadingState.reset();
        return unit;
      case 23:
        // Delegates to another supplier; its result must be a String or null.
        return (String) ((BrushSpec) payload).invoke();
      case 24:
        return "selectPaymentMethod(" + ((PaymentMethod) payload) + ")";
      case 25:
        PackageInfoProvider androidPackageInfoProviderImpl = (PackageInfoProvider) payload;
        android.content.Context context = (android.content.Context) androidPackageInfoProviderImpl.context;
        Object jojo;
        try {
          PackageManager packageManager = context.getPackageManager();
          packageManager.getClass();
          String packageName = context.getPackageName();
          packageName.getClass();
          // Any failure is stored as ErrorResult and becomes null below, so callers get the
          // version name or null.
          jojo = PackageInfoProvider.getPackageInfo(packageManager, packageName).versionName;
        } catch (Throwable error) {
          jojo = new ErrorResult(error);
        }
        return (String) (!(jojo instanceof ErrorResult) ? jojo : null);
      case 26:
        RequestInfo sentAction = (RequestInfo) payload;
        // Built as "--> [" + request id + "] " + described method + " " + URL.
        return "--> [" + RequestFormatter.requestId(sentAction) + "] " + HashUtil.describe(sentAction.method) + " " + sentAction.url;
      case 27:
        // A null payload maps to the CLOSED_BY_USER constant; any other payload is returned as it
        // is.
        return ((com.obvator.paylib.paylibnative.ui.common.d) payload) != null ? (com.obvator.paylib.paylibnative.ui.common.d) payload : com.obvator.paylib.paylibnative.ui.common.d.CLOSED_BY_USER;
      case 28:
        // Resolves the view model and passes it the screen's parameters.
        ResultScreen input = (ResultScreen) payload;
        ((ResultViewModel) input.viewModel.getValue()).handle(input.parameters);
        return unit;
      default:
        // Every caseId not listed, negatives included, lands here and expects a ScreenHost
        // payload.
        StateMarker.mark(((ScreenHost) payload).state().value);
        return unit;
    }
  }
}
