package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.ErrorHandler;

public abstract class Base64Decoder {

    // Table entries: -1 marks a skipped character, -2 the padding character.
    public static byte[] decode(String s) {
        byte[] bytes = s.getBytes();
        int length = bytes.length;
        int capacity = length * 3 / 4;
        byte[] output = new byte[capacity];
        int[] table = Base64Table.table;
        int pos = 0;
        int state = 0;
        int value = 0;
        int count = 0;
        while (true) {
            inputDone:
            {
                if (pos < length) {
                    if (state == 0) {
                        // Fast path: whole four-character groups
                        while (true) {
                            int groupEnd = pos + 4;
                            if (groupEnd <= length) {
                                value = table[bytes[pos] & 0xff] << 18 | table[bytes[pos + 1] & 0xff] << 12
                                        | table[bytes[pos + 2] & 0xff] << 6 | table[bytes[pos + 3] & 0xff];
                                if (value >= 0) {
                                    output[count + 2] = (byte) value;
                                    output[count + 1] = (byte) (value >> 8);
                                    output[count] = (byte) (value >> 16);
                                    count += 3;
                                    pos = groupEnd;
                                    continue;
                                }
                            }
                            if (pos >= length) {
                                break inputDone;
                            }
                            break;
                        }
                    }
                    int nextPos = pos + 1;
                    int digit = table[bytes[pos] & 0xff];
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        if (state == 5 && digit != -1) {
                                            break;
                                        }
                                    } else if (digit == -2) {
                                        state++;
                                    } else if (digit != -1) {
                                        break;
                                    }
                                } else if (digit >= 0) {
                                    value = value << 6 | digit;
                                    output[count + 2] = (byte) value;
                                    output[count + 1] = (byte) (value >> 8);
                                    output[count] = (byte) (value >> 16);
                                    count += 3;
                                    state = 0;
                                } else if (digit == -2) {
                                    output[count + 1] = (byte) (value >> 2);
                                    output[count] = (byte) (value >> 10);
                                    count += 2;
                                    state = 5;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else if (digit < 0) {
                                if (digit == -2) {
                                    output[count] = (byte) (value >> 4);
                                    state = 4;
                                    count++;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else {
                                value = value << 6 | digit;
                                state++;
                            }
                        } else if (digit < 0) {
                            if (digit != -1) {
                                break;
                            }
                        } else {
                            value = value << 6 | digit;
                            state++;
                        }
                    } else if (digit >= 0) {
                        state++;
                        value = digit;
                    } else if (digit != -1) {
                        break;
                    }
                    pos = nextPos;
                    continue;
                }
            }
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            break;
                        }
                    } else {
                        int second = count + 1;
                        output[count] = (byte) (value >> 10);
                        count += 2;
                        output[second] = (byte) (value >> 2);
                    }
                } else {
                    output[count] = (byte) (value >> 4);
                    count++;
                }
                if (count == capacity) {
                    return output;
                }
                byte[] trimmed = new byte[count];
                System.arraycopy(output, 0, trimmed, 0, count);
                return trimmed;
            }
            break;
        }
        ErrorHandler.handle(StringFog.decrypt("", ""));
        return null;
    }
}
