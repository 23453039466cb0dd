/*
 * Overrides zzgy's floating-point and boolean accessors on top of the Unsafe instance handed to
 * the superclass. Doubles and floats go through the long and int accessors zzj, zzi, zzn and zzm
 * as raw bit patterns, while boolean reads and writes go to zzgz helpers chosen by the flag
 * zzgz.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzgw extends zzgy {
    zzgw(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object target, long offset) {
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override
    public final void zzc(Object target, long offset, boolean value) {
        if (zzgz.zza) {
            zzgz.access$3700(target, offset, value);
        } else {
            zzgz.access$3800(target, offset, value);
        }
    }

    @Override
    public final void zzd(Object target, long offset, double value) {
        // doubleToLongBits maps every NaN to one canonical bit pattern before it is stored.
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        return zzgz.zza ? zzgz.access$4400(target, offset) : zzgz.access$4500(target, offset);
    }
}
