/*
 * Has no fields or logic, only a public no-argument constructor.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

public final class BannerLayoutHelper {

    public BannerLayoutHelper() {
    }
}
