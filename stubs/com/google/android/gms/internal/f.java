/*
 * Google Play Services stand-in (Play Services is a host program on the device that no package
 * registry serves): the state the bitsliced transforms read and rewrite, one int per lane word.
 */
package com.google.android.gms.internal;

public final class f {
    public int A, B, C, D, E, F, G, H, I, J, K, L, M;
    public int N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    public int a, b, c, d, e, f, g, h, i, j, k, l, m;
    public int n, o, p, q, r, s, t, u, v, w, x, y, z;
    public int aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM;
    public int aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    public int aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am;
    public int an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    public int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    public int bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    public int ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm;
    public int bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    public int cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf;
    public int cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs;
    public int ct, cu, cv, cw, cx, cy, cz;
}
