package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SensorCollector implements NetworkInfoSource {

    public final Context context;

    public SensorCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    }

    @Override
    public final SessionInfo collect() {
        ArrayList<Integer> vc = new ArrayList<>();
        SensorManager sm = (SensorManager) context.getSystemService(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""));
        if (sm == null) {
            vc.add(60);
            return new SessionInfo(false, vc, null, com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""));
        }
        Sensor accel = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor pressure = sm.getDefaultSensor(Sensor.TYPE_PRESSURE);
        Sensor mag = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (gyro == null) vc.add(61);
        if (pressure == null) vc.add(62);
        CopyOnWriteArrayList<float[]> accelSamples = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<float[]> magSamples = new CopyOnWriteArrayList<>();
        float[] maxPressure = new float[]{Float.NaN};
        float[] lastPressure = new float[]{Float.NaN};
        CountDownLatch latch = new CountDownLatch(1);
        HandlerThread ht = new HandlerThread(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""));
        ht.start();
        Handler h = new Handler(ht.getLooper());
        SensorEventCollector collector = new SensorEventCollector(accelSamples, magSamples, maxPressure, lastPressure);
        try {
            if (accel != null) sm.registerListener(collector, accel, SensorManager.SENSOR_DELAY_FASTEST, h);
            if (gyro != null) sm.registerListener(collector, gyro, SensorManager.SENSOR_DELAY_FASTEST, h);
            if (pressure != null) sm.registerListener(collector, pressure, SensorManager.SENSOR_DELAY_FASTEST, h);
            if (mag != null) sm.registerListener(collector, mag, SensorManager.SENSOR_DELAY_FASTEST, h);
            h.postDelayed(new LatchCountdown(latch), 500);
            latch.await(600, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            sm.unregisterListener(collector);
            ht.quitSafely();
        }
        double accelStd = computeVariance(accelSamples);
        float stillRatio;
        if (accelSamples.isEmpty()) {
            stillRatio = 0;
        } else {
            int still = 0;
            for (float[] v : accelSamples) {
                if (Math.abs(v[0]) + Math.abs(v[1]) + Math.abs(v[2]) < 0.05f) still++;
            }
            stillRatio = (float) still / accelSamples.size();
        }
        if (accelSamples.isEmpty() && accel != null) vc.add(60);
        if (stillRatio > 0.9f) vc.add(63);
        double magVar = computeVariance(magSamples);
        Float brightness = null;
        try {
            int brightnessInt = Settings.System.getInt(context.getContentResolver(), com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), -1);
            if (brightnessInt >= 0) {
                brightness = brightnessInt / 255f;
            }
        } catch (Exception e) {
            brightness = null;
        }
        if (brightness != null && brightness == 0) vc.add(64);
        boolean pressureAvailable = pressure != null;
        Float pressureValue = Float.isNaN(lastPressure[0]) ? null : lastPressure[0];
        String level = null;
        try {
            JSONObject json = new JSONObject();
            json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), accelStd);
            json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), magVar);
            json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), stillRatio);
            if (brightness != null) json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), brightness.floatValue());
            json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), pressureAvailable);
            if (pressureValue != null) json.put(com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", ""), pressureValue.floatValue());
            level = json.toString();
        } catch (Exception e) {
            level = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
        }
        return new SessionInfo(vc.isEmpty(), vc, level, null);
    }

    public static double computeVariance(CopyOnWriteArrayList<float[]> samples) {
        if (samples.size() < 2) return 0;
        double totalVariance = 0;
        for (int axis = 0; axis <= 2; axis++) {
            double sum = 0;
            for (float[] s : samples) sum += s[axis];
            double mean = sum / samples.size();
            double variance = 0;
            for (float[] s : samples) {
                double d = s[axis] - mean;
                variance += d * d;
            }
            totalVariance += variance / samples.size();
        }
        return totalVariance / 3.0;
    }
}
