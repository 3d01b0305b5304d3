package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.mediation.google.amt;

import java.util.HashMap;

import unnamed.AdViewClass;
import unnamed.AdWrapperClass;
import unnamed.BannerAdClass;
import unnamed.DeviceClass;
import unnamed.EventClass;
import unnamed.FieldDescriptor;
import unnamed.Icons;
import unnamed.InterstitialClass;
import unnamed.NativeAdClass;
import unnamed.NetworkClass;
import unnamed.ParserClass;
import unnamed.ProviderClass;
import unnamed.ReceiverClass;
import unnamed.RewardedAdClass;
import unnamed.RewardedClass;
import unnamed.SessionClass;
import unnamed.SettingsClass;
import unnamed.StorageClass;
import unnamed.TrackerClass;

public final class BridgeRegistry extends AdapterFactory {

    public static final String keyHandlerB = StringFog.decrypt("", "");
    public static final String keyHandlerA = StringFog.decrypt("", "");
    public static final String keyHandlerC = StringFog.decrypt("", "");
    public static final String keyHandlerD = StringFog.decrypt("", "");
    public static final String keyHandlerE = StringFog.decrypt("", "");
    public static final String keyHandlerF = StringFog.decrypt("", "");
    public static final String keyHandlerG = StringFog.decrypt("", "");
    public static final String keyHandlerH = StringFog.decrypt("", "");
    public static final String keyHandlerI = StringFog.decrypt("", "");
    public static final String keyHandlerJ = StringFog.decrypt("", "");
    public static final String keyHandlerK = StringFog.decrypt("", "");
    public static final String keyHandlerL = StringFog.decrypt("", "");
    public static final String keyHandlerM = StringFog.decrypt("", "");
    public static final String keyHandlerN = StringFog.decrypt("", "");

    public static final String keyClassC = StringFog.decrypt("", "");
    public static final String keyClassD = StringFog.decrypt("", "");
    public static final String keyClassE = StringFog.decrypt("", "");
    public static final String keyClassF = StringFog.decrypt("", "");
    public static final String keyClassG = StringFog.decrypt("", "");
    public static final String keyClassH = StringFog.decrypt("", "");
    public static final String keyClassI = StringFog.decrypt("", "");
    public static final String keyClassJ = StringFog.decrypt("", "");
    public static final String keyClassK = StringFog.decrypt("", "");
    public static final String keyClassL = StringFog.decrypt("", "");
    public static final String keyClassM = StringFog.decrypt("", "");
    public static final String keyClassN = StringFog.decrypt("", "");

    static {
        // The decrypted value is not used
        StringFog.decrypt("", "");
    }

    public static final String keyClassO = StringFog.decrypt("", "");
    public static final String keyClassP = StringFog.decrypt("", "");
    public static final String keyClassQ = StringFog.decrypt("", "");
    public static final String keyClassR = StringFog.decrypt("", "");
    public static final String keyClassS = StringFog.decrypt("", "");
    public static final String keyClassT = StringFog.decrypt("", "");
    public static final String keyClassU = StringFog.decrypt("", "");
    public static final String keyClassV = StringFog.decrypt("", "");
    public static final String keyClassW = StringFog.decrypt("", "");

    public BridgeRegistry(String name) {
        super(name);
    }

    @Override
    public final String computeName_() {
        return "1.3.0";
    }

    // Resolves a class from its key, or null for an unknown key
    @Override
    public final Class loadClass_(String name) {
        switch (name.hashCode()) {
            case -2082809970:
                if (name.equals(keyClassU)) {
                    return InterstitialClass.class;
                }
                break;
            case -1959585521:
                if (name.equals(keyClassD)) {
                    return AdActivity.class;
                }
                break;
            case -1836618638:
                if (name.equals(keyHandlerM)) {
                    return AdActivity.class;
                }
                break;
            case -1791176561:
                if (name.equals(keyClassI)) {
                    return NetworkClass.class;
                }
                break;
            case -1666698098:
                if (name.equals(keyClassE)) {
                    return Icons.class;
                }
                break;
            case -1620193212:
                if (name.equals(keyClassH)) {
                    return SettingsClass.class;
                }
                break;
            case -1394472790:
                if (name.equals(keyClassN)) {
                    return ParserClass.class;
                }
                break;
            case -909742738:
                if (name.equals(keyHandlerN)) {
                    return AdViewClass.class;
                }
                break;
            case -796191954:
                if (name.equals(keyClassL)) {
                    return SessionClass.class;
                }
                break;
            case -609786639:
                if (name.equals(keyClassT)) {
                    return RewardedAdClass.class;
                }
                break;
            case -572702516:
                if (name.equals(keyClassM)) {
                    return EventClass.class;
                }
                break;
            case -561136464:
                if (name.equals(keyClassJ)) {
                    return DeviceClass.class;
                }
                break;
            case -543102915:
                if (name.equals(keyClassV)) {
                    return BannerAdClass.class;
                }
                break;
            case -289968976:
                if (name.equals(keyClassR)) {
                    return ProviderClass.class;
                }
                break;
            case -284636416:
                if (name.equals(keyClassK)) {
                    return StorageClass.class;
                }
                break;
            case -139181519:
                if (name.equals(keyClassC)) {
                    return amt.class;
                }
                break;
            case 143003586:
                if (name.equals(keyClassW)) {
                    return NativeAdClass.class;
                }
                break;
            case 320151695:
                if (name.equals(keyClassQ)) {
                    return RewardedClass.class;
                }
                break;
            case 474883106:
                if (name.equals(keyClassP)) {
                    return FieldDescriptor.class;
                }
                break;
            case 761303268:
                if (name.equals(keyClassS)) {
                    return ReceiverClass.class;
                }
                break;
            case 1334167239:
                if (name.equals(keyClassO)) {
                    return AdWrapperClass.class;
                }
                break;
            case 1955824356:
                if (name.equals(keyClassF)) {
                    return TrackerClass.class;
                }
                break;
            case 1955913096:
                if (name.equals(keyClassG)) {
                    return SettingsClass.class;
                }
                break;
        }
        return null;
    }

    @Override
    public final HashMap createMethodMap_() {
        HashMap map = new HashMap<>();
        map.put(keyHandlerB, new BannerFunction(this));
        map.put(keyHandlerA, new ProviderFunction(this));
        map.put(keyHandlerC, new BundleFunction(this));
        map.put(keyHandlerD, new CacheValueFunction(this));
        map.put(keyHandlerE, new CastCheckFunction(this));
        map.put(keyHandlerF, new SdkHandlerF(this));
        map.put(keyHandlerG, new OfferResponseInfoHandler(this));
        map.put(keyHandlerH, new AdResponseInfoHandler(this));
        map.put(keyHandlerI, new ArgumentCastHandler(this));
        map.put(keyHandlerJ, new ReadDFunction(this));
        map.put(keyHandlerK, new ReadCFunction(this));
        map.put(keyHandlerL, new HandlerFunction(this));
        return map;
    }

}
