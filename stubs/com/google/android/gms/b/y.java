package com.google.android.gms.b;

/**
 * Stand-in for the Play services interface that the round classes ab, ad, ae, af and aj implement.
 */
interface y {
    void a(byte[] p0, byte[] p1);
}
