package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.iab.mraid.MraidActivity;
import com.explorestack.iab.mraid.MraidAdView;
import com.explorestack.iab.mraid.MraidDialogActivity;
import com.explorestack.iab.mraid.MraidInterstitial;
import com.explorestack.iab.mraid.MraidInterstitialListener;
import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.MraidViewListener;
import com.explorestack.iab.vast.VastViewListener;
import com.explorestack.iab.vast.activity.VastActivity;
import com.explorestack.iab.vast.activity.VastView;
import com.explorestack.protobuf.adcom.Ad;
import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.AdContentType;
import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;
import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdView;
import io.bidmachine.AdsType;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.CreativeFormat;
import io.bidmachine.FullScreenAd;
import io.bidmachine.ImageData;
import io.bidmachine.MediaAssetType;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.richmedia.RichMediaListener;
import io.bidmachine.richmedia.RichMediaView;

import java.util.HashMap;

import unnamed.BannerProvider;
import unnamed.NativeProvider;
import unnamed.RewardedProvider;
import unnamed.RewardedListenerProvider;
import unnamed.InterstitialProvider;
import unnamed.BannerViewProvider;
import unnamed.SessionProvider;
import unnamed.InterstitialListenerProvider;
import unnamed.UnifiedAdListener;
import unnamed.NetworkProvider;

public final class BidMachineAdapter extends AdapterFactory {
    public static final String handlerKeyOne = StringFog.decrypt("", "");
    public static final String handlerKeyTwo = StringFog.decrypt("", "");
    public static final String handlerKeyThree = StringFog.decrypt("", "");
    public static final String handlerKeyFour = StringFog.decrypt("", "");
    public static final String handlerKeyFive = StringFog.decrypt("", "");
    public static final String handlerKeySix = StringFog.decrypt("", "");
    public static final String handlerKeySeven = StringFog.decrypt("", "");
    public static final String handlerKeyEight = StringFog.decrypt("", "");
    public static final String handlerKeyNine = StringFog.decrypt("", "");
    public static final String handlerKeyTen = StringFog.decrypt("", "");
    public static final String handlerKeyEleven = StringFog.decrypt("", "");
    public static final String handlerKeyTwelve = StringFog.decrypt("", "");
    public static final String handlerKeyThirteen = StringFog.decrypt("", "");
    public static final String handlerKeyFourteen = StringFog.decrypt("", "");
    public static final String handlerKeyFifteen = StringFog.decrypt("", "");
    public static final String handlerKeySixteen = StringFog.decrypt("", "");
    public static final String handlerKeySeventeen = StringFog.decrypt("", "");
    public static final String handlerKeyEighteen = StringFog.decrypt("", "");
    public static final String adContentTypeName = StringFog.decrypt("", "");
    public static final String adDisplayName = StringFog.decrypt("", "");
    public static final String adVideoName = StringFog.decrypt("", "");
    public static final String adFullScreenListenerName = StringFog.decrypt("", "");
    public static final String adListenerName = StringFog.decrypt("", "");
    public static final String adRequestName = StringFog.decrypt("", "");
    public static final String adRequestParametersName = StringFog.decrypt("", "");
    public static final String adsTypeName = StringFog.decrypt("", "");
    public static final String adViewName = StringFog.decrypt("", "");
    public static final String bannerProviderName = StringFog.decrypt("", "");
    public static final String bannerViewProviderNameA = StringFog.decrypt("", "");
    public static final String bannerViewProviderNameB = StringFog.decrypt("", "");
    public static final String bidMachineName = StringFog.decrypt("", "");
    public static final String bidMachineAdName = StringFog.decrypt("", "");
    public static final String creativeFormatName = StringFog.decrypt("", "");
    public static final String imageDataName = StringFog.decrypt("", "");
    public static final String interstitialProviderName = StringFog.decrypt("", "");
    public static final String interstitialListenerProviderName = StringFog.decrypt("", "");
    public static final String fullScreenAdName = StringFog.decrypt("", "");
    public static final String mediaAssetTypeName = StringFog.decrypt("", "");
    public static final String nativeProviderNameA = StringFog.decrypt("", "");
    public static final String nativeProviderNameB = StringFog.decrypt("", "");
    public static final String networkProviderName = StringFog.decrypt("", "");
    public static final String rewardedProviderName = StringFog.decrypt("", "");
    public static final String rewardedListenerProviderName = StringFog.decrypt("", "");
    public static final String sessionProviderName = StringFog.decrypt("", "");
    public static final String unifiedAdListenerName = StringFog.decrypt("", "");
    public static final String richMediaListenerName = StringFog.decrypt("", "");
    public static final String richMediaViewNameA = StringFog.decrypt("", "");
    public static final String richMediaViewNameB = StringFog.decrypt("", "");
    public static final String videoPlayerActivityNameA = StringFog.decrypt("", "");
    public static final String videoPlayerActivityNameB = StringFog.decrypt("", "");
    public static final String requestExtensionName = StringFog.decrypt("", "");
    public static final String adName = StringFog.decrypt("", "");
    public static final String mraidActivityNameA = StringFog.decrypt("", "");
    public static final String mraidActivityNameB = StringFog.decrypt("", "");
    public static final String mraidDialogActivityNameA = StringFog.decrypt("", "");
    public static final String mraidDialogActivityNameB = StringFog.decrypt("", "");
    public static final String mraidInterstitialName = StringFog.decrypt("", "");
    public static final String mraidInterstitialListenerName = StringFog.decrypt("", "");
    public static final String mraidViewNameA = StringFog.decrypt("", "");
    public static final String mraidViewNameB = StringFog.decrypt("", "");
    public static final String mraidViewListenerName = StringFog.decrypt("", "");
    public static final String vastActivityNameA = StringFog.decrypt("", "");
    public static final String vastActivityNameB = StringFog.decrypt("", "");
    public static final String vastViewNameA = StringFog.decrypt("", "");
    public static final String vastViewNameB = StringFog.decrypt("", "");
    public static final String mraidAdViewNameA = StringFog.decrypt("", "");
    public static final String mraidAdViewNameB = StringFog.decrypt("", "");
    public static final String vastViewListenerName = StringFog.decrypt("", "");

    public BidMachineAdapter(String packageName) {
        super(packageName);
    }

    @Override
    public final String computeName() {
        try {
            return ReferenceFinder.getInstance().reflectionUtils.findStringField(
                    /* instance= */ null, BidMachine.class, StringFog.decrypt("", ""));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final HashMap createMethodMap() {
        final HashMap hashMap = new HashMap();
        hashMap.put(handlerKeyOne, new HandlerKeyOneFunction(this));
        hashMap.put(handlerKeyTwo, new HandlerKeyTwoFunction(this));
        hashMap.put(handlerKeyFive, new HandlerKeyFiveFunction(this));
        hashMap.put(handlerKeySix, new HandlerKeySixFunction(this));
        hashMap.put(handlerKeySeven, new HandlerKeySevenFunction(this));
        hashMap.put(handlerKeyEight, new HandlerKeyEightFunction(this));
        hashMap.put(handlerKeyNine, new HandlerKeyNineFunction(this));
        hashMap.put(handlerKeyThree, new HandlerKeyThreeFunction(this));
        hashMap.put(handlerKeyFour, new HandlerKeyFourFunction(this));
        hashMap.put(handlerKeyThirteen, new HandlerKeyThirteenFunction(this));
        hashMap.put(handlerKeyFourteen, new HandlerKeyFourteenFunction(this));
        hashMap.put(handlerKeyFifteen, new HandlerKeyFifteenFunction(this));
        hashMap.put(handlerKeySixteen, new HandlerKeySixteenFunction(this));
        hashMap.put(handlerKeySeventeen, new BidMachineAdListenerFunction(this));
        hashMap.put(handlerKeyEighteen, new AdViewListenerFunction(this));
        hashMap.put(handlerKeyTen, new HandlerKeyTenFunction(this));
        hashMap.put(handlerKeyEleven, new HandlerKeyElevenFunction(this));
        hashMap.put(handlerKeyTwelve, new HandlerKeyTwelveFunction(this));
        return hashMap;
    }

    // Maps a known class name to its class; unknown names give null.
    @Override
    public final Class loadClass(String className) {
        if (className.equals(adContentTypeName)) {
            return AdContentType.class;
        }
        if (className.equals(adDisplayName)) {
            return Ad.Display.class;
        }
        if (className.equals(adVideoName)) {
            return Ad.Video.class;
        }
        if (className.equals(adFullScreenListenerName)) {
            return AdFullScreenListener.class;
        }
        if (className.equals(adListenerName)) {
            return AdListener.class;
        }
        if (className.equals(adRequestName)) {
            return AdRequest.class;
        }
        if (className.equals(adRequestParametersName)) {
            return AdRequestParameters.class;
        }
        if (className.equals(adsTypeName)) {
            return AdsType.class;
        }
        if (className.equals(adViewName)) {
            return AdView.class;
        }
        if (className.equals(bannerProviderName)) {
            return BannerProvider.class;
        }
        if (className.equals(bannerViewProviderNameA) || className.equals(bannerViewProviderNameB)) {
            return BannerViewProvider.class;
        }
        if (className.equals(bidMachineName)) {
            return BidMachine.class;
        }
        if (className.equals(bidMachineAdName)) {
            return BidMachineAd.class;
        }
        if (className.equals(creativeFormatName)) {
            return CreativeFormat.class;
        }
        if (className.equals(imageDataName)) {
            return ImageData.class;
        }
        if (className.equals(interstitialProviderName)) {
            return InterstitialProvider.class;
        }
        if (className.equals(interstitialListenerProviderName)) {
            return InterstitialListenerProvider.class;
        }
        if (className.equals(fullScreenAdName)) {
            return FullScreenAd.class;
        }
        if (className.equals(mediaAssetTypeName)) {
            return MediaAssetType.class;
        }
        if (className.equals(nativeProviderNameA) || className.equals(nativeProviderNameB)) {
            return NativeProvider.class;
        }
        if (className.equals(networkProviderName)) {
            return NetworkProvider.class;
        }
        if (className.equals(rewardedProviderName)) {
            return RewardedProvider.class;
        }
        if (className.equals(rewardedListenerProviderName)) {
            return RewardedListenerProvider.class;
        }
        if (className.equals(sessionProviderName)) {
            return SessionProvider.class;
        }
        if (className.equals(unifiedAdListenerName)) {
            return UnifiedAdListener.class;
        }
        if (className.equals(richMediaListenerName)) {
            return RichMediaListener.class;
        }
        if (className.equals(richMediaViewNameA) || className.equals(richMediaViewNameB)) {
            return RichMediaView.class;
        }
        if (className.equals(videoPlayerActivityNameA) || className.equals(videoPlayerActivityNameB)) {
            return VideoPlayerActivity.class;
        }
        if (className.equals(requestExtensionName)) {
            return RequestExtension.class;
        }
        if (className.equals(adName)) {
            return Ad.class;
        }
        if (className.equals(mraidActivityNameA) || className.equals(mraidActivityNameB)) {
            return MraidActivity.class;
        }
        if (className.equals(mraidDialogActivityNameA) || className.equals(mraidDialogActivityNameB)) {
            return MraidDialogActivity.class;
        }
        if (className.equals(mraidInterstitialName)) {
            return MraidInterstitial.class;
        }
        if (className.equals(mraidInterstitialListenerName)) {
            return MraidInterstitialListener.class;
        }
        if (className.equals(mraidViewNameA) || className.equals(mraidViewNameB)) {
            return MraidView.class;
        }
        if (className.equals(mraidViewListenerName)) {
            return MraidViewListener.class;
        }
        if (className.equals(vastActivityNameA) || className.equals(vastActivityNameB)) {
            return VastActivity.class;
        }
        if (className.equals(vastViewNameA) || className.equals(vastViewNameB)) {
            return VastView.class;
        }
        if (className.equals(mraidAdViewNameA) || className.equals(mraidAdViewNameB)) {
            return MraidAdView.class;
        }
        if (className.equals(vastViewListenerName)) {
            return VastViewListener.class;
        }
        return null;
    }
}
