/*
 * Adapts one object to many callback interfaces. Each instance stores a kind code and a target,
 * and each interface method casts the target to the type it expects, then forwards to it or acts
 * on it. construct, get and invoke choose their branch by kind, while the other methods rely on
 * the caller having built the instance with a matching target. The largest path, send, posts a
 * gzip-compressed JSON batch over HttpURLConnection and turns the outcome into an HttpResponse.
 * That response carries the status, a redirect URL and a wait time for the next request.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.mediacodec.C;
import com.maticoo.sdk.video.exo.mediacodec.D;
import com.my.target.ads.BaseInterstitialAd;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import io.bidmachine.protobuf.rendering.Rendering;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import maticoo.okhttp3.Call;
import maticoo.okhttp3.EventListener;

public final class TaskDelegate implements com.maticoo.sdk.video.exo.util.q, ActivityResultCallback, ValueFunction, FailureCallback, AppLovinSdk.SdkInitializationListener, WindowInsetsListener, com.my.target.p.b, ObjectConstructor, com.maticoo.sdk.video.exo.mediacodec.C, ListenerEvent, BundledListenerEvent, TrackInfoFactory, BundledTrackInfoFactory, EventListener.Factory, MessageSupplier  {
   /**
    * Selects the branch in construct, get and invoke: 13 means the no-arg constructor, 2 to 4 pick
    * an error message, and 16 to 21 and 28 pick a listener update.
    */
   public final int kind;
   /**
    * Its type depends on which interface method will be called, and a mismatch surfaces as a
    * ClassCastException.
    */
   public final Object target;

   /**
    * Wraps a future for the failure callback under kind 27; the CallbackExecutor read here is not
    * kept.
    */
   public TaskDelegate(Future future) {
      this.kind = 27;
      CallbackExecutor executor = CallbackExecutor.INSTANCE;
      this.target = (Future<?>)future;
   }

   @Override
   public void onFailure(Throwable throwable) {
      CallbackExecutor handler = CallbackExecutor.INSTANCE;
      ((Future)this.target).getClass();
      if (throwable instanceof AbortException) {
         ((Future)this.target).cancel(true);
      }

      handler.execute(new TaskRunnable(throwable, 16));
   }

   @Override
   public Object apply(Object argument) {
      return AppLovinNativeAdImpl.u((NativeAdListener)this.target, (com.applovin.impl.m5)argument);
   }

   @Override
   public BuiltList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] supports) {
      TrackSelectionParameters parameters = (TrackSelectionParameters)this.target;
      ListBuilder builder = ListBuilders.builder();

      for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
         builder.add(new TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex]));
      }

      return builder.build();
   }

   /**
    * Posts the request payload as gzip JSON and sorts the result by status: 200 parses a wait
    * time, 301, 302 and 307 return the Location URL, and other codes return just the code.
    * Connection failures while writing become 500 and other write failures become 400.
    */
   public HttpResponse send(EventRequestBuilder request) throws IOException {
      TransportBackend config = (TransportBackend) this.target;
      URL url = (URL) request.url;
      String TAG = Logging.getTag("CctTransportBackend");
      // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
      if (Log.isLoggable(TAG, 4)) {
         Log.i(TAG, String.format("Making request to: %s", url));
      }

      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // The connect timeout is fixed at 30 seconds, while the read timeout comes from the backend
      // config.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(config.readTimeout);
      connection.setDoOutput(true);
      // Redirects are not followed here; a 3xx reply is handed back to the caller with its
      // Location.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty(
              "User-Agent", String.format("datatransport/%s android/", "3.1.9"));
      // These headers declare gzip JSON, which matches the GZIPOutputStream wrapping used for the
      // body.
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");

      String apiKey = (String) request.apiKey;
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Resources close in reverse order, so the gzip stream writes its trailer before the
      // connection stream closes and before the response is read.
      try (OutputStream stream = connection.getOutputStream();
           OutputStream gzipStream = new GZIPOutputStream(stream)) {
         JsonEncoder jsonWriteContext = config.dataEncoder;
         LogBatch rootWriteContext = (LogBatch) request.payload;
         BufferedWriter bufferedWriter =
                 new BufferedWriter(
                         new OutputStreamWriter(gzipStream));
         // Builds an encoder context from the registry's adapters, serializers, default serializer
         // and null setting, and it writes JSON into the buffered gzip writer.
         JsonEncoderContext adapter = new JsonEncoderContext(bufferedWriter, ((TypeAdapterRegistry) jsonWriteContext.registry).adapters, ((TypeAdapterRegistry) jsonWriteContext.registry).serializers, ((TypeAdapterRegistry) jsonWriteContext.registry).defaultSerializer, ((TypeAdapterRegistry) jsonWriteContext.registry).nullsAllowed
         );
         adapter.add(rootWriteContext);
         adapter.finish();
         // The BufferedWriter is not among the closed resources, so without this flush its
         // buffered characters would never reach the gzip stream and the body would be cut short.
         adapter.writer.flush();
      } catch (ConnectException | UnknownHostException e) {
         // This catch must stay before the IOException one, because both exceptions are
         // IOException subclasses.
         Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new HttpResponse(500, null, 0L);
      } catch (EncodingException | IOException e2) {
         // Any other I/O or encoding failure while writing the body is reported as status 400.
         Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
         return new HttpResponse(400, null, 0L);
      }

      // The status is read outside the try, so an IOException here goes to the caller instead of
      // being mapped to a code.
      int responseCode = connection.getResponseCode();
      Integer statusCode = responseCode;
      String TAG2 = Logging.getTag("CctTransportBackend");
      if (Log.isLoggable(TAG2, 4)) {
         Log.i(TAG2, String.format("Status Code: %d", statusCode));
      }

      String contentType = connection.getHeaderField("Content-Type");
      Logging.debug(contentType, "CctTransportBackend", "Content-Type: %s");

      String contentEncoding = connection.getHeaderField("Content-Encoding");
      Logging.debug(contentEncoding, "CctTransportBackend", "Content-Encoding: %s");

      // These three redirect codes carry the Location header as a URL and a wait of zero.
      if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
         String location = connection.getHeaderField("Location");
         return new HttpResponse(responseCode, new URL(location), 0L);
      }

      // Any other code that is not 200, including other 3xx values, comes back with no URL and a
      // wait of zero.
      if (responseCode != 200) {
         return new HttpResponse(responseCode, null, 0L);
      }

      try (InputStream inputStream = connection.getInputStream();
           InputStream wrappedInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
         BufferedReader reader = new BufferedReader(new InputStreamReader(wrappedInputStream));
         // Only nextRequestWaitMillis is kept from the parsed response.
         long nextRequestWaitMillis = LogResponse.parse(reader).nextRequestWaitMillis;
         return new HttpResponse(responseCode, null, nextRequestWaitMillis);
      }
   }

   @Override
   public EventListener create(Call call) {
      return EventListener.a((EventListener) this.target, call);
   }

   @Override
   public BuiltList createTrackInfos(int rendererIndex, BundledTrackGroup trackGroup, int[] supports) {
      BundledTrackSelectionParameters parameters = (BundledTrackSelectionParameters)this.target;
      ListBuilder builder = ListBuilders.builder();

      for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
         builder.add(new BundledTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex]));
      }

      return builder.build();
   }

   @Override
   public Object construct() {
      // Kind 13 calls a stored no-arg constructor; any other kind treats the target as a Class and
      // allocates it.
      switch (kind) {
         case 13: {
            Constructor<?> constructor = (Constructor<?>)target;
            Object instance = null;

            try {
               // Passing null as the varargs array supplies no arguments, which suits a no-arg
               // constructor.
               instance = constructor.newInstance(null);
            } catch (InstantiationException e) {
               ErrorHelper.throwRuntime("Failed to invoke constructor '", ReflectionHelpers.constructorToString(constructor), "' with no args", e);
            } catch (InvocationTargetException e) {
               // For InvocationTargetException, the exception thrown by the constructor itself
               // becomes the cause.
               Failures.throwRuntime(
                       "Failed to invoke constructor '" + ReflectionHelpers.constructorToString(constructor) + "' with no args", e.getCause());
            } catch (IllegalAccessException e) {
               Logging helper = ReflectionHelpers.helper;
               Failures.throwRuntime(
                       "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                       e);
            }

            return instance;
         }
         default: {
            Class type = (Class)this.target;

            try {
               return InstanceAllocator.ALLOCATOR.allocateInstance(type);
            } catch (Exception e) {
               // Any failure from the allocator is wrapped in a RuntimeException that names the
               // type.
               throw new RuntimeException(
                       "Unable to create instance of "
                               + type
                               + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                       e);
            }
         }
      }

   }

   @Override
   public Object get() {
      // Builds a message naming the enum constant: kinds 2, 3 and 4 read TaskName,
      // ViewComponentType and EventName, and any other kind reads ScaleType.
      switch (kind) {
         case 2:
            return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) target).name();
         case 3:
            return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) target).name();
         case 4:
            return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) target).name();
         default:
            return  "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) target).name();
      }
   }

   @Override
   public void invoke(Object arg) {
      // Applies the stored value to the listener passed in. Kinds 16 to 18 and 28 use the plain
      // listener types, while 19 to 21 and the default use the bundled ones.
      switch (kind) {
         case 16: {
            PlaybackError error = (PlaybackError) target;
            ((MetricsListener) (AnalyticsListener) arg).pendingError = error;
            break;
         }
         case 17: {
            MetricsListener listener = (MetricsListener)arg;
            DecoderCounters counters = (DecoderCounters) target;
            // Counts accumulate across calls, so 3 dropped buffers and then 2 give droppedFrames
            // 5.
            listener.droppedFrames += counters.droppedBufferCount;
            listener.playedFrames += counters.renderedOutputBufferCount;
            break;
         }
         case 18: {
            MetricsListener listener = (MetricsListener)arg;
            MediaLoadData loadData = (MediaLoadData) target;
            listener.getClass();
            // Records the load's data type as the listener's I/O error type.
            listener.ioErrorType = loadData.dataType;
            break;
         }
         case 19: {
            BundledPlaybackError error = (BundledPlaybackError) target;
            ((BundledMetricsListener) (BundledAnalyticsListener) arg).pendingError = error;
            break;
         }
         case 20: {
            BundledMetricsListener listener = (BundledMetricsListener)arg;
            MediaLoadData loadData = (MediaLoadData) target;
            listener.getClass();
            listener.ioErrorType = loadData.dataType;
            break;
         }
         case 21: {
            BundledMetricsListener listener = (BundledMetricsListener)arg;
            DecoderCounters counters = (DecoderCounters) target;
            listener.droppedFrames += counters.droppedBufferCount;
            listener.playedFrames += counters.renderedOutputBufferCount;
            break;
         }
         case 28:
            MediaMetadata mediaMetadata = (MediaMetadata) target;
            PlayerListener playerListener = (PlayerListener) arg;
            playerListener.onMediaMetadataChanged(mediaMetadata);
            break;
         default:
            // Every kind not listed above lands here, so the target must be bundled metadata.
            BundledMediaMetadata bundledMediaMetadata = (BundledMediaMetadata) target;
            BundledPlayerListener bundledPlayerListener = (BundledPlayerListener) arg;
            bundledPlayerListener.onMediaMetadataChanged(bundledMediaMetadata);
            break;
      }
   }

   @Override
   public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
      return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityRequest pendingPurchaseRequest = (ActivityRequest) this.target;
      ActivityResult activityResult = (ActivityResult) result;
      activityResult.getClass();
      int resultCode = activityResult.getResultCode();
      if (resultCode == -1) {
         Intent data = activityResult.getData();
         if (data != null) {
            ResultHandler onSuccess = (ResultHandler) pendingPurchaseRequest.onResult;
            if (onSuccess != null) {
               // The handler is optional, and the method returns whether or not it exists.
               onSuccess.invoke(data);
            }
            return;
         }
      }

      if (resultCode == 0) {
         CancelHandler onCancelled = (CancelHandler) pendingPurchaseRequest.onCancel;
         if (onCancelled != null) {
            // A missing cancel handler means the cancellation is silently ignored.
            onCancelled.invoke();
         }
      }

   }

   @Override
   public void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration) {

      AppLovinAdapter appLovinAdapter = (AppLovinAdapter) this.target;
      // Passes the SDK configuration on to the adapter's static handler.
      AppLovinAdapter.b(appLovinAdapter, sdkConfiguration);
   }

   @Override
   public void a(com.my.target.y ad, com.my.target.s state) {
      BaseInterstitialAd baseInterstitialAd = (BaseInterstitialAd) this.target;
      // Forwards the ad, cast to z9, and its state to the interstitial ad.
      baseInterstitialAd.a((com.my.target.z9) ad, state);
   }

   @Override
   public void a_9(Object arg) {
      com.maticoo.sdk.video.exo.j0 source = (com.maticoo.sdk.video.exo.j0) this.target;
      A0 result = (A0) arg;
      A.a(source, result);
   }

   @Override
   public int a(Object arg) {
      M m = (M) this.target;
      // Returns whatever D.a computes for the stored M and the given argument.
      return D.a(m, (com.maticoo.sdk.video.exo.mediacodec.q) arg);
   }

   public TaskDelegate(Object source, Object info, Object target, IOException error, boolean cancelled, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The kind must match the interface method that will be called and the type its target is cast
    * to.
    */
   public TaskDelegate(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public TaskDelegate(int kind, Object owner, Object target) {
      this.kind = kind;
      this.target = target;
   }

}
