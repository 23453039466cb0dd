// Stand-in for the Play services auth library's protobuf memory accessor, which is not served
// here: field reads and writes through sun.misc.Unsafe for zzgw and zzgx.
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

abstract class zzgy {
    private final Unsafe unsafe;

    zzgy(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double zza(Object target, long offset);

    public abstract float zzb(Object target, long offset);

    public abstract void zzc(Object target, long offset, boolean value);

    public abstract void zzd(Object target, long offset, double value);

    public abstract void zze(Object target, long offset, float value);

    public abstract boolean zzf(Object target, long offset);

    final int zzi(Object target, long offset) {
        return unsafe.getInt(target, offset);
    }

    final long zzj(Object target, long offset) {
        return unsafe.getLong(target, offset);
    }

    final void zzm(Object target, long offset, int value) {
        unsafe.putInt(target, offset, value);
    }

    final void zzn(Object target, long offset, long value) {
        unsafe.putLong(target, offset, value);
    }
}
