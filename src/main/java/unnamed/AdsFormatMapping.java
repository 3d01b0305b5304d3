/*
 * Builds a lookup table from each AdsFormat constant's ordinal to a fixed case number from 1 to
 * 11. A static initializer fills it once, so switch-style code can branch on a small stable int
 * rather than on the enum's ordinal. Any format not listed keeps the array default of 0.
 */
package unnamed;

import io.bidmachine.AdsFormat;

public abstract class AdsFormatMapping {
  /**
   * Sized from values().length, so every ordinal indexes inside the array. For example, Banner
   * maps to 11 wherever it sits in the enum.
   */
  public static final int[] $SwitchMap$io$bidmachine$AdsFormat = new int[AdsFormat.values().length];

  static {
    // Each assignment is guarded on its own. A constant absent from the AdsFormat class loaded at
    // runtime throws NoSuchFieldError, which leaves only its slot at 0 and still lets the other
    // entries be filled.
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Native.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.RewardedVideo.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.RewardedStatic.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Rewarded.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.InterstitialVideo.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.InterstitialStatic.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Interstitial.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_728x90.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_300x250.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_320x50.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
  }
}
