/*
 * Passes application-info lookups straight to the context's PackageManager.
 */
package com.google.android.gms.crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Play services wrapper over PackageManager that common.util.d uses.
 */
public class aex {
    private final PackageManager packageManager;

    private aex(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static aex b(Context context) {
        return new aex(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
