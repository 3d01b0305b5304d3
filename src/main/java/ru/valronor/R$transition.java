/*
 * Holds one reassignable static int, 0x7f170000, read by name wherever an identifier is needed.
 */
package ru.valronor;

public final class R$transition {
    public static int shared_image=0x7f170000;
}
