/*
 * Holds two static aen values, created once when the class loads from named keys, each with 100 as
 * second argument.
 */
package com.google.android.gms.common.stats;

import com.google.android.gms.crypto.aen;

public final class c {
  public static aen<Integer> a;
  public static aen<Integer> b;
  
  public c() {}
  
  static 
  {
    a = aen.a("gms:common:stats:max_num_of_events", 100);
    
    b = aen.a("gms:common:stats:max_chunk_size", 100);
  }
}
