/*
 * Holds a single non-final static int, 0x7f180001, that callers read by name as an identifier.
 */
package ru.valronor;

public final class R$xml {
    public static int data_extraction_rules=0x7f180001;
}
