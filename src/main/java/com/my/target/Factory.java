package com.my.target;

/**
 * Instances come only from create(), which returns a fresh object on each call.
 */
public class Factory extends AdData2 {

    /**
     * @return new factory instance
     */
    public static Factory create() {
        Factory ad = new Factory();
        return ad;
    }
}
