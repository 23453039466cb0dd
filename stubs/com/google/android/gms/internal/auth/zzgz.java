// Stand-in for the Play services auth library's protobuf Unsafe helpers, which are not served
// here: a boolean is kept as one byte inside the aligned int that holds it.
package com.google.android.gms.internal.auth;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

final class zzgz {
    static final boolean zza = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static final Unsafe unsafe = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Big-endian: the byte at offset & 3 == 0 is the int's highest.
    static void access$3700(Object target, long offset, boolean value) {
        putByte(target, offset, value, (~(int) offset & 3) << 3);
    }

    // Little-endian: the byte at offset & 3 == 0 is the int's lowest.
    static void access$3800(Object target, long offset, boolean value) {
        putByte(target, offset, value, ((int) offset & 3) << 3);
    }

    static boolean access$4400(Object target, long offset) {
        return getByte(target, offset, (~(int) offset & 3) << 3) != 0;
    }

    static boolean access$4500(Object target, long offset) {
        return getByte(target, offset, ((int) offset & 3) << 3) != 0;
    }

    private static void putByte(Object target, long offset, boolean value, int shift) {
        long intOffset = offset & ~3L;
        int word = unsafe.getInt(target, intOffset);
        word = (word & ~(0xFF << shift)) | ((value ? 1 : 0) << shift);
        unsafe.putInt(target, intOffset, word);
    }

    private static int getByte(Object target, long offset, int shift) {
        return (unsafe.getInt(target, offset & ~3L) >>> shift) & 0xFF;
    }
}
