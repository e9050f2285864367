package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Stand-in for the Play services platform-version check that common.util.d calls.
 */
final class p {
    static boolean b() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
}
