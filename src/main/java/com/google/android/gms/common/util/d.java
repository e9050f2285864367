/*
 * Reports whether a named package is flagged as stopped. The two-argument a returns false when
 * p.b() is false or when the lookup throws NameNotFoundException. Otherwise it tests FLAG_STOPPED
 * on the flags that aex returns.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.crypto.aex;

public class d
{
  public static boolean a()
  {
    return false;
  }
  
  @TargetApi(12)
  public static boolean a(Context paramContext, String paramString)
  {
    if ((!p.b()) || (("com.google.android.gms".equals(paramString)) && (a()))) {
      return false;
    }
    try
    {
      return (aex.b(paramContext).a(paramString, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
    }
    catch (PackageManager.NameNotFoundException e) {}
    return false;
  }
}
