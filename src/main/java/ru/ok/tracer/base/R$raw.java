/*
 * Holds two integer resource identifiers for raw resources, as static fields.
 */
package ru.ok.tracer.base;

public final class R$raw {
    public static int rootca_ssl_rsa2022 = 2131951637;
    public static int ru_ok_tracer_keep = 2131951638;
}
