// Stand-in for the Play services auth library's protobuf parse exception, which is not served
// here.
package com.google.android.gms.internal.auth;

import java.io.IOException;

class zzew extends IOException {
    zzew(String message) {
        super(message);
    }

    static zzew zzb() {
        return new zzew("Protocol message had invalid UTF-8.");
    }
}
