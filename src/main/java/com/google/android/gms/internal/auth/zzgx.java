/*
 * Overrides zzgy's double, float and boolean accessors using the Unsafe instance passed to its
 * superclass. Floating-point values are converted to and from their bit patterns around the int
 * and long accessors zzi, zzj, zzm and zzn, and boolean access is routed to zzgz helpers by the
 * zzgz.zza flag.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzgx extends zzgy {
    zzgx(Unsafe unsafe) {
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
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        // floatToIntBits collapses every NaN into one canonical pattern, so a stored NaN reads
        // back as that value.
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        return zzgz.zza ? zzgz.access$4400(target, offset) : zzgz.access$4500(target, offset);
    }
}
