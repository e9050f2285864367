/*
 * Advances a shared state object of type w by one fixed pass of bitwise logic. The single method
 * reads and rewrites dozens of its integral fields in a strict order, with no loops, branches or
 * calls. Only &, |, ^ and ~ are used, so bit k of every result depends only on bit k of the
 * inputs, and each bit position runs the same Boolean circuit side by side. Some fields serve as
 * scratch registers that are overwritten many times. Others absorb a finished chain with XOR and
 * keep their new value after return. The constructor must receive the state first, and every later
 * call keeps mutating that same object.
 */
package com.google.android.gms.b;

/**
 * Holds no state of its own beyond the reference to w. Two instances built on the same w drive the
 * same fields, so their calls affect each other, and nothing here takes a lock around the updates.
 */
final class ad implements y {
    /**
     * The only link to the state. Being final, it always points to the object given at
     * construction, and every read and write in a() goes through it.
     */
    final w a;

    /**
     * No null check is made here, so a null argument only shows up as a NullPointerException on
     * the first field access inside a().
     */
    ad(w cipherState) {
        this.a = cipherState;
    }

    // Boolean network over the shared state fields; the byte arrays are not read here.
    @Override
    public void a(byte[] input, byte[] output) {

        // Statements must stay in this order. Each one reads the latest value of every field, and
        // many fields are reused as temporaries, so swapping two lines changes which value a later
        // line sees.
        a.ce = a.bq ^ a.ce;
        a.ce = a.ce ^ a.z;
        a.bS = a.ce ^ a.bS;
        a.br = a.z & a.br;
        a.br = a.bU ^ a.br;
        // bU is overwritten only after the line above has consumed its old value into br. Moving
        // this assignment up would feed br the new b ^ ad instead.
        a.bU = a.b ^ a.ad;
        a.ce = a.bU ^ a.N;
        // Together with the next line this yields N & ~bU: the OR keeps bits set in either
        // operand, and the XOR with bU clears the bU bits. With N = 0b1100 and bU = 0b1010, N | bU
        // = 0b1110, and XOR 0b1010 gives 0b0100.
        a.bq = a.N | a.bU;
        a.bq = a.bU ^ a.bq;
        a.av = a.bq ^ a.av;
        // bq is rebuilt from N | bU because its earlier value was already folded into av on the
        // line above, which frees the register again.
        a.bq = a.N | a.bU;
        a.bq = a.bq & ~a.al;
        a.bq = a.bZ ^ a.bq;
        a.bP = a.bq ^ a.bP;
        a.bq = a.b & ~a.N;
        a.bq = a.ad ^ a.bq;
        a.bq = a.al | a.bq;
        a.bq = a.bI ^ a.bq;
        a.bq = a.V | a.bq;
        a.bq = a.av ^ a.bq;
        a.av = a.b ^ a.r;
        a.av = a.av & a.z;
        a.av = a.bR ^ a.av;
        a.av = a.al & ~a.av;
        a.av = a.br ^ a.av;
        a.aV = a.av ^ a.aV;
        // A absorbs this round's aV chain with XOR. The two lines after it read the updated A to
        // form A & ~Q and Q | A, which later steps combine.
        a.A = a.aV ^ a.A;
        a.aV = a.A & ~a.Q;
        a.av = a.Q | a.A;
        a.bR = a.ad & a.b;
        a.bI = a.bR & a.al;
        a.bI = a.bL ^ a.bI;
        a.bI = a.bI & ~a.V;
        a.bF = a.bR ^ a.bF;
        a.as = a.bF ^ a.as;
        a.as = a.V | a.as;
        a.bF = a.bR & ~a.N;
        a.bF = a.bU ^ a.bF;
        a.bF = a.al | a.bF;
        a.bF = a.ce ^ a.bF;
        a.aH = a.bF ^ a.aH;
        a.aH = a.aH | a.F;
        a.aH = a.au ^ a.aH;
        a.ag = a.aH ^ a.ag;
        a.aH = a.Q & ~a.ag;
        a.au = a.A & ~a.ag;
        a.bF = a.N | a.bR;
        a.bF = a.aN ^ a.bF;
        a.aN = a.bR & ~a.N;
        a.aN = a.bR ^ a.aN;
        a.bU = a.aN & ~a.al;
        a.bU = a.aL ^ a.bU;
        a.bI = a.bU ^ a.bI;
        a.bI = a.bI | a.F;
        a.bI = a.bq ^ a.bI;
        a.ai = a.bI ^ a.ai;
        // A block starts here that combines g, o and M with the freshly updated ai into many
        // intermediate terms. The E-dependent lines further down finish most of them with E | term
        // or term & ~E.
        a.bI = a.g & a.ai;
        a.bq = a.g & ~a.ai;
        a.bq = a.bq & a.o;
        a.bq = a.ai ^ a.bq;
        a.bh = a.ai ^ a.bh;
        a.bU = a.ai & ~a.M;
        // aL and bU both take g & (ai & ~M) here. aL keeps that value while bU is reworked on the
        // following lines.
        a.aL = a.g & a.bU;
        a.bU = a.g & a.bU;
        a.bU = a.ai ^ a.bU;
        a.cf = a.bU ^ a.cf;
        a.bU = a.bU & ~a.o;
        a.bU = a.ai ^ a.bU;
        a.bL = a.M & ~a.ai;
        a.bZ = a.g & a.bL;
        a.bZ = a.bL ^ a.bZ;
        a.bZ = a.bZ & ~a.o;
        a.bL = a.g & a.bL;
        a.bL = a.o & ~a.bL;
        a.bL = a.bh ^ a.bL;
        a.bh = a.M | a.ai;
        a.bc = a.g & ~a.bh;
        a.bI = a.bh ^ a.bI;
        a.bI = a.o & ~a.bI;
        a.bC = a.bh & ~a.ai;
        a.bC = a.g & ~a.bC;
        a.bC = a.bh ^ a.bC;
        a.bh = a.M & a.ai;
        a.aT = a.bh ^ a.g;
        a.aT = a.o | a.aT;
        a.be = a.ai & ~a.bh;
        a.bg = a.g & ~a.be;
        a.ao = a.bg & a.o;
        a.bg = a.o | a.bg;
        a.bg = a.cd ^ a.bg;
        a.be = a.g & ~a.be;
        a.be = a.bh ^ a.be;
        a.aT = a.be ^ a.aT;
        a.aO = a.bh ^ a.aO;
        a.aO = a.o & a.aO;
        a.aO = a.cd ^ a.aO;
        // cd is reused. Its old value was consumed into bg and aO just above, and it now holds M ^
        // ai.
        a.cd = a.M ^ a.ai;
        a.bG = a.g & ~a.cd;
        a.bG = a.bh ^ a.bG;
        a.bI = a.bG ^ a.bI;
        a.cd = a.cd ^ a.g;
        a.ao = a.cd ^ a.ao;
        a.cb = a.aN ^ a.cb;
        a.cb = a.V | a.cb;
        a.cb = a.bf ^ a.cb;
        a.cb = a.cb & ~a.F;
        a.cb = a.bP ^ a.cb;
        a.k = a.cb ^ a.k;
        a.bR = a.ad & ~a.bR;
        a.bR = a.N | a.bR;
        a.bR = a.bY ^ a.bR;
        a.bY = a.al & ~a.bR;
        a.bY = a.ce ^ a.bY;
        a.am = a.bY ^ a.am;
        a.bR = a.bR & ~a.al;
        a.bR = a.bF ^ a.bR;
        a.as = a.bR ^ a.as;
        a.as = a.as & ~a.F;
        a.as = a.am ^ a.as;
        a.i = a.as ^ a.i;
        // The next lines set up AND and AND-NOT pairs of i and G. Some start out identical (am, bY
        // and cb are all i & G at first), but each is later combined with different terms, so they
        // act as separate registers.
        a.as = a.i & ~a.G;
        a.am = a.i & a.G;
        a.bR = a.am & ~a.y;
        a.bF = a.am & ~a.y;
        a.bY = a.i & a.G;
        a.ce = a.i & ~a.G;
        // Because i & ~G shares no bits with G, this XOR equals OR, so ce becomes i | G. With i =
        // 0b1100 and G = 0b1010: 0b0100 ^ 0b1010 = 0b1110.
        a.ce = a.G ^ a.ce;
        a.cb = a.i & a.G;
        a.bP = a.i & ~a.G;
        a.bf = a.j & ~a.b;
        a.bw = a.bf ^ a.bw;
        a.bw = a.bw & ~a.al;
        a.bw = a.br ^ a.bw;
        a.bV = a.bw ^ a.bV;
        a.E = a.bV ^ a.E;
        a.aL = a.E | a.aL;
        a.aL = a.bq ^ a.aL;
        a.bC = a.E | a.bC;
        a.bC = a.be ^ a.bC;
        a.bZ = a.E | a.bZ;
        a.bZ = a.aT ^ a.bZ;
        a.bN = a.E ^ a.bN;
        // be on the next line reduces to a & ~E. For a = 0b1100 and E = 0b1010, aT = 0b1110 and be
        // = 0b0100.
        a.aT = a.a | a.E;
        a.be = a.aT & ~a.E;
        a.bq = a.ac & ~a.be;
        a.bq = a.a ^ a.bq;
        a.bV = a.ac & ~a.aT;
        a.bV = a.aT ^ a.bV;
        a.bw = a.ac & ~a.aT;
        a.br = a.a & a.E;
        a.aN = a.ac & a.br;
        a.aN = a.a ^ a.aN;
        a.cd = a.ac & a.br;
        a.bG = a.ac & a.br;
        a.bG = a.E ^ a.bG;
        a.aD = a.a & ~a.E;
        a.bw = a.aD ^ a.bw;
        a.bp = a.ac & a.aD;
        a.az = a.aD ^ a.ac;
        a.aJ = a.ac & a.aD;
        a.aJ = a.E ^ a.aJ;
        a.aS = a.ac & a.aD;
        a.ch = a.ac & a.aD;
        a.ch = a.br ^ a.ch;
        a.aD = a.ac & a.aD;
        a.bh = a.bh & ~a.E;
        a.bh = a.bc ^ a.bh;
        a.bc = a.ac & a.E;
        a.bc = a.br ^ a.bc;
        a.ci = a.E & ~a.a;
        a.bp = a.ci ^ a.bp;
        a.ci = a.ac & a.ci;
        a.bI = a.E | a.bI;
        a.bI = a.bL ^ a.bI;
        a.bL = a.ac & a.E;
        a.bL = a.a ^ a.bL;
        a.cf = a.cf & ~a.E;
        a.cf = a.aO ^ a.cf;
        a.bg = a.bg & ~a.E;
        a.bg = a.ao ^ a.bg;
        // ao holds a ^ E only briefly. The lines below mask it with ac to produce aO, ci and aS
        // before turning ao into a ^ (ac & ~(a ^ E)).
        a.ao = a.a ^ a.E;
        a.aO = a.ac & ~a.ao;
        a.ci = a.ao ^ a.ci;
        a.aS = a.ao ^ a.aS;
        a.ao = a.ac & ~a.ao;
        a.ao = a.a ^ a.ao;
        a.bU = a.bU & ~a.E;
        a.bU = a.aF ^ a.bU;
        a.ap = a.bf ^ a.ap;
        a.bs = a.ap ^ a.bs;
        a.aR = a.bs ^ a.aR;
        a.aR = a.H & ~a.aR;
        a.aR = a.n ^ a.aR;
        // O is folded with this round's chain. aR, n, bs and ap are then rebuilt from the new O
        // and y; aR and n are equal at this point, and so are bs and ap.
        a.O = a.aR ^ a.O;
        a.aR = a.y & ~a.O;
        a.n = a.y & ~a.O;
        a.bs = a.O | a.y;
        a.ap = a.O | a.y;
        // bf reduces to r & ~b before the z mask, because the OR followed by XOR with b clears b's
        // bits. With r = 0b1100 and b = 0b1010 that is 0b0100.
        a.bf = a.r | a.b;
        a.bf = a.b ^ a.bf;
        a.bf = a.bf & a.z;
        a.bf = a.ca ^ a.bf;
        a.aM = a.bf ^ a.aM;
        a.aM = a.H & ~a.aM;
        a.aM = a.bS ^ a.aM;
        a.m = a.aM ^ a.m;
        a.ba = a.ba & ~a.c;
        a.ba = a.bJ ^ a.ba;
        a.aC = a.ba ^ a.aC;
        a.aC = a.ae | a.aC;
        a.aC = a.bu ^ a.aC;
        // L is updated once here and then fans out. About a dozen fields below are each replaced
        // by a value built from L & field or L & ~field, so all of them must follow this line.
        a.L = a.aC ^ a.L;
        a.aq = a.L & a.aq;
        a.aq = a.s ^ a.aq;
        a.aq = a.aq | a.aj;
        a.s = a.L & a.ax;
        a.s = a.an ^ a.s;
        a.s = a.bA | a.s;
        a.bK = a.L & a.bK;
        a.bK = a.aQ ^ a.bK;
        a.aA = a.L & ~a.aA;
        a.aA = a.by ^ a.aA;
        a.aw = a.L & a.aw;
        a.aw = a.ay ^ a.aw;
        a.aw = a.aw | a.aj;
        a.ay = a.L & ~a.bo;
        a.ay = a.aB ^ a.ay;
        a.s = a.ay ^ a.s;
        a.ax = a.L & a.ax;
        a.ax = a.bO ^ a.ax;
        a.ax = a.bA | a.ax;
        a.bv = a.L & a.bv;
        a.bv = a.at ^ a.bv;
        a.bv = a.bv & ~a.aj;
        a.aG = a.L & ~a.aG;
        a.aG = a.ar ^ a.aG;
        a.aq = a.aG ^ a.aq;
        // q takes its new value before the q, G and i mixing below, and every expression there
        // reads this updated q.
        a.q = a.aq ^ a.q;
        a.aq = a.G & a.q;
        a.cb = a.aq ^ a.cb;
        a.cb = a.y | a.cb;
        a.aG = a.G & ~a.aq;
        a.aG = a.i & ~a.aG;
        a.aG = a.aq ^ a.aG;
        a.ar = a.i & a.aq;
        a.at = a.i & a.q;
        a.bO = a.at & ~a.y;
        a.bO = a.ce ^ a.bO;
        a.at = a.y | a.at;
        a.ay = a.G & ~a.q;
        a.ay = a.ay ^ a.i;
        a.bF = a.ay ^ a.bF;
        a.bF = a.bF & ~a.a;
        a.aB = a.q & ~a.G;
        a.by = a.i & a.aB;
        a.by = a.aq ^ a.by;
        a.by = a.y | a.by;
        a.by = a.aG ^ a.by;
        a.bY = a.aB ^ a.bY;
        a.aG = a.bY & ~a.y;
        a.aG = a.as ^ a.aG;
        a.aG = a.aG & ~a.a;
        a.aG = a.bO ^ a.aG;
        a.bY = a.y & ~a.bY;
        a.bY = a.as ^ a.bY;
        a.bY = a.a | a.bY;
        a.bO = a.aB & ~a.a;
        a.aB = a.aB | a.y;
        // aq is recycled. Its earlier value was already consumed, and it now holds q | G.
        a.aq = a.q | a.G;
        a.aQ = a.aq ^ a.i;
        a.cb = a.aQ ^ a.cb;
        a.aQ = a.aq & ~a.G;
        a.bP = a.aQ ^ a.bP;
        a.an = a.bP | a.y;
        a.an = a.am ^ a.an;
        a.an = a.an & ~a.a;
        a.bP = a.bP | a.y;
        a.bP = a.ay ^ a.bP;
        a.bY = a.bP ^ a.bY;
        a.bP = a.i & ~a.aq;
        a.bP = a.aq ^ a.bP;
        a.bP = a.y & ~a.bP;
        a.bP = a.ce ^ a.bP;
        a.bO = a.bP ^ a.bO;
        // bP = q ^ G feeds several chains below, each of which XORs it into a different register
        // before bP itself is reused.
        a.bP = a.q ^ a.G;
        a.ce = a.i & a.bP;
        a.ce = a.aQ ^ a.ce;
        a.aB = a.ce ^ a.aB;
        a.aB = a.aB & ~a.a;
        a.aB = a.by ^ a.aB;
        a.at = a.bP ^ a.at;
        a.bF = a.at ^ a.bF;
        a.bR = a.bP ^ a.bR;
        a.bR = a.a | a.bR;
        a.bR = a.cb ^ a.bR;
        a.ar = a.bP ^ a.ar;
        a.ar = a.y & a.ar;
        a.ar = a.as ^ a.ar;
        a.an = a.ar ^ a.an;
        a.bl = a.L & a.bl;
        a.bl = a.bB ^ a.bl;
        a.ax = a.bl ^ a.ax;
        a.bo = a.L & ~a.bo;
        a.bo = a.bD ^ a.bo;
        a.bo = a.bo | a.bA;
        a.bd = a.L & ~a.bd;
        a.bd = a.bk ^ a.bd;
        a.bd = a.bd & ~a.aj;
        a.bd = a.aA ^ a.bd;
        // w gets its new value here and then serves as a mask to finish bh, aL, bC and cf, which
        // in turn update D, H, Z and ad.
        a.w = a.bd ^ a.w;
        a.bh = a.w & ~a.bh;
        a.bh = a.bg ^ a.bh;
        a.D = a.bh ^ a.D;
        a.aL = a.aL & a.w;
        a.aL = a.bU ^ a.aL;
        a.H = a.aL ^ a.H;
        a.bC = a.w & ~a.bC;
        a.bC = a.bI ^ a.bC;
        a.Z = a.bC ^ a.Z;
        a.cf = a.w & ~a.cf;
        a.cf = a.bZ ^ a.cf;
        a.ad = a.cf ^ a.ad;
        a.bn = a.L & ~a.bn;
        a.bn = a.bM ^ a.bn;
        a.bo = a.bn ^ a.bo;
        a.bn = a.ah & a.bo;
        a.bn = a.ax ^ a.bn;
        // ak is finalized here and used as a mask in the long block that follows, mostly as field
        // & ~ak or ak | field. Those lines must stay after this one.
        a.ak = a.bn ^ a.ak;
        a.bn = a.ch & ~a.ak;
        a.bn = a.ao ^ a.bn;
        a.bn = a.M & ~a.bn;
        a.ao = a.bq & ~a.ak;
        a.ao = a.bG ^ a.ao;
        a.aT = a.aT & ~a.ak;
        a.aT = a.aN ^ a.aT;
        a.aT = a.M & ~a.aT;
        a.aJ = a.aJ & ~a.ak;
        a.aJ = a.bq ^ a.aJ;
        a.aN = a.ak & ~a.bp;
        a.aN = a.br ^ a.aN;
        a.bV = a.bV & ~a.ak;
        a.bV = a.E ^ a.bV;
        a.aT = a.bV ^ a.aT;
        a.aT = a.U | a.aT;
        a.bV = a.bq & ~a.ak;
        a.bV = a.ch ^ a.bV;
        a.bV = a.M & a.bV;
        a.bL = a.ak | a.bL;
        a.bL = a.az ^ a.bL;
        a.bV = a.bL ^ a.bV;
        a.aT = a.bV ^ a.aT;
        a.l = a.aT ^ a.l;
        a.an = a.an & ~a.ak;
        a.an = a.bY ^ a.an;
        // F is updated, and the lines after it form the two-input combinations of F and ad used
        // below: F | ad, F & ~ad (held in both aT and az), ad & F, ad & ~F (held in both bL and
        // bM), and F ^ ad. For F = 0b1100 and ad = 0b1010 these are 1110, 0100, 1000, 0010 and
        // 0110.
        a.F = a.an ^ a.F;
        a.an = a.F | a.ad;
        a.aT = a.an & ~a.ad;
        a.bV = a.ad & a.F;
        a.bL = a.ad & ~a.bV;
        a.az = a.F & ~a.ad;
        a.bG = a.F ^ a.ad;
        a.bM = a.ad & ~a.F;
        a.aS = a.aS & ~a.ak;
        a.aS = a.be ^ a.aS;
        a.be = a.ak | a.ci;
        a.be = a.bw ^ a.be;
        a.be = a.M & ~a.be;
        a.be = a.aJ ^ a.be;
        a.aG = a.ak | a.aG;
        a.aG = a.bF ^ a.aG;
        a.aG = a.aG ^ a.bA;
        a.bF = a.ak & ~a.a;
        a.bF = a.ch ^ a.bF;
        a.bF = a.M & a.bF;
        a.bF = a.aN ^ a.bF;
        a.bF = a.U | a.bF;
        a.bF = a.be ^ a.bF;
        a.j = a.bF ^ a.j;
        a.cd = a.cd & ~a.ak;
        a.cd = a.aD ^ a.cd;
        a.cd = a.M & ~a.cd;
        a.cd = a.ao ^ a.cd;
        a.bc = a.ak | a.bc;
        a.bc = a.bp ^ a.bc;
        a.bn = a.bc ^ a.bn;
        a.aB = a.ak & ~a.aB;
        a.aB = a.bY ^ a.aB;
        a.B = a.aB ^ a.B;
        a.aB = a.a & ~a.ak;
        a.aB = a.bN ^ a.aB;
        a.aB = a.M & ~a.aB;
        a.bO = a.bO & ~a.ak;
        a.bO = a.bR ^ a.bO;
        a.P = a.bO ^ a.P;
        a.bO = a.H & a.P;
        a.bR = a.H & a.P;
        a.bN = a.H & ~a.P;
        a.bY = a.H & a.P;
        a.bc = a.H & ~a.P;
        // bc becomes H | P, because H & ~P shares no bits with P and the XOR therefore acts as OR.
        a.bc = a.P ^ a.bc;
        a.bp = a.H & a.P;
        a.ao = a.H & a.P;
        a.bq = a.ak | a.bq;
        a.bq = a.aO ^ a.bq;
        a.aB = a.bq ^ a.aB;
        a.aB = a.aB & ~a.U;
        a.aB = a.cd ^ a.aB;
        // aj is updated from the U-masked chain. aB is then reused to hold aj ^ F, which is masked
        // by ~x once x is known.
        a.aj = a.aB ^ a.aj;
        a.aB = a.aj ^ a.F;
        a.br = a.ak | a.br;
        a.br = a.ci ^ a.br;
        a.br = a.M & ~a.br;
        a.br = a.aS ^ a.br;
        a.br = a.U | a.br;
        a.br = a.bn ^ a.br;
        a.br = a.br ^ a.ah;
        a.bo = a.bo | a.ah;
        a.bo = a.ax ^ a.bo;
        // The new aa drives the block below. That block pairs aa with C, K and S, gates most
        // results with g, and then masks them with ai.
        a.aa = a.bo ^ a.aa;
        a.bo = a.C | a.aa;
        a.bo = a.K & ~a.bo;
        a.bo = a.aa ^ a.bo;
        a.ax = a.aa & ~a.C;
        a.bn = a.aa & ~a.ax;
        a.aS = a.S | a.bn;
        a.ci = a.K & a.ax;
        a.ci = a.ax ^ a.ci;
        a.bW = a.ax ^ a.bW;
        a.bW = a.bW & ~a.S;
        a.bW = a.bt ^ a.bW;
        a.bW = a.g & a.bW;
        a.cd = a.K & a.ax;
        a.bz = a.ax ^ a.bz;
        a.bW = a.bz ^ a.bW;
        a.bW = a.bW & ~a.ai;
        a.bz = a.K & ~a.aa;
        a.aY = a.aa ^ a.aY;
        a.aY = a.aY & ~a.S;
        a.aY = a.aa ^ a.aY;
        a.aY = a.g & a.aY;
        a.aY = a.bo ^ a.aY;
        a.aY = a.ai | a.aY;
        a.bo = a.aa & ~a.S;
        a.bo = a.ci ^ a.bo;
        a.bo = a.g & a.bo;
        a.bo = a.bi ^ a.bo;
        a.bo = a.ai | a.bo;
        a.bi = a.C & ~a.aa;
        a.bq = a.K & ~a.bi;
        a.bq = a.aa ^ a.bq;
        a.bq = a.S | a.bq;
        a.bq = a.cd ^ a.bq;
        a.bq = a.g & a.bq;
        a.cd = a.K & ~a.bi;
        a.cd = a.cd & ~a.S;
        a.aO = a.bi & ~a.S;
        a.bi = a.K & a.bi;
        a.bi = a.C ^ a.bi;
        a.bi = a.bi & a.S;
        a.bi = a.g & ~a.bi;
        a.aD = a.C & a.aa;
        a.bF = a.K & a.aD;
        a.bF = a.aa ^ a.bF;
        a.bF = a.bF & ~a.S;
        a.bF = a.ci ^ a.bF;
        a.bF = a.g & ~a.bF;
        a.aD = a.aD ^ a.K;
        a.aD = a.aD & a.S;
        a.aD = a.bt ^ a.aD;
        a.aD = a.g & a.aD;
        a.bt = a.C ^ a.aa;
        a.ci = a.K & ~a.bt;
        a.ci = a.bn ^ a.ci;
        a.aS = a.ci ^ a.aS;
        a.aD = a.aS ^ a.aD;
        a.aS = a.bt ^ a.K;
        a.ci = a.aS ^ a.S;
        a.bi = a.ci ^ a.bi;
        a.aY = a.bi ^ a.aY;
        // d is updated and trims bc right away. aY is then reused for d & H.
        a.d = a.aY ^ a.d;
        a.bc = a.bc & ~a.d;
        a.aY = a.d & a.H;
        a.bz = a.bt ^ a.bz;
        a.cd = a.bz ^ a.cd;
        a.bF = a.cd ^ a.bF;
        a.bo = a.bF ^ a.bo;
        // f is updated, and registers are rebuilt from f and Z: f ^ Z, f | Z, f & ~Z (in both cd
        // and bz), Z & f, and Z & ~f. With f = 0b1100 and Z = 0b1010 these are 0110, 1110, 0100,
        // 1000 and 0010.
        a.f = a.bo ^ a.f;
        a.bo = a.f ^ a.Z;
        a.bF = a.f | a.Z;
        a.cd = a.bF & ~a.Z;
        a.bz = a.f & ~a.Z;
        a.bi = a.Z & a.f;
        a.ci = a.Z & ~a.bi;
        a.bn = a.K & a.bt;
        a.bn = a.ax ^ a.bn;
        a.aO = a.bn ^ a.aO;
        a.bn = a.g & a.aO;
        a.bn = a.aO ^ a.bn;
        a.bn = a.ai | a.bn;
        a.bn = a.aD ^ a.bn;
        a.x = a.bn ^ a.x;
        a.aB = a.aB & ~a.x;
        a.bn = a.K & ~a.bt;
        a.bn = a.bt ^ a.bn;
        a.bn = a.S | a.bn;
        a.bn = a.aS ^ a.bn;
        a.bq = a.bn ^ a.bq;
        a.bW = a.bq ^ a.bW;
        a.r = a.bW ^ a.r;
        a.bx = a.L & ~a.bx;
        a.bx = a.aE ^ a.bx;
        a.bv = a.bx ^ a.bv;
        // e changes here, and the long run after it builds combinations of e with A, Q and ag. bX,
        // bv and bH are each redefined several times, so each read must be matched with the
        // nearest assignment above it.
        a.e = a.bv ^ a.e;
        a.bT = a.e | a.bT;
        a.bT = a.bX ^ a.bT;
        a.bT = a.m & ~a.bT;
        a.bX = a.A & a.e;
        // bv reduces to e & ~A because bX is A & e. For e = 0b1100 and A = 0b1010, bX = 0b1000 and
        // bv = 0b0100.
        a.bv = a.e & ~a.bX;
        a.bx = a.Q | a.bv;
        a.bx = a.bX ^ a.bx;
        a.aE = a.ag | a.bx;
        a.bW = a.ag | a.bv;
        a.av = a.bv ^ a.av;
        a.bv = a.bv ^ a.Q;
        // bq is built twice from Q | bX: first XORed with e, then, after that value has gone into
        // aV, XORed with bX itself, which gives Q & ~bX.
        a.bq = a.Q | a.bX;
        a.bq = a.e ^ a.bq;
        a.aV = a.bX ^ a.aV;
        a.aV = a.ag | a.aV;
        a.aV = a.bq ^ a.aV;
        a.bq = a.Q | a.bX;
        a.bq = a.bX ^ a.bq;
        a.bq = a.ag | a.bq;
        a.bn = a.Q | a.bX;
        a.aS = a.aX & a.e;
        a.aS = a.cc ^ a.aS;
        a.aS = a.m & ~a.aS;
        a.bt = a.e & ~a.Q;
        a.aD = a.ag | a.bt;
        a.aD = a.bv ^ a.aD;
        a.aX = a.aX & ~a.e;
        a.aX = a.bH ^ a.aX;
        a.bT = a.aX ^ a.bT;
        a.cc = a.e | a.cc;
        a.cc = a.bm ^ a.cc;
        a.bm = a.A & ~a.e;
        a.aZ = a.e | a.aZ;
        a.aZ = a.bQ ^ a.aZ;
        a.aS = a.aZ ^ a.aS;
        a.bE = a.bE & a.e;
        a.bE = a.bH ^ a.bE;
        // bH now holds A ^ e. The value it replaces was read into bE just above, so these two
        // lines cannot be swapped.
        a.bH = a.A ^ a.e;
        a.bn = a.bH ^ a.bn;
        a.bn = a.bn & ~a.ag;
        a.aZ = a.bH & ~a.Q;
        a.aX = a.Q | a.bH;
        a.aX = a.bm ^ a.aX;
        a.au = a.aX ^ a.au;
        a.aX = a.bH & ~a.Q;
        a.aX = a.A ^ a.aX;
        a.aU = a.aU & ~a.e;
        a.aU = a.bQ ^ a.aU;
        a.aU = a.m & a.aU;
        a.aU = a.cc ^ a.aU;
        a.cc = a.ag & ~a.aU;
        a.cc = a.bT ^ a.cc;
        a.al = a.cc ^ a.al;
        a.aU = a.aU & ~a.ag;
        a.aU = a.bT ^ a.aU;
        // ab is updated. The next lines take ab | D three times along with D ^ ab, and cc then
        // reduces to ab & ~D.
        a.ab = a.aU ^ a.ab;
        a.aU = a.ab | a.D;
        a.bT = a.ab | a.D;
        a.cc = a.ab | a.D;
        a.cc = a.D ^ a.cc;
        a.bQ = a.D ^ a.ab;
        a.aW = a.aW & ~a.e;
        a.aW = a.cg ^ a.aW;
        a.aW = a.m & a.aW;
        a.aW = a.bE ^ a.aW;
        a.bE = a.ag | a.aW;
        a.bE = a.aS ^ a.bE;
        // J is updated, and the lines below build its combinations with d: bE = d & ~J, and cg = d
        // & ~bE, which equals d & J. The results are then masked with l.
        a.J = a.bE ^ a.J;
        a.bE = a.d & ~a.J;
        a.cg = a.d & ~a.bE;
        a.bm = a.J & a.d;
        a.bv = a.J & ~a.d;
        // aO equals d | J, because bv is J & ~d and has no bits in common with d.
        a.aO = a.d | a.bv;
        a.ax = a.bv & a.l;
        a.be = a.bv & a.l;
        a.aN = a.J ^ a.d;
        a.ch = a.J | a.d;
        a.aJ = a.l & ~a.ch;
        a.bw = a.l & ~a.ch;
        a.cf = a.ch & a.l;
        a.aW = a.aW & a.ag;
        a.aW = a.aS ^ a.aW;
        a.X = a.aW ^ a.X;
        a.aW = a.e & ~a.Q;
        a.aW = a.bH ^ a.aW;
        a.bq = a.aW ^ a.bq;
        a.aW = a.e & ~a.A;
        a.aS = a.aW & ~a.Q;
        a.aS = a.bX ^ a.aS;
        a.bZ = a.aW & ~a.Q;
        a.bZ = a.aW ^ a.bZ;
        a.bn = a.bZ ^ a.bn;
        a.aW = a.aW & ~a.Q;
        a.aW = a.bH ^ a.aW;
        a.aE = a.aW ^ a.aE;
        a.aW = a.e & ~a.Q;
        a.aW = a.bX ^ a.aW;
        a.aW = a.aW & ~a.ag;
        a.bX = a.e | a.A;
        a.aW = a.bX ^ a.aW;
        a.bH = a.bX & ~a.Q;
        a.bH = a.bX ^ a.bH;
        a.bH = a.ag & a.bH;
        a.bH = a.bt ^ a.bH;
        a.bt = a.Q | a.bX;
        a.bt = a.bX ^ a.bt;
        a.bZ = a.ag | a.bt;
        a.bZ = a.bx ^ a.bZ;
        a.bW = a.bt ^ a.bW;
        a.bx = a.bt & a.ag;
        a.bC = a.bX & ~a.e;
        a.aH = a.bC ^ a.aH;
        a.bx = a.bC ^ a.bx;
        a.bC = a.ag | a.bC;
        a.bC = a.bt ^ a.bC;
        a.aZ = a.bX ^ a.aZ;
        a.aZ = a.ag | a.aZ;
        a.aZ = a.av ^ a.aZ;
        a.aP = a.L & ~a.aP;
        a.aP = a.aK ^ a.aP;
        a.aw = a.aP ^ a.aw;
        // c is updated. The block after it pairs c with O, y and G, and later with k and I, so
        // none of those expressions may move above this line.
        a.c = a.aw ^ a.c;
        a.aw = a.A & ~a.c;
        a.aw = a.c ^ a.aw;
        a.aP = a.c & ~a.O;
        a.aK = a.c ^ a.O;
        a.av = a.c & ~a.y;
        a.bX = a.av & ~a.O;
        a.bs = a.av ^ a.bs;
        a.bs = a.G & ~a.bs;
        a.av = a.c & ~a.k;
        a.bt = a.O | a.c;
        a.bI = a.y & a.c;
        a.aL = a.bI & ~a.O;
        a.bX = a.bI ^ a.bX;
        a.bX = a.G | a.bX;
        a.bt = a.bI ^ a.bt;
        a.bt = a.bt ^ a.G;
        a.bU = a.c & ~a.bI;
        a.bh = a.O | a.bU;
        a.bg = a.bh & ~a.G;
        a.bh = a.bh | a.G;
        a.aP = a.bU ^ a.aP;
        a.bd = a.bI & ~a.G;
        a.aA = a.c & ~a.G;
        a.bk = a.y & ~a.c;
        a.bl = a.bk & ~a.O;
        a.bB = a.bk & ~a.O;
        a.bB = a.c ^ a.bB;
        a.bB = a.G & a.bB;
        a.bB = a.bU ^ a.bB;
        a.aR = a.bk ^ a.aR;
        a.aR = a.aR & ~a.G;
        a.bk = a.y | a.c;
        a.bl = a.bk ^ a.bl;
        a.aA = a.bl ^ a.aA;
        a.bl = a.O | a.bk;
        a.bl = a.bI ^ a.bl;
        a.bl = a.bl | a.G;
        a.bl = a.bk ^ a.bl;
        a.bk = a.O | a.bk;
        a.bs = a.bk ^ a.bs;
        a.bd = a.bk ^ a.bd;
        a.bk = a.bk | a.G;
        a.bI = a.c & ~a.O;
        a.ar = a.bI & ~a.G;
        a.ar = a.aK ^ a.ar;
        a.aK = a.y ^ a.c;
        a.as = a.O | a.aK;
        a.as = a.as | a.G;
        a.bP = a.O | a.aK;
        a.bP = a.c ^ a.bP;
        a.as = a.bP ^ a.as;
        a.n = a.aK ^ a.n;
        a.bk = a.n ^ a.bk;
        a.n = a.aK & ~a.O;
        a.n = a.G & a.n;
        a.n = a.bI ^ a.n;
        a.ap = a.aK ^ a.ap;
        a.aR = a.ap ^ a.aR;
        a.aL = a.aK ^ a.aL;
        a.bX = a.aL ^ a.bX;
        a.aK = a.aK ^ a.O;
        a.bg = a.aK ^ a.bg;
        a.bj = a.bj & ~a.L;
        a.bj = a.bD ^ a.bj;
        a.bA = a.bj & ~a.bA;
        a.bA = a.bK ^ a.bA;
        a.bK = a.ah & a.bA;
        a.bK = a.s ^ a.bK;
        a.I = a.bK ^ a.I;
        a.aZ = a.I | a.aZ;
        a.aZ = a.aH ^ a.aZ;
        a.bC = a.bC & ~a.I;
        a.bC = a.bx ^ a.bC;
        a.bC = a.Y & ~a.bC;
        a.bx = a.A & a.I;
        a.aH = a.bx & ~a.k;
        a.bK = a.I | a.c;
        a.bj = a.bK | a.k;
        a.bD = a.bK & ~a.c;
        a.aK = a.A & ~a.bD;
        a.aL = a.A & ~a.bD;
        a.bD = a.A & ~a.bD;
        a.bD = a.c ^ a.bD;
        a.bD = a.bD & ~a.k;
        a.ap = a.A & ~a.bK;
        a.ap = a.k | a.ap;
        a.bI = a.c & a.I;
        a.aL = a.bI ^ a.aL;
        a.bP = a.aL & ~a.k;
        a.cb = a.c & ~a.bI;
        a.at = a.A & a.bI;
        a.at = a.bI ^ a.at;
        a.bj = a.at ^ a.bj;
        a.bW = a.bW & ~a.I;
        a.bW = a.aD ^ a.bW;
        a.bW = a.Y & ~a.bW;
        a.bW = a.aZ ^ a.bW;
        // V is updated and immediately combined with an. The section after it also waits for N, F
        // and aj before finishing.
        a.V = a.bW ^ a.V;
        a.bW = a.V & a.an;
        a.aX = a.aX & ~a.I;
        a.aX = a.bH ^ a.aX;
        a.aX = a.Y & ~a.aX;
        a.bH = a.I & ~a.c;
        a.aZ = a.A & a.bH;
        a.aZ = a.bI ^ a.aZ;
        a.aH = a.aZ ^ a.aH;
        a.aH = a.aI & a.aH;
        a.aH = a.bj ^ a.aH;
        a.aH = a.aH & ~a.bb;
        a.aZ = a.aI & a.aZ;
        a.bj = a.A & a.bH;
        a.bj = a.bK ^ a.bj;
        a.bj = a.bj | a.k;
        a.bj = a.aw ^ a.bj;
        a.bj = a.aI & ~a.bj;
        a.aS = a.I | a.aS;
        a.aS = a.bq ^ a.aS;
        a.aX = a.aS ^ a.aX;
        // v is updated. aS and aX both become D & ~(f ^ v), and bq reduces to f | v.
        a.v = a.aX ^ a.v;
        a.aX = a.f ^ a.v;
        a.aS = a.D & ~a.aX;
        a.aX = a.D & ~a.aX;
        a.bq = a.v & ~a.f;
        a.bq = a.f ^ a.bq;
        a.aw = a.A & ~a.I;
        a.aw = a.bI ^ a.aw;
        a.bP = a.aw ^ a.bP;
        a.bP = a.aI & ~a.bP;
        a.aw = a.A & ~a.I;
        a.aw = a.c ^ a.aw;
        a.aw = a.aw & ~a.k;
        a.aw = a.aL ^ a.aw;
        a.aw = a.aI & a.aw;
        a.aL = a.c & ~a.I;
        a.bI = a.A & a.aL;
        a.bI = a.I ^ a.bI;
        a.bI = a.bI | a.k;
        a.bK = a.aL ^ a.A;
        a.aD = a.k & a.bK;
        a.aD = a.bx ^ a.aD;
        a.aD = a.aI & a.aD;
        a.bx = a.bK & ~a.k;
        a.av = a.bK ^ a.av;
        a.aw = a.av ^ a.aw;
        a.aw = a.aw & ~a.bb;
        a.aL = a.A & a.aL;
        a.bI = a.aL ^ a.bI;
        a.bI = a.aI & a.bI;
        a.aL = a.I ^ a.c;
        a.av = a.A & ~a.aL;
        a.av = a.bH ^ a.av;
        a.av = a.k & a.av;
        a.av = a.at ^ a.av;
        a.av = a.aI & ~a.av;
        a.bx = a.aL ^ a.bx;
        a.aD = a.bx ^ a.aD;
        a.aD = a.aD | a.bb;
        a.bx = a.aL ^ a.k;
        a.bP = a.bx ^ a.bP;
        a.aw = a.bP ^ a.aw;
        // N is updated. From here most expressions combine N with F, V, aj, ad or an, and al or x
        // gate the results before they reach other fields.
        a.N = a.aw ^ a.N;
        a.aw = a.N | a.F;
        a.aw = a.aw & ~a.V;
        a.bP = a.F & ~a.N;
        a.bW = a.bP ^ a.bW;
        a.bW = a.al & ~a.bW;
        a.bP = a.N | a.F;
        a.bP = a.an ^ a.bP;
        a.bx = a.bP & a.V;
        a.bP = a.bP & a.V;
        a.at = a.N | a.F;
        a.at = a.bV ^ a.at;
        a.bH = a.V & ~a.at;
        a.bG = a.N | a.bG;
        a.bG = a.F ^ a.bG;
        a.by = a.aj & ~a.N;
        a.by = a.aj ^ a.by;
        a.ce = a.by & ~a.F;
        a.aQ = a.by & ~a.x;
        a.aq = a.an & ~a.N;
        a.aq = a.aT ^ a.aq;
        a.bP = a.aq ^ a.bP;
        a.bP = a.al & ~a.bP;
        // aq becomes N & ~aj through OR then XOR, and both ay and aq then take that value masked
        // by F.
        a.aq = a.N | a.aj;
        a.aq = a.aj ^ a.aq;
        a.ay = a.aq & a.F;
        a.aq = a.aq & a.F;
        a.am = a.N | a.bL;
        a.aC = a.V | a.am;
        a.aC = a.at ^ a.aC;
        a.bW = a.aC ^ a.bW;
        a.bx = a.am ^ a.bx;
        a.bx = a.al & ~a.bx;
        a.bL = a.N | a.bL;
        a.bL = a.an ^ a.bL;
        a.bH = a.bL ^ a.bH;
        a.am = a.F & ~a.N;
        a.am = a.bM ^ a.am;
        a.am = a.am & ~a.V;
        a.am = a.bL ^ a.am;
        a.am = a.al & a.am;
        a.aC = a.az & ~a.N;
        a.aC = a.ad ^ a.aC;
        a.aw = a.aC ^ a.aw;
        a.bP = a.aw ^ a.bP;
        a.aw = a.az & ~a.N;
        a.at = a.N | a.aj;
        a.at = a.F & ~a.at;
        a.at = a.x | a.at;
        a.bu = a.N | a.an;
        a.ae = a.N | a.aT;
        a.ae = a.bV ^ a.ae;
        a.ae = a.V & ~a.ae;
        a.ae = a.bu ^ a.ae;
        a.am = a.ae ^ a.am;
        // an is overwritten after its last use as a plain input above. It now carries (an ^ N) &
        // V.
        a.an = a.an ^ a.N;
        a.an = a.an & a.V;
        a.ae = a.N | a.aT;
        a.ae = a.aT ^ a.ae;
        a.an = a.ae ^ a.an;
        a.an = a.al & a.an;
        a.bu = a.ae & ~a.V;
        a.bu = a.bL ^ a.bu;
        a.bx = a.bu ^ a.bx;
        a.az = a.az & ~a.N;
        a.az = a.bV ^ a.az;
        a.bV = a.V & ~a.az;
        a.bV = a.bG ^ a.bV;
        a.bG = a.N | a.ad;
        a.bG = a.V & ~a.bG;
        a.bG = a.aC ^ a.bG;
        a.an = a.bG ^ a.an;
        a.bG = a.N | a.aj;
        a.aC = a.V & ~a.N;
        a.aC = a.aw ^ a.aC;
        a.aC = a.al & ~a.aC;
        a.aC = a.bV ^ a.aC;
        a.bV = a.aj ^ a.N;
        a.ce = a.bV ^ a.ce;
        a.ce = a.x | a.ce;
        a.aT = a.aT ^ a.N;
        a.aT = a.aT & a.V;
        a.aT = a.ae ^ a.aT;
        a.aT = a.al & ~a.aT;
        a.aT = a.bH ^ a.aT;
        a.bH = a.bM ^ a.N;
        a.bH = a.V & ~a.bH;
        a.bH = a.az ^ a.bH;
        a.bH = a.al & a.bH;
        a.bM = a.bM & ~a.N;
        a.bM = a.F ^ a.bM;
        a.bM = a.V & ~a.bM;
        a.bH = a.bM ^ a.bH;
        a.bM = a.aj & ~a.N;
        a.bM = a.F | a.bM;
        a.bM = a.bV ^ a.bM;
        a.bM = a.x | a.bM;
        a.aK = a.aL ^ a.aK;
        a.ap = a.aK ^ a.ap;
        a.bj = a.ap ^ a.bj;
        a.ap = a.k & a.aL;
        a.ap = a.bK ^ a.ap;
        a.bI = a.ap ^ a.bI;
        a.aD = a.bI ^ a.aD;
        // R is updated, and the rest of this block mixes it with f, Z, bF, bi and br. J and B gate
        // the partial results, which settle into U, g and u.
        a.R = a.aD ^ a.R;
        a.aD = a.bF & ~a.R;
        a.bI = a.bF & ~a.R;
        a.bI = a.cd ^ a.bI;
        a.ap = a.br & a.bI;
        a.bK = a.bi & ~a.R;
        a.bK = a.br & a.bK;
        a.aK = a.bz & ~a.R;
        a.aK = a.ci ^ a.aK;
        a.aK = a.J & ~a.aK;
        a.az = a.R | a.f;
        a.az = a.Z ^ a.az;
        a.az = a.br & a.az;
        a.ae = a.f & ~a.R;
        a.ae = a.Z ^ a.ae;
        a.aw = a.f & ~a.R;
        a.aw = a.bF ^ a.aw;
        a.aw = a.br & a.aw;
        a.bu = a.f & ~a.R;
        a.bu = a.cd ^ a.bu;
        a.aw = a.bu ^ a.aw;
        a.aw = a.J & ~a.aw;
        a.bu = a.R | a.bi;
        a.bL = a.br & ~a.bu;
        a.ba = a.bz ^ a.R;
        a.bK = a.ba ^ a.bK;
        a.ba = a.bF & ~a.R;
        a.ba = a.f ^ a.ba;
        a.ba = a.ba | a.br;
        a.ba = a.ae ^ a.ba;
        a.bJ = a.bo ^ a.R;
        a.bJ = a.br & a.bJ;
        a.bJ = a.aD ^ a.bJ;
        a.bJ = a.J & ~a.bJ;
        a.bJ = a.ba ^ a.bJ;
        a.ba = a.R | a.bo;
        a.ba = a.br & a.ba;
        a.ba = a.bI ^ a.ba;
        a.aK = a.ba ^ a.aK;
        a.ba = a.f & ~a.R;
        a.ba = a.bo ^ a.ba;
        a.ba = a.br & ~a.ba;
        a.bz = a.bz & ~a.R;
        a.bz = a.bF ^ a.bz;
        a.bF = a.R | a.f;
        a.bF = a.bi ^ a.bF;
        a.bF = a.bF | a.br;
        a.bF = a.bu ^ a.bF;
        a.bF = a.J & a.bF;
        a.bF = a.bK ^ a.bF;
        a.bF = a.B & ~a.bF;
        a.cd = a.R | a.cd;
        a.cd = a.bi ^ a.cd;
        a.ap = a.cd ^ a.ap;
        a.cd = a.ci ^ a.R;
        a.bK = a.br & a.cd;
        a.bK = a.ae ^ a.bK;
        a.ae = a.cd ^ a.br;
        a.aw = a.ae ^ a.aw;
        a.bF = a.aw ^ a.bF;
        a.bF = a.bF ^ a.aI;
        a.cd = a.br & ~a.cd;
        a.cd = a.bz ^ a.cd;
        a.cd = a.J & a.cd;
        a.cd = a.ci ^ a.cd;
        a.cd = a.B & ~a.cd;
        a.ci = a.f & ~a.R;
        // ci reduces to f & R, because XOR with f removes the f & ~R bits. For f = 0b1100 and R =
        // 0b1010 that is 0b1000.
        a.ci = a.f ^ a.ci;
        a.ba = a.ci ^ a.ba;
        a.ba = a.J & ~a.ba;
        a.ba = a.ap ^ a.ba;
        a.cd = a.ba ^ a.cd;
        // U, g and u each absorb one finished chain with XOR, so a bit flips exactly where that
        // chain's bit is 1.
        a.U = a.cd ^ a.U;
        a.cd = a.R | a.Z;
        a.cd = a.bi ^ a.cd;
        a.az = a.cd ^ a.az;
        a.az = a.J & ~a.az;
        a.az = a.bK ^ a.az;
        a.az = a.az & a.B;
        a.az = a.bJ ^ a.az;
        a.g = a.az ^ a.g;
        a.az = a.R | a.f;
        a.bL = a.az ^ a.bL;
        a.bo = a.bo & ~a.R;
        a.bo = a.J & a.bo;
        a.bo = a.bL ^ a.bo;
        a.bo = a.B & a.bo;
        a.bo = a.aK ^ a.bo;
        a.u = a.bo ^ a.u;
        a.aL = a.A & a.aL;
        a.aL = a.cb ^ a.aL;
        a.aZ = a.aL ^ a.aZ;
        a.aZ = a.bb | a.aZ;
        a.aZ = a.bj ^ a.aZ;
        // T is the last field updated from a chain. The final lines only derive helper values from
        // T, D and ab.
        a.T = a.aZ ^ a.T;
        a.aZ = a.T | a.D;
        a.bj = a.ab | a.aZ;
        a.bj = a.D ^ a.bj;
        // aL reduces to ab & ~T. With ab = 0b1100 and T = 0b1010, ab | T = 0b1110, and XOR T gives
        // 0b0100.
        a.aL = a.ab | a.T;
        a.aL = a.T ^ a.aL;
        // cb takes the mirror term T & ~ab. These last assignments stay in the fields when the
        // method returns and are what the next reader of the state sees.
        a.cb = a.T & ~a.ab;
    }
}
