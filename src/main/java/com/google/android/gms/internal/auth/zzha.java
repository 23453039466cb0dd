package com.google.android.gms.internal.auth;

final class zzha {
    // Decodes a four-byte UTF-8 sequence into a surrogate pair.
    static void access$3600(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultChars, int resultPos) throws zzew {
        // Besides the continuation checks, rejects an F0 lead with byte2 below 0x90 (overlong) and
        // an F4 lead with byte2 above 0x8F (beyond U+10FFFF).
        if (zze(byte2) || (byte1 << 28) + (byte2 + 112) >> 30 != 0 || zze(byte3) || zze(byte4)) {
            throw zzew.zzb();
        }
        int codePoint = (byte1 & 7) << 18 | (byte2 & 0x3f) << 12 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
        // 55232 is 0xD7C0. For U+1F600, 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 = 0xDE00.
        resultChars[resultPos] = (char) ((codePoint >>> 10) + 55232);
        resultChars[resultPos + 1] = (char) ((codePoint & 0x3ff) + 56320);
    }

    // Decodes a two-byte UTF-8 sequence.
    static void access$3700(byte byte1, byte byte2, char[] resultChars, int resultPos) throws zzew {
        if (byte1 < -62 || zze(byte2)) {
            throw zzew.zzb();
        }
        resultChars[resultPos] = (char) ((byte1 & 0x1f) << 6 | byte2 & 0x3f);
    }

    // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
    static void access$3800(byte byte1, byte byte2, byte byte3, char[] resultChars, int resultPos) throws zzew {
        if (!zze(byte2)) {
            if (byte1 == -32) {
                // An E0 lead needs byte2 >= 0xA0 (-96). Lower values are overlong.
                if (byte2 < -96) {
                    throw zzew.zzb();
                }
                byte1 = -32;
            }
            if (byte1 == -19) {
                // An ED lead with byte2 >= 0xA0 would decode to a surrogate.
                if (byte2 >= -96) {
                    throw zzew.zzb();
                }
                byte1 = -19;
            }
            if (!zze(byte3)) {
                resultChars[resultPos] = (char) ((byte1 & 0xf) << 12 | (byte2 & 0x3f) << 6 | byte3 & 0x3f);
                return;
            }
        }
        throw zzew.zzb();
    }

    // True for a single-byte (ASCII) value.
    static boolean access$4400(byte value) {
        return value >= 0;
    }

    // True when the byte is not a UTF-8 continuation byte.
    static boolean zze(byte value) {
        return value > -65;
    }
}
