package com.google.android.gms.b;

/**
 * Stand-in for the Play services state object that the round classes ab, ad, ae, af and aj
 * mix in place: only the words those files read and write, as int.
 */
final class w {
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ;
    int aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
    int am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN;
    int bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp;
    int bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce;
    int cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n;
    int o, p, q, r, s, t, u, v, w, x, y, z;
}
