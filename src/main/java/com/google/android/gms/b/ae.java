/*
 * Updates a shared state object in place by running one long, fixed sequence of AND, OR, XOR and
 * AND-NOT steps over its fields. The class holds a reference to a w instance, and its a(byte[],
 * byte[]) method reads and overwrites that instance's fields, so each call's results become the
 * inputs of the next call. Many fields serve both as lasting values and as scratch slots that are
 * overwritten and reused several times within a single call, so the order of the steps is
 * essential. Every step uses only bitwise operators, so each bit position is computed
 * independently of every other, with no carries or shifts between bits.
 */
package com.google.android.gms.b;

/**
 * Implements y by changing the w passed to the constructor. It keeps no state of its own beyond
 * that reference, so two ae objects built on the same w act on the same fields.
 */
final class ae implements y {
    /**
     * Final, so the target object cannot be swapped after construction, although its fields change
     * on every call. This is not the same as state.a, which is a field of w itself.
     */
    final w a;

    /**
     * Stores the reference exactly as given, with no null check. A null is only noticed when the
     * method first dereferences it, which throws NullPointerException.
     */
    ae(w state) {
        this.a = state;
    }

    // Applies a fixed network of bitwise operations to the shared state fields; the byte arrays are not read here.
    @Override
    public void a(byte[] dst, byte[] src) {
        // The local copy still points at the same object, so every write below lands in the shared
        // w and is visible to anyone else holding it. There is no locking, so calls on the same w
        // from several threads would interleave these writes.
        w state = this.a;
        // AND-NOT step that keeps the bits of D that are clear in T. With D = 1100 and T = 1010 in
        // binary, ~T = 0101 and the result is 0100. Here bo is scratch: it lives only until it is
        // folded into bT on the next line.
        state.bo = state.D & (~state.T);
        // XOR folds the scratch value into whatever bT held before. bT therefore depends on what
        // the previous call left there, and running the method twice on one state differs from
        // running it once.
        state.bT = state.bo ^ state.bT;
        // bo is overwritten before the AND-NOT result above is read again, so that result survives
        // only inside bT.
        state.bo = state.ab | state.T;
        state.bo = state.aZ ^ state.bo;
        // aK holds the bits where T and D differ; for T = 1010 and D = 1100 it is 0110. It feeds
        // bL and az on the next lines and is folded together with L much further down.
        state.aK = state.T ^ state.D;
        state.bL = state.aK ^ state.ab;
        state.az = state.aK & (~state.ab);
        state.bJ = state.T & state.D;
        // Together with the next line this leaves bK equal to bJ & ab: the AND-NOT removes the
        // shared bits and the XOR with bJ restores only those bits. With bJ = 1100 and ab = 1010,
        // bJ & ~ab = 0100, and 1100 ^ 0100 = 1000, which equals 1100 & 1010.
        state.bK = state.bJ & (~state.ab);
        state.bK = state.bJ ^ state.bK;
        state.cd = state.ab | state.bJ;
        state.cd = state.aZ ^ state.cd;
        // bi starts as ab | bJ now, but it is only finished after L has its new value, when it is
        // ORed with L and mixed further. It has to be formed here because bJ is itself rewritten
        // from p and aj further down.
        state.bi = state.ab | state.bJ;
        state.ba = state.D & (~state.bJ);
        state.ap = state.ab | state.ba;
        state.ap = state.aZ ^ state.ap;
        state.ci = state.bJ & (~state.ab);
        state.ci = state.T ^ state.ci;
        // ci and bz both start as bJ & ~ab but are finished with different XOR partners, T and D.
        // For that reason the same AND-NOT value is computed into each field separately.
        state.bz = state.bJ & (~state.ab);
        state.bz = state.D ^ state.bz;
        state.aE = state.aE & (~state.I);
        state.aE = state.aV ^ state.aE;
        state.au = state.I | state.au;
        state.au = state.aW ^ state.au;
        // Y is read here with the value left by the previous call. Y is reassigned only later,
        // after G and bM are known.
        state.au = state.Y & (~state.au);
        state.au = state.aE ^ state.au;
        // h accumulates by XOR. This new h gates many L-dependent terms below, and h is updated
        // once more near the end, so every read between the two updates sees this value.
        state.h = state.au ^ state.h;
        // au serves as scratch many times in this method. An assignment that does not read au,
        // like this A & I, starts a fresh value.
        state.au = state.A & state.I;
        state.au = state.c ^ state.au;
        state.bD = state.au ^ state.bD;
        state.av = state.bD ^ state.av;
        state.aH = state.av ^ state.aH;
        // z is updated through the XOR chain above, where au flows into bD, then av, then aH. z is
        // not reassigned again in this method, so every later read sees this value.
        state.z = state.aH ^ state.z;
        state.aH = state.r & (~state.z);
        state.av = state.z | state.r;
        // With the next line, bD = r ^ (z | r), which equals z & ~r because the bits of r cancel.
        // With z = 0110 and r = 0011, z | r = 0111, and XOR with r gives 0100.
        state.bD = state.z | state.r;
        state.bD = state.r ^ state.bD;
        state.bD = state.H & (~state.bD);
        // Clears from bD every bit that is set in j. This partial bD is held untouched until the
        // b/r block, where it is combined with av and then ORed with al.
        state.bD = state.bD & (~state.j);
        state.bc = state.z | state.bc;
        state.bn = state.bn & (~state.I);
        state.bn = state.bZ ^ state.bn;
        state.bC = state.bn ^ state.bC;
        // af is updated here and drives the P/H/d block that follows. It is updated a second time
        // near the end from the au chain, so values derived between the two updates reflect this
        // intermediate af.
        state.af = state.bC ^ state.af;
        state.bC = state.af & state.P;
        state.bR = state.bC ^ state.bR;
        // bR ends as af ^ ((bC ^ old bR) | d). Because bR reads its own previous value, the value
        // left by the last call affects the result.
        state.bR = state.bR | state.d;
        state.bR = state.af ^ state.bR;
        state.bn = state.H & state.bC;
        state.bn = state.bC ^ state.bn;
        state.aY = state.bn ^ state.aY;
        state.aY = state.z | state.aY;
        state.bn = state.P & (~state.bC);
        // bZ and au receive the same value, H & ~bn. Each then goes its own way: au is masked by d
        // on the next line, while bZ is later XORed with ao.
        state.bZ = state.H & (~state.bn);
        state.au = state.H & (~state.bn);
        state.au = state.d & (~state.au);
        // aE is reused for bn ^ H. Its earlier value has already been consumed in building h, and
        // this new one feeds the bZ steps below.
        state.aE = state.bn ^ state.H;
        state.aW = state.P & (~state.af);
        state.aW = state.H & state.aW;
        state.aV = state.d & (~state.aW);
        state.bp = state.af ^ state.bp;
        state.aw = state.bp | state.d;
        state.aw = state.z | state.aw;
        state.aw = state.bp ^ state.aw;
        state.aw = state.X | state.aw;
        state.bp = state.H & state.af;
        // Within this method ae is read once, as the last XOR in the aD chain.
        state.ae = state.bp & (~state.d);
        state.bu = state.af & (~state.P);
        state.bY = state.bu ^ state.bY;
        state.bu = state.d & state.bY;
        state.bu = state.z | state.bu;
        // bI = af | P is read by ao below and again by aV and bu. It is not reassigned in between,
        // so all three see the same value.
        state.bI = state.af | state.P;
        state.ao = state.bI ^ state.ao;
        state.au = state.ao ^ state.au;
        state.aY = state.au ^ state.aY;
        state.aV = state.bI ^ state.aV;
        state.aV = state.aV & (~state.z);
        state.au = state.d & (~state.af);
        // ao = af ^ P marks the bits where af and P disagree; for example, af = 1100 and P = 1010
        // give 0110. This value feeds aD, bN, bZ, bu and bO in the following steps.
        state.ao = state.af ^ state.P;
        state.aD = state.H & state.ao;
        state.aD = state.bn ^ state.aD;
        state.aD = state.d & (~state.aD);
        state.aD = state.bp ^ state.aD;
        state.aD = state.aD & (~state.z);
        state.aD = state.ae ^ state.aD;
        // The OR with X sets every bit where X is set, regardless of the chain so far. The XOR
        // with aY then folds in the P/H/d terms before aD updates bb.
        state.aD = state.X | state.aD;
        state.aD = state.aY ^ state.aD;
        state.bb = state.aD ^ state.bb;
        state.bN = state.ao ^ state.bN;
        // XOR with d flips bN wherever d is set; for example, bN = 0110 and d = 0011 give 0101.
        state.bN = state.bN ^ state.d;
        state.bZ = state.ao ^ state.bZ;
        state.bZ = state.bZ & (~state.d);
        state.bZ = state.aE ^ state.bZ;
        state.bc = state.bZ ^ state.bc;
        state.bZ = state.d & state.ao;
        state.bZ = state.aE ^ state.bZ;
        state.aV = state.bZ ^ state.aV;
        state.bZ = state.H & state.ao;
        state.bZ = state.bC ^ state.bZ;
        state.bZ = state.bZ | state.d;
        state.bZ = state.bY ^ state.bZ;
        state.bu = state.bZ ^ state.bu;
        // Masks out X's bits before the value is combined with bc. The result is XORed into w's
        // own field a, which is separate from this class's field of the same name.
        state.bu = state.bu & (~state.X);
        state.bu = state.bc ^ state.bu;
        state.a = state.bu ^ state.a;
        state.bu = state.H & (~state.ao);
        state.bu = state.bI ^ state.bu;
        state.bu = state.bu | state.d;
        state.bu = state.aW ^ state.bu;
        state.bu = state.bu & (~state.z);
        state.bu = state.bN ^ state.bu;
        state.aw = state.bu ^ state.aw;
        state.o = state.aw ^ state.o;
        state.bO = state.ao ^ state.bO;
        state.au = state.bO ^ state.au;
        state.au = state.z | state.au;
        state.au = state.bR ^ state.au;
        state.au = state.au | state.X;
        state.au = state.aV ^ state.au;
        // K is updated here and then read throughout the rest of the method: in the g | K step
        // right below and in the g/C/S masks further down.
        state.K = state.au ^ state.K;
        state.au = state.g | state.K;
        // ah reads its own old value through OR, so any bit already set stays set in this
        // intermediate before s is XORed in and the result updates W.
        state.ah = state.bA | state.ah;
        state.ah = state.s ^ state.ah;
        // First update of W in this call. This value gates as, bU, bB, aP, bT, bd, bh and bl. It
        // is replaced later when W is mixed with aA and ar and then reused as plain scratch.
        state.W = state.ah ^ state.W;
        state.as = state.as & state.W;
        state.as = state.bt ^ state.as;
        state.bU = state.W & (~state.bU);
        state.bU = state.bs ^ state.bU;
        state.bU = state.bU & (~state.aI);
        state.bB = state.W & (~state.bB);
        state.bB = state.bX ^ state.bB;
        state.aP = state.W & (~state.aP);
        state.aP = state.bk ^ state.aP;
        state.aP = state.aI | state.aP;
        state.aP = state.as ^ state.aP;
        // L is updated from the aP chain, and no earlier step in this call reads L. It is updated
        // again much later from the O-gated aR chain, so the large block in between uses this
        // value.
        state.L = state.aP ^ state.L;
        state.aP = state.L | state.aZ;
        state.aP = state.cb ^ state.aP;
        state.aP = state.h & (~state.aP);
        state.bL = state.bL ^ state.L;
        // cb is scratch here, holding L & ~bQ. This value is consumed by as and then replaced
        // before cb is rebuilt from v and L.
        state.cb = state.L & (~state.bQ);
        state.cb = state.bK ^ state.cb;
        state.as = state.cb & state.h;
        state.as = state.cb ^ state.as;
        state.as = state.aj & (~state.as);
        state.bi = state.L | state.bi;
        state.bi = state.az ^ state.bi;
        state.bi = state.h & state.bi;
        state.cd = state.cd & (~state.L);
        state.cd = state.aL ^ state.cd;
        state.cd = state.h & (~state.cd);
        state.bo = state.L & (~state.bo);
        state.bo = state.bQ ^ state.bo;
        state.cd = state.bo ^ state.cd;
        state.cc = state.cc & (~state.L);
        state.cc = state.ab ^ state.cc;
        state.aP = state.cc ^ state.aP;
        state.aP = state.aj & state.aP;
        state.bK = state.bK & (~state.L);
        state.bK = state.bJ ^ state.bK;
        state.bK = state.h & (~state.bK);
        state.bK = state.bL ^ state.bK;
        state.aP = state.bK ^ state.aP;
        // c absorbs the finished aP. The next lines derive several combinations of bF and c from
        // this new value.
        state.c = state.aP ^ state.c;
        // aP, bK and cc each receive bF | c separately, because each is later changed along its
        // own path.
        state.aP = state.bF | state.c;
        state.bK = state.bF | state.c;
        state.bL = state.bF & (~state.c);
        state.cc = state.bF | state.c;
        // With the next line, bo = bF ^ (c | bF), which equals c & ~bF. With bF = 1010 and c =
        // 0110, c | bF = 1110, and XOR with bF gives 0100.
        state.bo = state.c | state.bF;
        state.bo = state.bF ^ state.bo;
        state.aZ = state.L | state.aZ;
        state.aZ = state.bT ^ state.aZ;
        state.ap = state.L | state.ap;
        state.ap = state.bQ ^ state.ap;
        state.bi = state.ap ^ state.bi;
        // ap is reassigned from v & ~L only after its previous value was folded into bi on the
        // line before, so these two lines must stay in this order.
        state.ap = state.v & (~state.L);
        state.bQ = state.bQ & (~state.L);
        state.bQ = state.ci ^ state.bQ;
        // ci here is L | f. bT and aL both take v & ci before ci is narrowed to ci & ~f, so those
        // two reads must come first.
        state.ci = state.L | state.f;
        state.bT = state.v & state.ci;
        state.aL = state.v & state.ci;
        state.ci = state.ci & (~state.f);
        state.bT = state.ci ^ state.bT;
        state.bT = state.D & (~state.bT);
        state.ci = state.v & (~state.L);
        state.cb = state.v & state.L;
        state.bk = state.f & (~state.L);
        state.aL = state.bk ^ state.aL;
        state.aX = state.aL ^ state.aX;
        state.aX = state.aG & state.aX;
        state.bk = state.v & state.bk;
        state.bk = state.f ^ state.bk;
        state.aL = state.L & state.f;
        state.cb = state.aL ^ state.cb;
        state.cb = state.D & (~state.cb);
        state.cb = state.bk ^ state.cb;
        state.bX = state.v & state.aL;
        state.bX = state.D & (~state.bX);
        state.bX = state.bq ^ state.bX;
        state.aX = state.bX ^ state.aX;
        // bX and aX both read the same aX, as aX | br and br & aX. bX must therefore be computed
        // before aX is overwritten on the next line.
        state.bX = state.aX | state.br;
        state.aX = state.br & state.aX;
        state.bq = state.v & (~state.aL);
        state.bq = state.D & (~state.bq);
        state.bs = state.v & (~state.aL);
        state.bs = state.L ^ state.bs;
        state.aS = state.bs ^ state.aS;
        state.aS = state.aG & (~state.aS);
        state.ci = state.aL ^ state.ci;
        state.bs = state.D & state.ci;
        state.bs = state.bk ^ state.bs;
        state.bs = state.aG & (~state.bs);
        state.ci = state.D & state.ci;
        state.aL = state.f & (~state.aL);
        state.ap = state.aL ^ state.ap;
        state.ci = state.ap ^ state.ci;
        state.ci = state.aG & (~state.ci);
        state.ci = state.cb ^ state.ci;
        state.aL = state.v & (~state.aL);
        state.aL = state.L ^ state.aL;
        state.bT = state.aL ^ state.bT;
        state.aS = state.bT ^ state.aS;
        state.bT = state.aS | state.br;
        state.bT = state.ci ^ state.bT;
        // XOR with W mixes in the first-round W. The resulting bT masks cc next and gates many
        // steps in the c/y/bF block.
        state.bT = state.bT ^ state.W;
        state.cc = state.bT & (~state.cc);
        state.aS = state.br & state.aS;
        state.aS = state.ci ^ state.aS;
        state.I = state.aS ^ state.I;
        state.aS = state.bo & (~state.I);
        state.bq = state.aL ^ state.bq;
        state.bs = state.bq ^ state.bs;
        state.aX = state.bs ^ state.aX;
        // aa and ak are fed by the same bs value, aa through aX and ak through bX.
        state.aa = state.aX ^ state.aa;
        state.bX = state.bs ^ state.bX;
        state.ak = state.bX ^ state.ak;
        // With the next line, bX = a ^ (ak & ~a), which equals ak | a. With ak = 0110 and a =
        // 0011, ak & ~a = 0100, and 0100 ^ 0011 = 0111.
        state.bX = state.ak & (~state.a);
        state.bX = state.a ^ state.bX;
        state.bs = state.ak & state.a;
        state.aK = state.L | state.aK;
        state.aK = state.bz ^ state.aK;
        state.aK = state.h & (~state.aK);
        state.aK = state.bQ ^ state.aK;
        state.as = state.aK ^ state.as;
        // w here is a field of the state object, not the type. Once ai is known, it is combined
        // with ai to form be, ax, ch, ah, bw and ce.
        state.w = state.as ^ state.w;
        state.aU = state.L | state.aU;
        state.aU = state.az ^ state.aU;
        state.aU = state.h & (~state.aU);
        state.aU = state.ba ^ state.aU;
        state.aU = state.aj & (~state.aU);
        state.aU = state.bi ^ state.aU;
        // e is updated and then combined with u into several masks, such as e & u, u & ~e, e ^ u
        // and u | e, that are used further on.
        state.e = state.aU ^ state.e;
        state.aU = state.e & state.u;
        // bi = u & ~(e & u), which reduces to u & ~e. With u = 1100 and e = 1010, e & u = 1000,
        // and u & ~1000 = 0100.
        state.bi = state.u & (~state.aU);
        state.ba = state.e & (~state.u);
        state.az = state.ba & (~state.K);
        state.as = state.u & (~state.e);
        state.aK = state.K & state.as;
        state.bQ = state.e ^ state.u;
        state.bz = state.u | state.e;
        // aX = (u | e) & ~u reduces to e & ~u. With u = 1100 and e = 1010 the result is 0010.
        state.aX = state.bz & (~state.u);
        state.bJ = state.L | state.bJ;
        state.bJ = state.bj ^ state.bJ;
        state.bJ = state.bJ & state.h;
        state.bJ = state.aZ ^ state.bJ;
        state.bJ = state.bJ & state.aj;
        state.bJ = state.cd ^ state.bJ;
        state.q = state.bJ ^ state.q;
        state.bd = state.W & (~state.bd);
        state.bd = state.n ^ state.bd;
        state.bd = state.aI | state.bd;
        state.bh = state.W & state.bh;
        state.bh = state.bg ^ state.bh;
        state.bU = state.bh ^ state.bU;
        // p is updated from the bh/bU chain and drives the aj/N/F block that follows. It is
        // updated again later from the O-gated bK chain.
        state.p = state.bU ^ state.p;
        // bU is reused to hold p ^ N. Its F-masked form then updates at right away.
        state.bU = state.p ^ state.N;
        state.bh = state.bU & state.F;
        state.bh = state.bV ^ state.bh;
        state.at = state.bh ^ state.at;
        state.bh = state.p & (~state.aj);
        state.bV = state.aj | state.bh;
        state.bV = state.bV & (~state.N);
        state.bg = state.bh & (~state.N);
        state.bg = state.bh ^ state.bg;
        state.bg = state.bg & state.F;
        state.n = state.bh ^ state.N;
        state.n = state.F & state.n;
        state.bh = state.N | state.bh;
        state.bJ = state.p ^ state.aj;
        state.bG = state.bJ ^ state.bG;
        state.cd = state.p & (~state.N);
        state.aq = state.cd ^ state.aq;
        state.aq = state.aq & (~state.x);
        state.cd = state.p & (~state.N);
        state.cd = state.bJ ^ state.cd;
        state.cd = state.cd & state.F;
        state.cd = state.bV ^ state.cd;
        state.cd = state.x | state.cd;
        state.bV = state.p | state.aj;
        state.aZ = state.F & (~state.bV);
        state.aZ = state.bU ^ state.aZ;
        state.aB = state.aZ ^ state.aB;
        state.bV = state.N | state.bV;
        state.bV = state.p ^ state.bV;
        state.aZ = state.aj & (~state.p);
        state.bU = state.aj & (~state.aZ);
        state.bU = state.N | state.bU;
        state.bU = state.aZ ^ state.bU;
        state.bU = state.F & state.bU;
        state.bU = state.bJ ^ state.bU;
        state.ce = state.bU ^ state.ce;
        state.ay = state.aZ ^ state.ay;
        state.ay = state.ay & (~state.x);
        state.ay = state.bg ^ state.ay;
        state.ay = state.h & (~state.ay);
        state.ay = state.aB ^ state.ay;
        // G is updated here and immediately paired with q and a to form ay, aB, bg, bU, bJ, bj,
        // bq, aL, ci and cb, which are used by the y block further down.
        state.G = state.ay ^ state.G;
        state.ay = state.G & (~state.q);
        // aB = G & ~(G & ~q), which equals G & q. With G = 1100 and q = 1010, G & ~q = 0100, and G
        // & ~0100 = 1000.
        state.aB = state.G & (~state.ay);
        state.bg = state.a | state.G;
        state.bU = state.G & state.q;
        state.bJ = state.bU & state.a;
        state.bj = state.q | state.G;
        state.bq = state.q & (~state.G);
        // aL = (q & ~G) | G, which equals q | G.
        state.aL = state.bq | state.G;
        state.ci = state.q ^ state.G;
        state.cb = state.a | state.ci;
        state.aZ = state.N | state.aZ;
        state.n = state.aZ ^ state.n;
        state.bM = state.n ^ state.bM;
        state.bM = state.h & state.bM;
        state.bM = state.ce ^ state.bM;
        // Y receives its new value here, after the au step near the start read the old Y. Reads of
        // Y in the A-dependent block see this value.
        state.Y = state.bM ^ state.Y;
        state.bM = state.p & state.aj;
        state.bh = state.bM ^ state.bh;
        state.bh = state.F | state.bh;
        state.bh = state.by ^ state.bh;
        state.aQ = state.bh ^ state.aQ;
        state.aQ = state.aQ & state.h;
        state.aQ = state.at ^ state.aQ;
        // C is updated and then combined with g and K in the masks that follow. Several of those
        // masks are consumed only once S is known.
        state.C = state.aQ ^ state.C;
        state.aQ = state.C | state.g;
        state.aQ = state.K & (~state.aQ);
        state.at = state.C | state.K;
        state.bh = state.C | state.g;
        state.by = state.g & (~state.C);
        state.ce = state.by & (~state.K);
        state.by = state.by & (~state.K);
        state.n = state.g & (~state.C);
        state.bM = state.bM & (~state.N);
        state.aZ = state.bM & state.F;
        state.aZ = state.bG ^ state.aZ;
        state.aq = state.aZ ^ state.aq;
        state.aq = state.h & (~state.aq);
        state.bM = state.F & (~state.bM);
        state.bM = state.bV ^ state.bM;
        state.cd = state.bM ^ state.cd;
        state.aq = state.cd ^ state.aq;
        // ac absorbs the aq chain, and aq is then reused to hold ac & ~a.
        state.ac = state.aq ^ state.ac;
        state.aq = state.ac & (~state.a);
        state.bl = state.W & (~state.bl);
        state.bl = state.aR ^ state.bl;
        state.bd = state.bl ^ state.bd;
        // t is updated from the bl/bd chain. The block that follows builds masks of t with d, l,
        // J, aN, aO, bm, bE and bv, and t is updated once more near the end from aP.
        state.t = state.bd ^ state.t;
        state.bd = state.d & (~state.t);
        state.bd = state.bE ^ state.bd;
        state.bd = state.bd & (~state.l);
        state.cg = state.t | state.cg;
        state.cg = state.aN ^ state.cg;
        // XOR with l flips cg wherever l is set. This cg then updates ax.
        state.cg = state.cg ^ state.l;
        state.bl = state.aO & (~state.t);
        state.bl = state.bm ^ state.bl;
        state.aR = state.t | state.aN;
        state.aR = state.d ^ state.aR;
        state.be = state.aR ^ state.be;
        state.aR = state.J & (~state.t);
        state.aR = state.aO ^ state.aR;
        state.aR = state.aR & state.l;
        state.cd = state.t | state.J;
        state.cd = state.aN ^ state.cd;
        state.cd = state.l | state.cd;
        state.bM = state.t | state.J;
        state.bV = state.bm ^ state.t;
        state.bV = state.l & (~state.bV);
        state.bV = state.bM ^ state.bV;
        state.bV = state.af | state.bV;
        state.bM = state.d & (~state.t);
        state.bM = state.l | state.bM;
        state.aZ = state.bE & (~state.t);
        state.aZ = state.bE ^ state.aZ;
        state.bw = state.aZ ^ state.bw;
        state.bw = state.af | state.bw;
        state.bd = state.aZ ^ state.bd;
        state.bd = state.af | state.bd;
        state.aR = state.aZ ^ state.aR;
        state.aR = state.aR & (~state.af);
        state.aR = state.t ^ state.aR;
        state.aR = state.B & (~state.aR);
        state.cf = state.aZ ^ state.cf;
        state.aZ = state.l | state.t;
        state.bV = state.aZ ^ state.bV;
        state.bV = state.B & (~state.bV);
        state.aZ = state.bm & (~state.t);
        state.aZ = state.J ^ state.aZ;
        state.aZ = state.aZ & state.l;
        state.aZ = state.J ^ state.aZ;
        state.aZ = state.af | state.aZ;
        state.bG = state.t | state.aN;
        state.bE = state.bE & (~state.t);
        state.bE = state.aO ^ state.bE;
        state.ax = state.bE ^ state.ax;
        state.ax = state.ax & (~state.af);
        state.ax = state.cg ^ state.ax;
        state.cg = state.bv & (~state.t);
        state.cg = state.d ^ state.cg;
        state.cg = state.cg & state.l;
        state.cg = state.bG ^ state.cg;
        state.bw = state.cg ^ state.bw;
        state.bm = state.bm & (~state.t);
        state.bm = state.aN ^ state.bm;
        state.aN = state.l & (~state.bm);
        state.aN = state.bl ^ state.aN;
        state.aZ = state.aN ^ state.aZ;
        state.bV = state.aZ ^ state.bV;
        // Q, M and y each take the XOR of one finished branch of the t block. Q and M are read
        // again in the A-dependent and ai steps.
        state.Q = state.bV ^ state.Q;
        state.bM = state.bm ^ state.bM;
        state.bd = state.bM ^ state.bd;
        state.aR = state.bd ^ state.aR;
        state.M = state.aR ^ state.M;
        state.ch = state.t | state.ch;
        state.ch = state.bv ^ state.ch;
        state.cd = state.ch ^ state.cd;
        state.cd = state.cd & (~state.af);
        state.cd = state.cf ^ state.cd;
        state.cd = state.B & (~state.cd);
        state.cd = state.bw ^ state.cd;
        // y is new from here on. The following lines pair it with c, bF, G, q and a to form the
        // masks of the y block.
        state.y = state.cd ^ state.y;
        state.cd = state.c | state.y;
        state.aP = state.cd ^ state.aP;
        state.cc = state.aP ^ state.cc;
        state.cc = state.G & (~state.cc);
        state.cd = state.bF | state.cd;
        state.cd = state.bT | state.cd;
        state.aL = state.y & state.aL;
        state.aL = state.G ^ state.aL;
        state.bw = state.bF | state.y;
        state.cf = state.y & state.bq;
        // bv = c ^ y feeds aR, bd, bM and bm right away, and later bG and bK. All of these reads
        // happen before bv is overwritten in the S block.
        state.bv = state.c ^ state.y;
        state.aR = state.bT | state.bv;
        state.bd = state.bv & (~state.bF);
        state.bd = state.c ^ state.bd;
        state.bM = state.bv ^ state.bF;
        state.bm = state.bv & (~state.bF);
        state.bV = state.y & state.G;
        state.bV = state.a | state.bV;
        state.bV = state.aL ^ state.bV;
        state.aL = state.c & (~state.y);
        state.aZ = state.aL & (~state.bF);
        state.aZ = state.aZ & (~state.bT);
        state.cd = state.aL ^ state.cd;
        state.cd = state.G & (~state.cd);
        // aN = (c & ~y) | y, which equals c | y.
        state.aN = state.aL | state.y;
        state.bl = state.aN ^ state.bF;
        state.aZ = state.bl ^ state.aZ;
        state.aL = state.aL & (~state.bT);
        state.aL = state.aP ^ state.aL;
        state.aL = state.G & state.aL;
        state.aL = state.aZ ^ state.aL;
        state.aZ = state.y & state.c;
        state.aP = state.aZ & (~state.bT);
        state.aP = state.bd ^ state.aP;
        state.aP = state.G & (~state.aP);
        state.bl = state.aZ & (~state.bF);
        state.bl = state.aZ ^ state.bl;
        state.aR = state.bl ^ state.aR;
        state.aR = state.G & (~state.aR);
        state.bl = state.bl & (~state.bT);
        state.bl = state.bw ^ state.bl;
        state.aP = state.bl ^ state.aP;
        state.aZ = state.bT | state.aZ;
        state.aZ = state.bM ^ state.aZ;
        state.cd = state.aZ ^ state.cd;
        state.aZ = state.ci ^ state.y;
        state.bM = state.y & (~state.bq);
        state.bM = state.bU ^ state.bM;
        state.bl = state.y & state.bU;
        state.cb = state.bl ^ state.cb;
        state.bl = state.y & (~state.bF);
        state.bK = state.y ^ state.bK;
        state.bw = state.bT & (~state.bK);
        state.bw = state.bd ^ state.bw;
        state.aR = state.bw ^ state.aR;
        state.bw = state.y & (~state.ci);
        state.bw = state.ci ^ state.bw;
        state.bj = state.y & (~state.bj);
        state.bj = state.bq ^ state.bj;
        state.bd = state.y & (~state.c);
        // cg = y & ~(y & ~c), which equals y & c. With y = 1100 and c = 1010, y & ~c = 0100, and y
        // & ~0100 = 1000.
        state.cg = state.y & (~state.bd);
        state.bG = state.bF | state.cg;
        state.bG = state.bv ^ state.bG;
        state.bG = state.bG & (~state.bT);
        state.bG = state.bK ^ state.bG;
        state.cc = state.bG ^ state.cc;
        state.bm = state.cg ^ state.bm;
        state.bl = state.cg ^ state.bl;
        state.cg = state.bd & (~state.bF);
        state.cg = state.bd ^ state.cg;
        state.bG = state.G & (~state.cg);
        state.bK = state.bF | state.bd;
        state.bK = state.bd ^ state.bK;
        state.bK = state.bT & (~state.bK);
        state.bK = state.bv ^ state.bK;
        state.bG = state.bK ^ state.bG;
        state.bK = state.bT | state.bd;
        state.bK = state.bl ^ state.bK;
        state.bK = state.G & state.bK;
        state.bK = state.cg ^ state.bK;
        state.bd = state.bF | state.bd;
        state.bd = state.aN ^ state.bd;
        state.bd = state.bT | state.bd;
        state.bd = state.bm ^ state.bd;
        // bd is finished here by XOR with G. Later it is combined with the O-gated aR, and that
        // result updates L.
        state.bd = state.bd ^ state.G;
        state.bm = state.y & (~state.ay);
        state.bm = state.aB ^ state.bm;
        state.aN = state.a | state.bm;
        state.aN = state.bj ^ state.aN;
        state.bm = state.a | state.bm;
        state.bm = state.ay ^ state.bm;
        state.bj = state.y & (~state.G);
        state.bj = state.bq ^ state.bj;
        state.bj = state.a | state.bj;
        state.bj = state.bM ^ state.bj;
        state.aB = state.y & (~state.aB);
        state.aB = state.ci ^ state.aB;
        state.aB = state.a | state.aB;
        state.aB = state.cf ^ state.aB;
        state.cf = state.y & (~state.G);
        state.cf = state.G ^ state.cf;
        state.ci = state.cf & (~state.a);
        state.ci = state.y ^ state.ci;
        state.cf = state.a | state.cf;
        state.ay = state.y & state.ay;
        state.ay = state.G ^ state.ay;
        state.cf = state.ay ^ state.cf;
        state.bM = state.a | state.ay;
        state.bM = state.aZ ^ state.bM;
        state.bq = state.y & (~state.G);
        state.bq = state.a | state.bq;
        state.bq = state.bw ^ state.bq;
        state.bU = state.y & state.bU;
        state.bU = state.q ^ state.bU;
        state.bU = state.a & state.bU;
        state.bU = state.aZ ^ state.bU;
        state.aJ = state.ch ^ state.aJ;
        state.aJ = state.af | state.aJ;
        state.aJ = state.be ^ state.aJ;
        state.aJ = state.aJ & state.B;
        state.aJ = state.ax ^ state.aJ;
        // S is updated from the aJ chain. From here S and g are combined with C and K into ax, be,
        // ch, bl, ap, bt, ah and others, many of which are read once ai is known.
        state.S = state.aJ ^ state.S;
        state.aJ = state.S & (~state.g);
        state.ax = state.g & (~state.S);
        state.be = state.ax & (~state.C);
        state.be = state.ax ^ state.be;
        state.be = state.be & (~state.K);
        state.ax = state.ax & (~state.C);
        state.ax = state.aJ ^ state.ax;
        state.ch = state.ax & (~state.K);
        state.ax = state.ax & (~state.K);
        // aZ = S ^ g is used for bw right away and, after C is ORed into ap, to finish ap.
        state.aZ = state.S ^ state.g;
        state.bw = state.aZ & (~state.C);
        state.cg = state.S & state.g;
        state.bl = state.g & (~state.cg);
        state.at = state.bl ^ state.at;
        state.bv = state.C | state.bl;
        state.bv = state.aJ ^ state.bv;
        state.bv = state.bv ^ state.K;
        state.bh = state.bl ^ state.bh;
        state.bE = state.bh & (~state.K);
        state.ax = state.bh ^ state.ax;
        state.n = state.cg ^ state.n;
        state.ce = state.n ^ state.ce;
        state.aO = state.cg & (~state.C);
        state.aO = state.aO & (~state.K);
        state.aO = state.bl ^ state.aO;
        state.bl = state.C | state.cg;
        state.ap = state.g | state.S;
        state.bk = state.ap & (~state.C);
        state.bt = state.C | state.ap;
        state.bt = state.ap ^ state.bt;
        state.bt = state.bt ^ state.K;
        state.ah = state.C | state.ap;
        state.ah = state.aJ ^ state.ah;
        // au had held g | K since just after K's update, and no step since then changed it. Here
        // it absorbs the (C | ap) ^ aJ mix.
        state.au = state.ah ^ state.au;
        state.ah = state.ap & (~state.C);
        state.ah = state.cg ^ state.ah;
        state.ah = state.ah & (~state.K);
        state.aJ = state.ap & (~state.g);
        state.ch = state.aJ ^ state.ch;
        state.bw = state.aJ ^ state.bw;
        state.by = state.bw ^ state.by;
        state.bw = state.K & (~state.bw);
        state.bw = state.bh ^ state.bw;
        state.bh = state.C | state.aJ;
        state.bh = state.cg ^ state.bh;
        state.bE = state.bh ^ state.bE;
        state.bk = state.aJ ^ state.bk;
        state.bk = state.K | state.bk;
        state.bk = state.n ^ state.bk;
        state.ap = state.C | state.ap;
        state.ap = state.aZ ^ state.ap;
        state.ah = state.ap ^ state.ah;
        // This is the last read of W from its first update. From here W holds aA & W, then ar ^
        // that, and afterwards it is reused as scratch.
        state.W = state.aA & state.W;
        state.W = state.ar ^ state.W;
        state.aI = state.W | state.aI;
        state.aI = state.bB ^ state.aI;
        // b absorbs aI. The next block builds masks of b with r, z, H and j.
        state.b = state.aI ^ state.b;
        state.aI = state.r & state.b;
        // bB = r & ~(r & b) reduces to r & ~b. With r = 1100 and b = 1010 it is 0100.
        state.bB = state.r & (~state.aI);
        state.bB = state.z | state.bB;
        state.bB = state.H & state.bB;
        state.av = state.aI ^ state.av;
        state.av = state.H & (~state.av);
        state.bD = state.av ^ state.bD;
        state.bD = state.al | state.bD;
        state.av = state.aI & (~state.z);
        state.av = state.aI ^ state.av;
        state.aI = state.H & state.av;
        state.av = state.H & (~state.av);
        // W is now scratch holding b ^ r. It is rewritten several times below, each time from b, r
        // or z.
        state.W = state.b ^ state.r;
        state.ar = state.z | state.W;
        state.aA = state.z | state.W;
        // aA = W ^ (z | W), which equals z & ~W. With z = 0110 and W = 0011 it is 0100.
        state.aA = state.W ^ state.aA;
        state.aA = state.H & (~state.aA);
        state.ap = state.W & (~state.z);
        state.ap = state.W ^ state.ap;
        state.aI = state.ap ^ state.aI;
        state.bB = state.ap ^ state.bB;
        state.aH = state.W ^ state.aH;
        state.aA = state.aH ^ state.aA;
        state.aA = state.j | state.aA;
        state.aA = state.bB ^ state.aA;
        state.aA = state.al | state.aA;
        state.bB = state.H & state.aH;
        state.aH = state.aH & (~state.H);
        state.W = state.z | state.W;
        state.W = state.b ^ state.W;
        state.ap = state.b & (~state.r);
        state.ap = state.ap ^ state.z;
        state.aH = state.ap ^ state.aH;
        state.aZ = state.z | state.b;
        state.aZ = state.H & (~state.aZ);
        state.aZ = state.W ^ state.aZ;
        state.aZ = state.aZ & (~state.j);
        state.W = state.b | state.r;
        state.n = state.H & state.W;
        state.n = state.ap ^ state.n;
        state.aZ = state.n ^ state.aZ;
        state.W = state.W & (~state.r);
        state.bB = state.W ^ state.bB;
        state.bB = state.j | state.bB;
        state.bB = state.aI ^ state.bB;
        state.bB = state.al & state.bB;
        state.an = state.b | state.an;
        state.an = state.aT ^ state.an;
        state.ai = state.an ^ state.ai;
        state.an = state.M | state.ai;
        state.by = state.ai & (~state.by);
        state.by = state.ax ^ state.by;
        state.at = state.ai & state.at;
        state.at = state.be ^ state.at;
        state.at = state.at | state.aa;
        state.be = state.ai & (~state.w);
        state.ax = state.w | state.be;
        state.aQ = state.ai & (~state.aQ);
        state.aQ = state.bE ^ state.aQ;
        state.bl = state.ai & (~state.bl);
        state.bl = state.ch ^ state.bl;
        state.bl = state.aa | state.bl;
        state.ch = state.w | state.ai;
        state.aO = state.ai & state.aO;
        state.aO = state.bv ^ state.aO;
        state.at = state.aO ^ state.at;
        // d receives its only update of the call here. Every earlier read of d used the previous
        // value, and the af & d steps near the end see this one.
        state.d = state.at ^ state.d;
        state.ah = state.ai & (~state.ah);
        state.ah = state.bw ^ state.ah;
        state.bl = state.ah ^ state.bl;
        // XOR with r flips bl wherever r is set. This bl is later combined with aL into cc and
        // with bE.
        state.bl = state.bl ^ state.r;
        state.ah = state.ai & state.w;
        state.bw = state.w & (~state.ai);
        state.at = state.M & (~state.bw);
        state.aO = state.w & (~state.bw);
        state.au = state.ai & state.au;
        state.au = state.bt ^ state.au;
        state.au = state.aa | state.au;
        state.au = state.aQ ^ state.au;
        // x and f are updated in turn. f then pairs with B and aG in the masks that follow.
        state.x = state.au ^ state.x;
        state.ce = state.ai & state.ce;
        state.ce = state.bk ^ state.ce;
        state.ce = state.ce & (~state.aa);
        state.ce = state.by ^ state.ce;
        state.f = state.ce ^ state.f;
        state.ce = state.ai ^ state.w;
        state.bx = state.b | state.bx;
        state.bx = state.aC ^ state.bx;
        state.k = state.bx ^ state.k;
        state.bx = state.b & (~state.z);
        state.bx = state.r ^ state.bx;
        state.av = state.bx ^ state.av;
        state.bx = state.z | state.b;
        state.bx = state.b ^ state.bx;
        state.aC = state.H & (~state.bx);
        state.aC = state.ar ^ state.aC;
        state.aC = state.j | state.aC;
        state.bH = state.b | state.bH;
        state.bH = state.bW ^ state.bH;
        // i gates a run of masks: bV, cb, ay, bq, cf, ci and bg, several of which are also masked
        // with ak. These results then update P, B, F and aG.
        state.i = state.bH ^ state.i;
        state.bV = state.i & state.bV;
        state.bV = state.bm ^ state.bV;
        state.bV = state.ak & state.bV;
        state.cb = state.i & state.cb;
        state.cb = state.aB ^ state.cb;
        state.cb = state.cb | state.ak;
        state.ay = state.i & state.ay;
        state.ay = state.bJ ^ state.ay;
        state.ay = state.ak | state.ay;
        state.bq = state.i & state.bq;
        state.bq = state.aN ^ state.bq;
        state.bq = state.bq & (~state.ak);
        state.cf = state.i & state.cf;
        state.cf = state.bj ^ state.cf;
        state.ay = state.cf ^ state.ay;
        // P takes its new value. The af/P masks after af's second update use this P.
        state.P = state.ay ^ state.P;
        state.ci = state.i & (~state.ci);
        state.ci = state.bM ^ state.ci;
        state.cb = state.ci ^ state.cb;
        state.B = state.cb ^ state.B;
        // With the next line, cb = f ^ (f & ~B), which equals f & B.
        state.cb = state.f & (~state.B);
        state.cb = state.f ^ state.cb;
        state.bM = state.B | state.f;
        state.ay = state.f ^ state.B;
        state.cf = state.f & (~state.B);
        state.bV = state.ci ^ state.bV;
        state.F = state.bV ^ state.F;
        state.bg = state.i & state.bg;
        state.bg = state.bU ^ state.bg;
        state.bq = state.bg ^ state.bq;
        state.aG = state.bq ^ state.aG;
        state.bq = state.f | state.aG;
        state.bg = state.f & (~state.aG);
        state.am = state.am & (~state.b);
        state.am = state.bP ^ state.am;
        // ag is updated and combined with Q and I. Most of these masks are read only after A gets
        // its new value.
        state.ag = state.am ^ state.ag;
        state.am = state.Q & state.ag;
        state.bP = state.I ^ state.ag;
        state.bU = state.Q & state.bP;
        state.bV = state.I & (~state.ag);
        state.ci = state.ag | state.bV;
        state.bj = state.I | state.ag;
        state.aN = state.ag & (~state.I);
        state.bJ = state.ag & (~state.aN);
        state.aB = state.Y & (~state.aN);
        state.bm = state.b & (~state.z);
        state.bH = state.bm & (~state.H);
        state.bH = state.j | state.bH;
        state.bH = state.aH ^ state.bH;
        state.bD = state.bH ^ state.bD;
        // O is updated from the bD chain. It then gates bK, aL, aR and aP, which in turn update p,
        // L and t; aL is finished by XOR with b.
        state.O = state.bD ^ state.O;
        state.bK = state.O & (~state.bK);
        state.bK = state.bG ^ state.bK;
        // Second update of p in this call. The x and F masks that follow use this value.
        state.p = state.bK ^ state.p;
        state.bK = state.p & (~state.x);
        state.bG = state.F | state.p;
        state.bD = state.p & state.x;
        state.aL = state.O & (~state.aL);
        state.aL = state.cc ^ state.aL;
        state.aL = state.aL ^ state.b;
        state.cc = state.aL & state.bl;
        state.aR = state.O & (~state.aR);
        state.aR = state.bd ^ state.aR;
        // Second update of L. The f-based masks that follow are taken from this L.
        state.L = state.aR ^ state.L;
        state.aR = state.L & (~state.f);
        state.bd = state.f | state.L;
        state.aP = state.O & state.aP;
        state.aP = state.cd ^ state.aP;
        state.t = state.aP ^ state.t;
        state.aP = state.t & (~state.B);
        state.cd = state.B | state.t;
        state.bm = state.H & state.bm;
        state.bm = state.bx ^ state.bm;
        state.bm = state.j | state.bm;
        state.bm = state.av ^ state.bm;
        state.bB = state.bm ^ state.bB;
        state.A = state.bB ^ state.A;
        state.bB = state.A & (~state.bj);
        state.bB = state.Q & state.bB;
        state.av = state.A & (~state.ag);
        state.av = state.Q | state.av;
        // bj held I | ag before this step; XOR with A flips it wherever A is set.
        state.bj = state.bj ^ state.A;
        state.bB = state.bj ^ state.bB;
        state.bx = state.A & state.I;
        state.bx = state.ag ^ state.bx;
        state.bx = state.Q & state.bx;
        state.bH = state.A & (~state.aN);
        state.bH = state.bV ^ state.bH;
        state.aH = state.Q & state.bH;
        state.aH = state.bJ ^ state.aH;
        state.bW = state.A & state.ci;
        state.bW = state.I ^ state.bW;
        state.am = state.bW ^ state.am;
        state.am = state.Y & state.am;
        state.bW = state.bF | state.A;
        state.ar = state.c | state.bW;
        state.bW = state.c | state.bW;
        state.bW = state.A ^ state.bW;
        state.by = state.A & (~state.I);
        state.by = state.bP ^ state.by;
        state.bk = state.Q & state.by;
        state.by = state.by & (~state.Q);
        state.au = state.A & (~state.bJ);
        state.au = state.ag ^ state.au;
        state.aQ = state.A & state.bF;
        state.bt = state.aQ & (~state.I);
        state.bt = state.bo ^ state.bt;
        state.bt = state.bt & (~state.bb);
        state.bv = state.aQ & (~state.c);
        state.bE = state.aQ ^ state.c;
        state.bE = state.bE | state.I;
        state.bE = state.aQ ^ state.bE;
        state.bE = state.bb | state.bE;
        state.aT = state.A & (~state.aN);
        state.aT = state.aN ^ state.aT;
        state.aT = state.aT & (~state.Q);
        state.aT = state.bH ^ state.aT;
        state.aB = state.aT ^ state.aB;
        state.aT = state.bF ^ state.A;
        state.ar = state.aT ^ state.ar;
        state.bH = state.I & state.ar;
        state.bH = state.bb | state.bH;
        state.ar = state.I & (~state.ar);
        state.aI = state.c | state.aT;
        state.W = state.aI | state.I;
        state.W = state.bW ^ state.W;
        state.bE = state.W ^ state.bE;
        state.bE = state.k & state.bE;
        state.aI = state.aI & (~state.I);
        state.W = state.A & (~state.bF);
        state.aS = state.W ^ state.aS;
        state.aS = state.aS & (~state.bb);
        state.bW = state.W ^ state.c;
        state.W = state.A & (~state.W);
        state.W = state.c | state.W;
        state.W = state.aQ ^ state.W;
        state.W = state.I & (~state.W);
        state.W = state.aT ^ state.W;
        state.n = state.A & state.aN;
        state.n = state.aN ^ state.n;
        state.n = state.Q & (~state.n);
        state.n = state.bj ^ state.n;
        state.am = state.n ^ state.am;
        state.n = state.A & (~state.I);
        state.n = state.ag ^ state.n;
        state.by = state.n ^ state.by;
        state.by = state.Y & (~state.by);
        state.bj = state.Q & (~state.n);
        state.bj = state.au ^ state.bj;
        state.bj = state.Y & state.bj;
        state.au = state.A & (~state.bP);
        state.au = state.bP ^ state.au;
        state.bU = state.au ^ state.bU;
        state.bU = state.Y & (~state.bU);
        state.bU = state.aH ^ state.bU;
        state.bU = state.e | state.bU;
        state.au = state.Q & (~state.au);
        state.aH = state.A & (~state.bV);
        state.aH = state.bP ^ state.aH;
        state.aH = state.Q | state.aH;
        state.aH = state.n ^ state.aH;
        state.bj = state.aH ^ state.bj;
        state.bU = state.bj ^ state.bU;
        // Second update of h in this call. bG is then masked with it.
        state.h = state.bU ^ state.h;
        state.bG = state.h & state.bG;
        state.bU = state.A & (~state.I);
        state.bU = state.bJ ^ state.bU;
        state.bJ = state.Q & (~state.bU);
        state.bJ = state.bU ^ state.bJ;
        state.bU = state.A & state.ag;
        state.bU = state.bP ^ state.bU;
        state.bP = state.Q & state.bU;
        state.bP = state.I ^ state.bP;
        state.bP = state.Y & state.bP;
        state.bP = state.bx ^ state.bP;
        state.bP = state.e | state.bP;
        state.av = state.bU ^ state.av;
        state.by = state.av ^ state.by;
        state.bP = state.by ^ state.bP;
        // v is updated and then combined with L, f and aG into the masks that close the v/L block.
        state.v = state.bP ^ state.v;
        state.bP = state.L & (~state.v);
        state.by = state.L & (~state.bP);
        state.bd = state.bP ^ state.bd;
        state.bd = state.bd & (~state.aG);
        state.bd = state.v ^ state.bd;
        state.av = state.f | state.bP;
        state.av = state.L ^ state.av;
        state.av = state.aG | state.av;
        state.bU = state.f | state.bP;
        state.bx = state.bP & (~state.f);
        state.bj = state.v & (~state.L);
        state.aH = state.f | state.bj;
        state.n = state.f | state.bj;
        state.n = state.by ^ state.n;
        state.by = state.L | state.bj;
        state.aH = state.by ^ state.aH;
        state.aH = state.aG | state.aH;
        state.by = state.by & (~state.f);
        state.by = state.v ^ state.by;
        state.aH = state.by ^ state.aH;
        state.bj = state.bj & (~state.f);
        state.bj = state.bP ^ state.bj;
        state.bg = state.bj ^ state.bg;
        state.bj = state.L | state.v;
        state.aR = state.bj ^ state.aR;
        state.bj = state.aG & (~state.aR);
        state.bj = state.v ^ state.bj;
        state.av = state.aR ^ state.av;
        state.aR = state.v ^ state.f;
        state.bP = state.aR | state.aG;
        state.bP = state.bx ^ state.bP;
        state.aR = state.aR | state.aG;
        state.aR = state.n ^ state.aR;
        state.n = state.v ^ state.L;
        state.bU = state.n ^ state.bU;
        state.bq = state.bU ^ state.bq;
        state.bU = state.A & state.ci;
        state.au = state.bU ^ state.au;
        state.au = state.Y & state.au;
        state.au = state.bB ^ state.au;
        state.au = state.au & (~state.e);
        state.au = state.aB ^ state.au;
        // Second update of af. The P and d masks that follow use this new af.
        state.af = state.au ^ state.af;
        state.au = state.af & (~state.P);
        state.aB = state.af & (~state.P);
        state.bB = state.af & state.P;
        state.bU = state.af & state.P;
        state.n = state.af & state.d;
        state.bx = state.P ^ state.af;
        state.bx = state.d & state.bx;
        state.by = state.af & state.P;
        state.ci = state.A & state.ci;
        state.ci = state.bV ^ state.ci;
        state.bk = state.ci ^ state.bk;
        state.bk = state.Y & (~state.bk);
        state.bk = state.bJ ^ state.bk;
        state.bk = state.bk & (~state.e);
        state.bk = state.am ^ state.bk;
        // V absorbs the bk chain, which mixes the ci, Y, bJ, e and am terms.
        state.V = state.bk ^ state.V;
        state.bk = state.bF & (~state.A);
        state.am = state.bk | state.A;
        state.bJ = state.am & (~state.c);
        state.bJ = state.bF ^ state.bJ;
        state.aI = state.bJ ^ state.aI;
        state.bH = state.aI ^ state.bH;
        state.bE = state.bH ^ state.bE;
        // XOR with z flips bE wherever z is set. The bl/bE masks that follow use this value.
        state.bE = state.bE ^ state.z;
        state.bH = state.bl | state.bE;
        state.aI = state.bE & (~state.bl);
        state.ci = state.bl | state.bE;
        state.bV = state.bE & (~state.bl);
        state.ar = state.bJ ^ state.ar;
        state.am = state.am & (~state.c);
        state.am = state.am & (~state.I);
        state.am = state.bv ^ state.am;
        state.am = state.k & (~state.am);
        state.bL = state.bk ^ state.bL;
        state.bL = state.bL | state.I;
        state.bL = state.c ^ state.bL;
        state.bL = state.bb | state.bL;
        state.bv = state.c | state.bk;
        state.bv = state.bF ^ state.bv;
        state.aN = state.I & state.bv;
        state.aN = state.bW ^ state.aN;
        state.aN = state.aN & (~state.bb);
        state.aN = state.W ^ state.aN;
        state.bv = state.bv & (~state.I);
        state.bv = state.aT ^ state.bv;
        state.bL = state.bv ^ state.bL;
        state.bv = state.bk & (~state.c);
        state.bv = state.bk ^ state.bv;
        state.bv = state.I & state.bv;
        state.bv = state.bo ^ state.bv;
        state.bt = state.bv ^ state.bt;
        state.bt = state.k & (~state.bt);
        state.bt = state.aN ^ state.bt;
        // The update of N starts the last few masks against F. The method returns nothing, so
        // these field writes are its only effect.
        state.N = state.bt ^ state.N;
        // bt and bv both receive N & ~F, while bo and W both receive N & F. With N = 1100 and F =
        // 1010 these are 0100 and 1000, and aN = N ^ F is 0110.
        state.bt = state.N & (~state.F);
        state.aN = state.F ^ state.N;
        state.bv = state.N & (~state.F);
        state.bo = state.N & state.F;
        state.W = state.N & state.F;
        // ap is rebuilt last from c, bk and aT. Here bk is bF & ~A and aT is bF ^ A, both taken
        // from the A block above.
        state.ap = state.c | state.bk;
        state.ap = state.aT ^ state.ap;
    }
}
