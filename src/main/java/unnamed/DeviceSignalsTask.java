/*
 * Fills protobuf builders with device signals when invoked, and the mode picks one of three
 * routines. Mode 0 copies raw readings from the context, a DeviceInfo and an io.bidmachine.o
 * source into a Device.Builder, and it skips each reading that is null or empty. Mode 1 passes
 * screen, model, hardware and user-agent values through a SignalMasker into a
 * MaskedSignals.Builder. Any other mode does the same for advertising values. The three Object
 * fields change roles per mode, so the objects passed to a constructor must match the casts of the
 * chosen mode, and every path returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.explorestack.protobuf.StringValue;

import io.bidmachine.AdvertisingDataManager$AdvertisingData;
import io.bidmachine.DeviceInfo;
import io.bidmachine.UserAgentManager;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class DeviceSignalsTask extends LambdaBase implements BrushSpec {
   public final Context context;
   public final int mode;
   /**
    * Mode 0 holds the io.bidmachine.o source, mode 1 holds the SignalMasker, and other modes hold
    * the MaskedSignals.Builder.
    */
   public final Object visitedElements;
   /**
    * Modes 0 and 1 hold the DeviceInfo; other modes hold the SignalMasker.
    */
   public final Object unvisitedElements;
   /**
    * Mode 0 holds a Device.Builder, mode 1 a MaskedSignals.Builder, and other modes an adcom
    * Device.Builder; invoke fills it in place.
    */
   public final com.explorestack.protobuf.f3 reader0;

   /**
    * Builds a mode 0 task, whose builder is filled in place when invoke runs.
    */
   public DeviceSignalsTask(Context context, Device.Builder builder, io.bidmachine.o anotherFetchTask, DeviceInfo targetNode) {
      super(0);
      this.mode = 0;
      this.context = context;
      this.reader0 = builder;
      this.visitedElements = anotherFetchTask;
      this.unvisitedElements = targetNode;
   }

   /**
    * Builds a task of any mode; objects that don't match that mode's casts in invoke raise a
    * ClassCastException.
    */
   public DeviceSignalsTask(com.explorestack.protobuf.f3 delegate, Object value1, Object value2, Context context, int mode) {
      super(0);
      this.mode = mode;
      this.reader0 = delegate;
      this.visitedElements = value1;
      this.unvisitedElements = value2;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      Object unvisitedElements = this.unvisitedElements;
      Object visitedElements = this.visitedElements;
      com.explorestack.protobuf.f3 reader = this.reader0;
      // Every mode other than 0 or 1 takes the default branch, so mode 2 and mode 7 both fill
      // advertising signals.
      switch(mode) {
         case 0: {
            DeviceInfo deviceInfo = (DeviceInfo)unvisitedElements;
            Device.Builder builder = (Device.Builder)reader;
            HashSet inputMethodLanguages = AndroidCompat.getInputMethodLanguages(context);
            if (!inputMethodLanguages.isEmpty()) {
               // A set is added only when it has entries, and addAll appends to any languages
               // already on the builder.
               builder.addAllInputlanguage((Iterable)inputMethodLanguages);
            }

            Double batteryLevel = AndroidCompat.getBatteryLevel(context);
            if (batteryLevel != null) {
               // Narrowed to float because the field is a float; for example 0.85 becomes 0.85f.
               builder.setBatterylevel((float)batteryLevel.doubleValue());
            }

            String deviceName = AndroidCompat.getDeviceName(context);
            if (deviceName != null) {
               // Blank names are dropped, so the device name is set only when it has visible
               // characters.
               if (!StringsUtils.isBlank((CharSequence)deviceName)) {
                  builder.setDevicename(deviceName);
               }

               new ArrayList<>();
            }

            Double screenBrightness = AndroidCompat.getScreenBrightness(context);
            if (screenBrightness != null) {
               builder.setScreenbright((float)screenBrightness.doubleValue());
            }

            // Three time values follow: wall-clock now, milliseconds since boot, and a value the o
            // source computes from the context.
            builder.setTime(System.currentTimeMillis());
            builder.setLastbootup(SystemClock.elapsedRealtime());
            builder.setLastbootupV2(((io.bidmachine.o)visitedElements).f(context));
            Collection headsetNames = AudioDevices.getConnectedHeadsetNames(context);
            if (headsetNames != null && !headsetNames.isEmpty()) {
               // Only the first connected headset name is kept; a null first element leaves the
               // field unset.
               String headsetName = (String)ListUtils.firstOrNull((Iterable)headsetNames);
               if (headsetName != null) {
                  builder.setHeadsetname(headsetName);
               }
            }

            // Each size is copied only when present and is truncated by longValue; for example
            // 1024.7 becomes 1024.
            Number size = deviceInfo.getAvailableDiskSpaceInMB();
            if (size != null) {
               builder.setDiskspace(size.longValue());
            }

            size = deviceInfo.getTotalDiskSpaceInMB();
            if (size != null) {
               builder.setTotaldisk(size.longValue());
            }

            size = deviceInfo.getRam().getTotalMemBytes();
            if (size != null) {
               builder.setTotalmem(size.longValue());
            }

            size = deviceInfo.getRam().getFreeMemBytes();
            if (size != null) {
               builder.setFreemem(size.longValue());
            }

            String value = deviceInfo.getCpu().getName();
            if (value != null) {
               // An empty string is turned into null, so an empty CPU name is never written; the
               // next three values and the carrier follow the same pattern.
               value = ((CharSequence)value).length() > 0 ? value : null;
               if (value != null) {
                  builder.setCpuname(value);
               }
            }

            value = deviceInfo.getCpu().getVendor();
            if (value != null) {
               value = ((CharSequence)value).length() > 0 ? value : null;
               if (value != null) {
                  builder.setCpuvendor(value);
               }
            }

            value = deviceInfo.getGpu().getName();
            if (value != null) {
               value = ((CharSequence)value).length() > 0 ? value : null;
               if (value != null) {
                  builder.setGpuname(value);
               }
            }

            value = deviceInfo.getGpu().getVendor();
            if (value != null) {
               value = ((CharSequence)value).length() > 0 ? value : null;
               if (value != null) {
                  builder.setGpuvendor(value);
               }
            }

            value = deviceInfo.getSimCarrier();
            if (value != null) {
               if (!(value.length() > 0)) {
                  value = null;
               }

               if (value != null) {
                  // The carrier is wrapped in a StringValue, so an unset carrier stays distinct
                  // from a set one.
                  builder.setSimCarrier(StringValue.of(value));
               }
            }

            Number volumeLevel = deviceInfo.getAudio().getVolumeLevel(context);
            if (volumeLevel != null) {
               float volume = volumeLevel.floatValue();
               builder.setAudioContext(com.explorestack.protobuf.adcom.Context.Device.AudioContext.newBuilder().setVolumelevel(volume).build());
               // This early return and the break below give the same Unit; the return only skips
               // the shared tail.
               return unit;
            }
            break;
         }
         case 1: {
            MaskedSignals.Builder builder = (MaskedSignals.Builder)reader;
            SignalMasker masker = (SignalMasker)visitedElements;
            DeviceInfo deviceInfo = (DeviceInfo)unvisitedElements;
            // Each value is wrapped by SignalValues, masked, and turned into a message before it
            // is set; density, dpi and model are always set.
            builder.setPxratio(MaskedValues.toMessage(masker.mask(SignalValues.ofFloat(deviceInfo.getScreenDensity()))));
            builder.setPpi(MaskedValues.toMessage(masker.mask(SignalValues.ofInt(deviceInfo.getScreenDpi()))));
            builder.setModel(MaskedValues.toMessage(masker.mask(SignalValues.ofString(deviceInfo.getModel()))));
            String hwv = deviceInfo.getHWV();
            if (hwv != null) {
               // The hardware version is set only when it is not null.
               builder.setHwv(MaskedValues.toMessage(masker.mask(SignalValues.ofString(hwv))));
            }

            String userAgent = UserAgentManager.getUserAgent(context);
            if (userAgent != null) {
               if (!StringsUtils.isBlank((CharSequence)userAgent)) {
                  // The user agent is masked and set only when it is non-null and not blank.
                  builder.setUa(MaskedValues.toMessage(masker.mask(SignalValues.ofString(userAgent))));
               }

               new ArrayList<>();
            }
            break;
         }
         default: {
            ((com.explorestack.protobuf.adcom.Context.Device.Builder)reader).setIfa("00000000-0000-0000-0000-000000000000");
            MaskedSignals.Builder builder = (MaskedSignals.Builder)visitedElements;
            SignalMasker masker = (SignalMasker)unvisitedElements;
            String advertisingId = AdvertisingIds.getAdvertisingId(context);
            // getClass throws NullPointerException on a null id, so a missing id ends the routine
            // before the masked builder changes.
            advertisingId.getClass();
            builder.setIfa(MaskedValues.toMessage(masker.mask(SignalValues.ofString(advertisingId))));
            AdvertisingDataManager$AdvertisingData advertisingData = AdvertisingIds.advertisingData;
            // Limit-ad-tracking is sent as 1 only when advertising data exists and tracking is
            // limited, so missing data counts as 0.
            builder.setLmt(MaskedValues.toMessage(masker.mask(SignalValues.ofInt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled() ? 1 : 0))));
         }
      }

      return unit;
   }
}
