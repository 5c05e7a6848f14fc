/*
 * Runs one fixed network of bitwise gates over the integer fields of a shared f object, reading
 * and rewriting them in place. The public constructor passes to a private one that keeps the f
 * reference, so every instance built over the same object changes the same fields. transform
 * ignores its two byte arrays; its only effect is the new contents of those fields. Many fields
 * act as scratch registers that are overwritten several times, while others take XOR updates that
 * fold in their earlier value. The order of the statements is therefore the computation itself,
 * and each call changes what the next call sees.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Holds no state of its own beyond the reference. Every step in transform is &, |, ^ or & ~ on
 * integral values, since ~ is applied to them. Each bit position is computed independently of the
 * others, so a field of width w carries w parallel one-bit lanes through the same gate network.
 */
public final class BitsliceRound implements BlockTransform {
    /**
     * Final, so the reference cannot be swapped after construction, but the object it points to is
     * rewritten by every transform call. Two instances built over one f share and disturb each
     * other's values.
     */
    final f state;
    /**
     * Reached only through the public constructor below. It stores the given reference as is, so
     * changes that other code makes to that object are seen here, and changes made here are seen
     * by that code.
     */
    private BitsliceRound(f state) {
        this.state = state;
    }

    // Mixes the shared bitsliced state in place; the two buffers are not read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {



        // The first gate pair sets aF to ci & ~(aF ^ aD). Example with four-bit values aF = 1100,
        // aD = 1010, ci = 1111: the XOR gives 0110, its complement gives 1001 in those bits, and
        // the AND with ci leaves 1001.
        state.aF ^= state.aD;
        state.aF = state.ci & ~ state.aF;
        state.aF ^= state.bK;
        // F is updated by XOR rather than overwritten, so its earlier value still shapes the
        // result. Every later read of F sees this new value, and aF is reused straight away as
        // scratch for p | F.
        state.F ^= state.aF;
        state.aF = state.p | state.F;
        // Down to the bP step, al, F and N are combined into a family of partial terms held in
        // scratch fields from bK through cF. Several of these names are assigned more than once
        // before they are used, so each read refers to the nearest assignment above it, not the
        // first one.
        state.bK = state.al | state.F;
        state.aD = state.F & state.al;
        state.s =  state.N & state.aD;
        state.bZ = state.al ^ state.F;
        state.bX = state.N & ~ state.bZ;
        state.bX ^= state.bK;
        state.W =  state.N & state.bZ;
        state.W = state.bZ ^ state.W;
        state.ce = state.N & ~ state.bZ;
        state.aR = state.bZ ^ state.N;
        state.ag = state.N & ~ state.F;
        state.cw =  state.N & state.F;
        state.cw ^= state.bK;
        // N & F is formed again here, and again a little below, because cw already holds a
        // different term by then. bK becomes (N & F) ^ (F & al), reading the aD set a few lines up
        // before the next line replaces aD with F & p.
        state.bK =  state.N & state.F;
        state.bK ^= state.aD;
        state.aD = state.F & state.p;
        state.cx = state.al & ~ state.F;
        state.cy = state.N & ~ state.cx;
        state.cz = state.cx | state.F;
        state.cA = state.N & state.cz;
        state.cA = state.cx ^ state.cA;
        state.bR ^= state.cz;
        state.cz = state.N & state.cz;
        state.cz = state.bZ ^ state.cz;
        state.cx = state.N & ~ state.cx;
        state.bZ =  state.N & state.F;
        state.bZ = state.al ^ state.bZ;
        state.cB = state.N & ~ state.F;
        // cC is F & ~al, so the next line's F & ~cC reduces to F & al. With F = 1100 and al =
        // 1010, cC is 0100 and cD is 1000.
        state.cC = state.F & ~ state.al;
        state.cD = state.F & ~ state.cC;
        state.cy = state.cD ^ state.cy;
        // aH takes F & al by XOR here. It is later replaced by V & ~aH and combined with cx and
        // aL, so it carries this partial term through to the aI update.
        state.aH = state.cD ^ state.aH;
        state.cD = state.N & ~ state.cC;
        state.cD = state.cC ^ state.cD;
        state.cB = state.cC ^ state.cB;
        state.cE = state.N & ~ state.cC;
        state.cE = state.F ^ state.cE;
        state.cF = state.cC ^ state.N;
        // bP is advanced by XOR with y. The two chains below each pass bP-derived terms through a
        // gate on O. The first goes through bd into L. The second applies a mask on G and goes
        // through z, aZ and bq into aL. The h and ad blocks read both L and aL later.
        state.bP = state.y ^ state.bP;
        state.cG = state.bP & state.bT;
        state.cG = state.ak ^ state.cG;
        state.cG = state.O & ~ state.cG;
        state.cG ^= state.co;
        state.bd = state.cG ^ state.bd;
        state.L = state.bd ^ state.L;
        state.bq = state.bP ^ state.bq;
        state.bq = state.O & ~ state.bq;
        state.bq ^= state.az;
        state.bq = state.bq & ~ state.G;
        state.z = state.bP ^ state.z;
        state.aZ = state.z ^ state.aZ;
        state.bq = state.aZ ^ state.bq;
        state.aL = state.bq ^ state.aL;
        // a loses the bits set in bz. The result passes through cn and bf, is masked by ax and
        // XORed with q, and is then folded into Q. That Q gates every line down to the update of
        // v.
        state.a = state.a & ~ state.bz;
        state.cn = state.a ^ state.cn;
        state.bf = state.cn ^ state.bf;
        state.bf = state.ax & ~ state.bf;
        state.bf ^= state.q;
        state.Q = state.bf ^ state.Q;
        // bf is reused as scratch right after it feeds Q, so it now holds bW ^ Q with the new Q.
        // That value is read again when ck is built below.
        state.bf = state.bW ^ state.Q;
        state.aC = state.Q & ~ state.aC;
        state.bL =  state.Q & state.bL;
        state.bL ^= state.bV;
        // A pattern repeats from here on. A term built from Q is masked by A (with & or & ~) and
        // then joined with bu by |. Wherever bu is set, the result is forced to one; elsewhere the
        // A mask decides whether the Q term passes.
        state.bL = state.A & ~ state.bL;
        state.bV = state.Q & ~ state.I;
        state.bV ^= state.n;
        state.bV = state.A & state.bV;
        state.n =  state.Q & state.Y;
        state.n ^= state.ah;
        state.bO =  state.Q & state.bO;
        state.bO = state.A & state.bO;
        state.bO ^= state.aC;
        state.bO = state.bu | state.bO;
        state.aA =  state.Q & state.aA;
        state.aA ^= state.bI;
        state.B = state.Q & state.B;
        state.B = state.A & ~ state.B;
        state.cj = state.Q & ~ state.cj;
        state.cj ^= state.bW;
        state.cj = state.A & ~ state.cj;
        state.cj ^= state.aA;
        state.cj = state.bu | state.cj;
        state.aa = state.Q & ~ state.aa;
        state.aa ^= state.bH;
        state.bL ^= state.aa;
        state.cj ^= state.bL;
        // h is XOR-updated with the combined Q, A and bu term, and the next lines form mixes of h
        // and L. bL = L | h makes aa = bL & ~L equal to h & ~L, the same value as cj. With L =
        // 1100 and h = 1010, both are 0010.
        state.h ^= state.cj;
        state.aD = state.h & ~ state.aD;
        state.cj = state.h & ~ state.L;
        state.bL = state.L | state.h;
        state.aa = state.bL & ~ state.L;
        state.bH = state.h & state.L;
        state.aA = state.L & ~ state.h;
        state.aB =  state.Q & state.aB;
        state.aB ^= state.bc;
        state.bV ^= state.aB;
        state.bV = state.bu | state.bV;
        state.bg =  state.Q & ~ state.bg;
        state.bg ^= state.bm;
        state.bg = state.A & state.bg;
        state.bg ^= state.n;
        state.bV ^= state.bg;
        // V absorbs the bV chain. aH is then replaced by V & ~aH, which keeps the bits of the new
        // V that were clear in the old aH.
        state.V ^= state.bV;
        state.aH = state.V & ~ state.aH;
        state.ck =  state.Q & state.ck;
        state.ck ^= state.J;
        state.ck = state.A & state.ck;
        state.ck ^= state.bf;
        state.bM =  state.Q & ~ state.bM;
        state.bM ^= state.bo;
        state.av = state.Q & ~ state.av;
        state.av ^= state.ar;
        state.av = state.A & ~ state.av;
        state.av ^= state.bM;
        state.av = state.av & ~ state.bu;
        state.av ^= state.ck;
        // cf absorbs the av chain, and av is reused at once to hold cf | bE. That value stays in
        // av until bR is XORed into it in the bn block much further down.
        state.cf ^= state.av;
        state.av = state.cf | state.bE;
        state.d = state.d & ~ state.Q;
        state.d ^= state.bI;
        state.B ^= state.d;
        state.bO ^= state.B;
        state.v ^= state.bO;
        // t is narrowed by the a value formed above, gated by bn, XORed with bB and folded through
        // by into M. M is the main input for the long block that follows, and by is reused as
        // scratch immediately.
        state.t = state.t & ~ state.a;
        state.t = state.bn & ~ state.t;
        state.t ^= state.bB;
        state.by ^= state.t;
        state.M ^= state.by;
        state.by = state.M & ~ state.ao;
        state.by ^= state.R;
        // t and by split the same M-derived value on the ac mask: t keeps only the bits where ac
        // is clear, and by gains every ac bit. With by = 0110 and ac = 0011, t becomes 0100 and by
        // becomes 0111.
        state.t = state.by & ~ state.ac;
        state.by = state.ac | state.by;
        state.bB = state.cb ^ state.M;
        state.bO = state.bB & ~ state.ac;
        state.bh = state.bB ^ state.bh;
        state.B = state.bv ^ state.M;
        state.B = state.B & ~ state.ac;
        state.d =  state.M & state.ci;
        state.d ^= state.R;
        state.aK = state.aK | state.M;
        state.aK ^= state.r;
        state.bN = state.M | state.bN;
        state.bN ^= state.ba;
        state.bN = state.bC | state.bN;
        state.ba = state.af ^ state.M;
        state.aW ^= state.ba;
        state.ba = state.M & ~ state.ci;
        state.ba = state.cb ^ state.ba;
        state.aM = state.aM | state.M;
        state.aM ^= state.aS;
        state.r = state.aq | state.M;
        state.r = state.bC | state.r;
        state.bI =  state.M & state.R;
        state.ck = state.bI & ~ state.ac;
        state.bM =  state.M & state.E;
        state.bM ^= state.E;
        state.bO ^= state.bM;
        state.bM = state.M & ~ state.aN;
        state.bM ^= state.R;
        state.t ^= state.bM;
        state.t = state.ay | state.t;
        state.bQ =  state.M & state.bQ;
        state.bQ ^= state.bw;
        // bM serves as a running scratch field. This chain takes bD & ~M, passes it through masks
        // on bC and ae, and ends in an XOR update of bi, after which bM is restarted from M & E.
        state.bM = state.bD & ~ state.M;
        state.bM ^= state.aO;
        state.bM = state.bM & ~ state.bC;
        state.bM ^= state.bj;
        state.bM = state.ae & ~ state.bM;
        state.bM ^= state.aW;
        state.bi ^= state.bM;
        state.bM =  state.M & state.E;
        state.bM = state.bM & ~ state.ac;
        state.aW =  state.M & ~ state.E;
        state.aW = state.R ^ state.aW;
        state.aW = state.aW & ~ state.ac;
        state.aW ^= state.ba;
        state.aW = state.aW & ~ state.ay;
        state.aW ^= state.d;
        // aW is built from several M terms filtered by ac and ay and then joined with U. It is
        // XORed into j only after t has absorbed bS, so j's update has to wait for that step.
        state.aW = state.U | state.aW;
        state.d =  state.M & state.bw;
        state.r ^= state.d;
        state.r = state.ae & state.r;
        state.d =  state.M & ~ state.ci;
        state.d ^= state.bJ;
        state.ba = state.ac | state.d;
        state.bM ^= state.d;
        state.bU = state.bU | state.M;
        state.bU ^= state.aJ;
        state.bU = state.bU & ~ state.bC;
        state.bU ^= state.aK;
        state.aK = state.M & state.ci;
        state.aK ^= state.bJ;
        state.B ^= state.aK;
        state.B = state.ay | state.B;
        state.B ^= state.bO;
        state.B |= state.U;
        state.bO = state.M & state.cb;
        state.bO ^= state.bJ;
        state.an =  state.M & state.an;
        state.an ^= state.as;
        state.bN ^= state.an;
        state.an = state.M & ~ state.bJ;
        state.an = state.cb ^ state.an;
        state.bS ^= state.an;
        state.ck ^= state.an;
        state.ck = state.ck & ~ state.ay;
        state.af = state.af | state.M;
        state.af ^= state.as;
        state.af = state.bC | state.af;
        state.af ^= state.aM;
        state.af = state.ae & state.af;
        state.af ^= state.bN;
        state.Z ^= state.af;
        state.af =  state.M & state.E;
        state.af = state.aN ^ state.af;
        state.aN = state.ac & ~ state.af;
        state.aN ^= state.an;
        state.aN = state.aN & ~ state.ay;
        state.aN ^= state.bM;
        state.aN = state.U | state.aN;
        state.af = state.ac | state.af;
        state.af ^= state.bI;
        state.af = state.ay | state.af;
        state.af ^= state.bS;
        state.af = state.af & ~ state.U;
        state.bS = state.M & ~ state.ao;
        state.bS = state.ac | state.bS;
        state.bS ^= state.bO;
        state.t ^= state.bS;
        state.aW ^= state.t;
        state.j ^= state.aW;
        // With j updated, the lines down to the aL mask mix j, bE and al. bM = (bE & j) ^ j
        // reduces to j & ~bE, the same value as bI just above. With j = 1100 and bE = 1010, both
        // are 0100.
        state.aW = state.j ^ state.bE;
        state.t = state.aW & ~ state.al;
        state.bS = state.bE & ~ state.j;
        state.bO = state.bS & state.al;
        state.bI = state.j & ~ state.bE;
        state.bM =  state.bE & state.j;
        state.bM ^= state.j;
        state.t ^= state.bM;
        state.t = state.aL & ~ state.t;
        state.bD = state.M & ~ state.bD;
        state.bD ^= state.bw;
        state.bD = state.bC | state.bD;
        state.bD ^= state.bQ;
        state.bD = state.ae & ~ state.bD;
        state.bD ^= state.bU;
        // ad is XOR-updated from the bD chain. The block that follows uses ad to select among the
        // al, F and N terms prepared at the top, masks them with V and aL, and finishes by
        // updating aI, k and bu.
        state.ad ^= state.bD;
        state.bK = state.bK & state.ad;
        state.bK ^= state.bX;
        state.bK = state.V & ~ state.bK;
        state.cx = state.ad | state.cx;
        state.cx ^= state.bX;
        state.aH ^= state.cx;
        state.ag = state.ag & ~ state.ad;
        state.ag ^= state.bR;
        state.ag = state.V & state.ag;
        state.cx = state.cy & state.ad;
        state.cx ^= state.ce;
        state.bK ^= state.cx;
        state.bK = state.aL & ~ state.bK;
        state.bK ^= state.aH;
        state.aI ^= state.bK;
        state.bK = state.ad & state.bR;
        state.bK ^= state.al;
        state.cF = state.ad & ~ state.cF;
        state.cF ^= state.i;
        state.cF = state.V & ~ state.cF;
        state.cC = state.cC & state.ad;
        state.cC ^= state.cA;
        state.cC = state.V & ~ state.cC;
        state.cC ^= state.bK;
        state.bK = state.cB & state.ad;
        state.bK = state.cD ^ state.bK;
        state.bK = state.V & state.bK;
        state.cD = state.ad | state.al;
        state.cD ^= state.aR;
        state.cA = state.ad & ~ state.aR;
        state.cA ^= state.bZ;
        state.cA = state.V & state.cA;
        state.cA ^= state.cD;
        state.cE = state.cE & ~ state.ad;
        state.cE ^= state.bR;
        state.cy = state.ad & ~ state.cy;
        state.cy ^= state.al;
        state.cF ^= state.cy;
        state.cF = state.aL & ~ state.cF;
        state.cF ^= state.cA;
        // cF absorbs ae by XOR, written in its long form. The w and o blocks further down compare
        // cF with w bit by bit.
        state.cF = state.cF ^ state.ae;
        state.cw = state.ad & ~ state.cw;
        state.cw ^= state.aR;
        state.ag ^= state.cw;
        state.s = state.s & state.ad;
        state.s ^= state.W;
        state.bK ^= state.s;
        state.bK = state.aL & ~ state.bK;
        state.bK ^= state.cC;
        state.k ^= state.bK;
        state.cB = state.cB & state.ad;
        state.cB ^= state.cz;
        state.cB = state.V & ~ state.cB;
        state.cB ^= state.cE;
        state.cB = state.aL & state.cB;
        state.cB ^= state.ag;
        state.bu ^= state.cB;
        state.aS = state.M & ~ state.aS;
        state.aS ^= state.aq;
        state.aS = state.aS & ~ state.bC;
        state.aq = state.M & ~ state.E;
        state.aq ^= state.bJ;
        state.aq = state.aq & state.ac;
        state.aq ^= state.bB;
        state.bB = state.M & ~ state.ci;
        state.bB ^= state.bv;
        state.ba ^= state.bB;
        state.ck ^= state.ba;
        state.af ^= state.ck;
        // bz is updated here. Reads of bz later in this call see the new value, while the mask
        // applied to a above saw the value from before the call.
        state.bz ^= state.af;
        state.bv =  state.M & state.bv;
        state.bv ^= state.E;
        state.bv = state.ac | state.bv;
        state.bv ^= state.d;
        state.bv = state.bv & ~ state.ay;
        state.bv ^= state.aq;
        state.aN ^= state.bv;
        // br is updated from the aN chain and read at once to build aN = br | H and bv = bY & ~br.
        // Both replace earlier contents of those scratch fields.
        state.br ^= state.aN;
        state.aN = state.br | state.H;
        state.bv = state.bY & ~ state.br;
        state.ao = state.M & ~ state.ao;
        state.ao ^= state.bx;
        state.by ^= state.ao;
        state.by = state.ay | state.by;
        state.by ^= state.bh;
        state.B ^= state.by;
        // aj takes the B chain, and the lines down to the D update pair aj with h, L, F and p. bJ
        // = (aj | F) & ~F equals aj & ~F. cz = F & ~(aj & F) equals F & ~aj.
        state.aj ^= state.B;
        state.B = state.aj & ~ state.h;
        state.by = state.aj & state.h;
        state.by ^= state.L;
        state.bh = state.aj & state.bH;
        state.ao = state.aj & state.h;
        state.ao ^= state.bL;
        state.bx = state.F & ~ state.aj;
        state.aq = state.aj & ~ state.p;
        state.d = state.aj & state.aA;
        state.d ^= state.bH;
        state.af = state.aj & ~ state.h;
        state.af ^= state.bH;
        state.ck = state.aj & ~ state.L;
        state.ck ^= state.bL;
        state.ba = state.aa ^ state.aj;
        state.bB = state.aj | state.F;
        state.bJ = state.bB & ~ state.F;
        state.cB = state.p | state.bB;
        state.ag = state.bB & ~ state.p;
        state.cE =  state.aj & state.F;
        state.cz = state.F & ~ state.cE;
        state.bK = state.cz & ~ state.p;
        state.cC = state.p | state.cz;
        state.s = state.bL ^ state.aj;
        state.W =  state.aj & state.h;
        state.cw = state.aj ^ state.F;
        state.aR = state.aj & ~ state.bH;
        state.aR ^= state.h;
        state.aa = state.aj & ~ state.aa;
        state.aa ^= state.L;
        state.cA = state.aj & state.aA;
        state.cA ^= state.h;
        state.cy = state.aj & ~ state.F;
        state.cy = state.cy & ~ state.p;
        state.bR = state.aj & state.cj;
        state.bR ^= state.bH;
        state.cD =  state.aj & state.h;
        state.cD ^= state.bH;
        state.bH = state.M & ~ state.E;
        state.bH ^= state.bj;
        state.aS ^= state.bH;
        state.r ^= state.aS;
        // D is XOR-updated from the r chain. Each following group masks a term with ~D, then ~ab,
        // then T, and feeds the c, cd, e and w updates in that order.
        state.D ^= state.r;
        state.r = state.D & ~ state.h;
        state.r ^= state.by;
        state.cA = state.cA & ~ state.D;
        state.cA ^= state.s;
        state.s = state.bh & ~ state.D;
        state.s ^= state.L;
        state.s = state.s & ~ state.ab;
        state.bR = state.bR & ~ state.D;
        state.bR ^= state.W;
        state.bL = state.bL | state.D;
        state.bL ^= state.ao;
        state.bL = state.bL & ~ state.ab;
        state.ao = state.cD & ~ state.D;
        state.ao ^= state.aA;
        state.ao = state.ao & ~ state.ab;
        state.aA = state.cj & ~ state.D;
        state.aA ^= state.cD;
        state.aA = state.aA & ~ state.ab;
        state.aA ^= state.bR;
        state.aA = state.T & ~ state.aA;
        state.bR = state.D & ~ state.h;
        state.bR ^= state.cj;
        state.cj = state.d & ~ state.D;
        state.cj ^= state.aa;
        state.ao ^= state.cj;
        state.ao = state.T & ~ state.ao;
        state.cj = state.v & ~ state.D;
        state.aa = state.D | state.ba;
        state.aa = state.aa & ~ state.ab;
        state.ck = state.ck | state.D;
        state.ck ^= state.af;
        state.ck = state.ab | state.ck;
        state.ck ^= state.r;
        state.aA ^= state.ck;
        // c receives the accumulated aA term, and aA is reused immediately to hold D & B for the
        // next group.
        state.c ^= state.aA;
        state.aA = state.D & state.B;
        state.aA = state.aA & ~ state.ab;
        state.aA ^= state.bR;
        state.aA = state.T & ~ state.aA;
        state.bR = state.aR & ~ state.D;
        state.bR = state.by ^ state.bR;
        state.aa ^= state.bR;
        state.ao ^= state.aa;
        state.cd ^= state.ao;
        state.bh = state.D & ~ state.bh;
        state.bh ^= state.aR;
        state.s ^= state.bh;
        state.ba = state.D & ~ state.ba;
        state.ba ^= state.by;
        state.bL ^= state.ba;
        state.bL = state.T & ~ state.bL;
        state.bL ^= state.s;
        state.e ^= state.bL;
        state.B = state.D & state.B;
        state.B ^= state.d;
        state.B = state.ab | state.B;
        state.B ^= state.cA;
        state.aA ^= state.B;
        state.w ^= state.aA;
        // With w updated, this group forms mixes of cF and w. bL = w & ~cF, so s = w & ~bL is w &
        // cF and matches ba. With w = 1100 and cF = 1010, bL is 0100 and s = ba = 1000.
        state.aA = state.cF | state.w;
        state.B = state.cF ^ state.w;
        state.cA = state.cF & ~ state.w;
        state.d = state.cA | state.w;
        state.bL = state.w & ~ state.cF;
        state.s =  state.w & ~ state.bL;
        state.ba =  state.w & state.cF;
        // at is XORed with the a value narrowed by bz near the top, since a is not rewritten until
        // later in this block. The result passes through bk under a bn gate and an aQ XOR, then
        // into aY and S.
        state.at ^= state.a;
        state.bk ^= state.at;
        state.bk = state.bn & ~ state.bk;
        state.bk ^= state.aQ;
        state.aY ^= state.bk;
        state.S ^= state.aY;
        // S, bC and bs drive this block. Several terms use the identity (u | v) ^ v = u & ~v. For
        // example, at = (bs | aQ) ^ aQ keeps only the bs bits outside aQ: bs = 0110 and aQ = 0011
        // give 0100.
        state.aY = state.S & ~ state.bC;
        state.bk = state.aY & ~ state.bs;
        state.aY = state.aY & ~ state.bs;
        state.aQ = state.bC | state.S;
        state.at = state.bs | state.aQ;
        state.at ^= state.aQ;
        state.aE ^= state.at;
        state.aE = state.K | state.aE;
        state.at = state.aQ & ~ state.bC;
        state.at = state.bs | state.at;
        state.aY ^= state.aQ;
        state.aY = state.ae & ~ state.aY;
        state.aY ^= state.bC;
        state.cg ^= state.aY;
        state.cg = state.be | state.cg;
        state.aY = state.bC & ~ state.S;
        state.aV ^= state.aY;
        state.aV = state.ae & state.aV;
        state.aE ^= state.aV;
        state.aE = state.aE & ~ state.be;
        state.aV = state.aY & ~ state.bs;
        state.aV = state.aV & ~ state.ae;
        state.aV = state.K | state.aV;
        state.aY = state.aY & ~ state.bs;
        state.aY ^= state.aQ;
        state.aX ^= state.aY;
        state.aX = state.K | state.aX;
        state.aY = state.S ^ state.bC;
        state.a = state.bs | state.aY;
        state.a ^= state.aQ;
        state.by = state.ae & ~ state.a;
        state.bk ^= state.aY;
        state.bk = state.ae | state.bk;
        state.bh = state.S & state.bC;
        state.au ^= state.bh;
        state.au = state.K | state.au;
        state.aR = state.bh & ~ state.bs;
        state.aR ^= state.aQ;
        state.aR = state.K | state.aR;
        state.ao = state.bs | state.bh;
        state.ao ^= state.bh;
        state.ch ^= state.ao;
        state.ch = state.K | state.ch;
        state.ao = state.bh & state.ae;
        state.aa = state.bs | state.bh;
        state.aa ^= state.aY;
        state.ao ^= state.aa;
        state.aV ^= state.ao;
        state.ao = state.bC & ~ state.bh;
        state.aa = state.bs | state.ao;
        state.aa = state.ae & ~ state.aa;
        state.bR = state.bs | state.ao;
        state.bR ^= state.aQ;
        state.aa ^= state.bR;
        state.aR ^= state.aa;
        state.aR = state.aR & ~ state.be;
        state.at ^= state.ao;
        state.ca ^= state.at;
        state.au ^= state.ca;
        state.cg ^= state.au;
        // x receives the combined cg chain, and cg is reused as bJ ^ x. The group that follows
        // mixes x with aj, F, p, h and N to update G, then Y, then ac.
        state.x ^= state.cg;
        state.cg = state.bJ ^ state.x;
        state.au = state.p | state.cg;
        state.ca = state.cg & state.p;
        state.ca ^= state.cg;
        state.ca = state.h & ~ state.ca;
        state.cg = state.x & ~ state.cE;
        state.cg ^= state.bB;
        state.aq ^= state.cg;
        state.aq = state.h & ~ state.aq;
        state.ao = state.x & state.cw;
        state.ao ^= state.bB;
        state.ao = state.p | state.ao;
        state.aa = state.x & ~ state.bB;
        state.aa ^= state.bx;
        state.au ^= state.aa;
        state.au = state.h & ~ state.au;
        state.aa = state.x & state.aj;
        state.ao ^= state.aa;
        state.au ^= state.ao;
        state.au = state.N & state.au;
        state.ao = state.x & ~ state.cE;
        state.ao ^= state.bx;
        state.cy ^= state.ao;
        state.aq ^= state.cy;
        state.aq = state.N & state.aq;
        state.cy = state.x & state.aj;
        state.cy ^= state.F;
        state.bK ^= state.cy;
        state.bK = state.h & state.bK;
        state.cy = state.x & ~ state.bB;
        state.cy ^= state.bJ;
        state.bK ^= state.cy;
        state.bK = state.N & ~ state.bK;
        state.cw = state.x & ~ state.cw;
        state.cw ^= state.cE;
        state.ag ^= state.cw;
        state.cw = state.x & state.bB;
        state.cw ^= state.cz;
        state.cC ^= state.cw;
        state.cC = state.h & state.cC;
        state.aF ^= state.cw;
        state.aD ^= state.aF;
        state.bK ^= state.aD;
        state.bK ^= state.bs;
        state.aD = state.x & state.aj;
        state.aD = state.aj ^ state.aD;
        state.aD = state.aD & state.p;
        state.aD = state.h & ~ state.aD;
        state.aD ^= state.ag;
        state.ag = state.x & ~ state.bB;
        state.ag ^= state.bB;
        state.cB ^= state.ag;
        state.cB = state.h & state.cB;
        state.cB = state.N & ~ state.cB;
        state.cB ^= state.aD;
        state.G ^= state.cB;
        // Three fields take the same value, G & ~cd, and each is later combined with different
        // terms, so none can stand in for another. bB = (cd | G) ^ G equals cd & ~G.
        state.cB = state.G & ~ state.cd;
        state.aD = state.G & ~ state.cd;
        state.ag = state.G & ~ state.cd;
        state.bB = state.cd | state.G;
        state.bB ^= state.G;
        state.aF = state.cd | state.G;
        state.cw = state.x & ~ state.aj;
        state.cw ^= state.bJ;
        state.bJ = state.cw ^ state.p;
        state.cC ^= state.bJ;
        state.aq ^= state.cC;
        // Y is updated, and the next lines form two-input mixes of Y and e. cz = e & ~Y, so cE = e
        // & ~cz reduces to e & Y. With e = 1100 and Y = 1010, cz is 0100 and cE is 1000.
        state.Y ^= state.aq;
        state.aq = state.e | state.Y;
        state.cC = state.Y & state.e;
        state.bJ = state.Y ^ state.e;
        state.cz = state.e & ~ state.Y;
        state.cE = state.e & ~ state.cz;
        state.cy = state.Y & ~ state.e;
        state.ao = state.e | state.cy;
        state.cw = state.p | state.cw;
        state.cw ^= state.cg;
        state.ca ^= state.cw;
        state.au ^= state.ca;
        state.ac ^= state.au;
        state.at = state.ae | state.at;
        state.at ^= state.a;
        state.at = state.at & ~ state.K;
        state.bh = state.ae | state.bh;
        state.ch ^= state.bh;
        state.ch = state.be | state.ch;
        state.ch ^= state.aV;
        // bn takes the ch chain. From here bn is combined with bE, l, cf, P and bz, and the
        // results flow into a second update of Q and then into o. Reads of Q after that second
        // update see the new value.
        state.bn ^= state.ch;
        state.ch = state.bn & ~ state.bE;
        state.aV = state.ch & ~ state.l;
        state.aV ^= state.bn;
        state.bh = state.cf | state.aV;
        state.bh ^= state.bn;
        state.bh = state.P | state.bh;
        state.ae = state.ch & ~ state.cf;
        state.a =  state.ch & ~ state.cf;
        state.cc = state.bn & ~ state.cc;
        state.cc ^= state.b;
        state.b =  state.bz & state.cc;
        state.au = state.bn | state.ap;
        state.au = state.au & ~ state.bz;
        state.au ^= state.cc;
        state.cc = state.bE & ~ state.bn;
        state.ca = state.cc & ~ state.l;
        state.cw = state.ca & ~ state.cf;
        state.ca = state.cf | state.ca;
        state.bA = state.bn | state.bA;
        state.bA ^= state.am;
        state.b ^= state.bA;
        state.bA = state.bE | state.bn;
        state.cg = state.l | state.bA;
        // bx = (cf | bA) ^ bA is cf & ~bA. For example, cf = 0110 and bA = 0011 give 0100.
        state.bx = state.cf | state.bA;
        state.bx ^= state.bA;
        state.aa = state.bA & ~ state.l;
        state.aa ^= state.bE;
        state.a ^= state.aa;
        state.a = state.P | state.a;
        state.aa = state.bA & ~ state.l;
        state.bR =  state.bA & ~ state.l;
        state.aQ =  state.bA & ~ state.bn;
        state.ck = state.l | state.aQ;
        state.ck ^= state.ch;
        state.r =  state.bA & ~ state.l;
        state.r = state.cf | state.r;
        state.cm = state.bn & state.cm;
        state.cm =  state.bz & ~ state.cm;
        state.af =  state.bE & state.bn;
        state.cD = state.af & ~ state.l;
        state.cD ^= state.bn;
        state.W = state.cf | state.cD;
        state.cD =  state.cD & state.cf;
        state.cD ^= state.bn;
        state.cD = state.P | state.cD;
        state.aS = state.bn & ~ state.af;
        state.bH = state.l | state.aS;
        state.bH ^= state.bA;
        state.ca ^= state.bH;
        state.bh ^= state.ca;
        state.bR ^= state.aS;
        state.av ^= state.bR;
        state.av = state.av & ~ state.P;
        state.av ^= state.bx;
        state.av = state.bi & ~ state.av;
        state.cw ^= state.af;
        state.bx = state.af & ~ state.l;
        state.bx = state.cc ^ state.bx;
        state.cc = state.l | state.bn;
        state.cc ^= state.bA;
        state.cc = state.cf & ~ state.cc;
        state.cc = state.bn ^ state.cc;
        state.cc = state.cc & ~ state.P;
        state.g = state.g & ~ state.bn;
        state.aw =  state.bn & state.aw;
        state.aw ^= state.aU;
        state.aw = state.bz & state.aw;
        state.aw = state.cu ^ state.aw;
        state.aw = state.cf | state.aw;
        state.aw ^= state.b;
        state.Q ^= state.aw;
        state.aw = state.Q & ~ state.cE;
        state.aw ^= state.Y;
        state.aw = state.bu | state.aw;
        state.b =  state.Q & ~ state.cy;
        state.cu = state.bE ^ state.bn;
        state.aU = state.cu & ~ state.l;
        state.aU ^= state.af;
        state.W ^= state.aU;
        state.cD ^= state.W;
        state.cg ^= state.cu;
        state.r ^= state.cg;
        state.a ^= state.r;
        state.av ^= state.a;
        state.o ^= state.av;
        // With o updated, this group mixes o with cF, w and the earlier cF/w terms B, bL, cA, d
        // and ba. The two reads of ba used for d and bH both see w & cF from the w group, because
        // ba is only reassigned after them.
        state.av = state.o & state.cF;
        state.av = state.cF ^ state.av;
        state.a = state.aA ^ state.o;
        state.r =  state.o & state.cF;
        state.r ^= state.w;
        state.cg = state.o & state.bL;
        state.W = state.o & ~ state.cF;
        state.W = state.cF ^ state.W;
        state.aU = state.o & state.w;
        state.aU ^= state.bL;
        state.af = state.o & state.cA;
        state.af = state.d ^ state.af;
        state.d = state.o & state.d;
        state.d ^= state.ba;
        state.bA = state.o & ~ state.B;
        state.bA ^= state.bL;
        state.bR =  state.o & ~ state.cF;
        state.bR = state.w ^ state.bR;
        state.aS = state.o & ~ state.cF;
        state.aS ^= state.cA;
        state.ca = state.o & state.B;
        state.ca ^= state.B;
        state.bH = state.o & ~ state.aA;
        state.bH ^= state.ba;
        state.ba = state.o & state.cF;
        state.ba ^= state.cA;
        state.cA = state.cu & ~ state.l;
        state.cA ^= state.ch;
        state.ae = state.cA ^ state.ae;
        state.ae = state.ae & ~ state.P;
        state.ae = state.bi & ~ state.ae;
        state.cA = state.cf | state.cu;
        state.cA = state.aV ^ state.cA;
        state.cA = state.cA & ~ state.P;
        state.cA = state.cw ^ state.cA;
        state.cA = state.bi & state.cA;
        state.cA = state.bh ^ state.cA;
        // bb and, a few lines later, K take XOR updates built from terms over cu, l, ch, cf, P and
        // bi.
        state.bb = state.cA ^ state.bb;
        state.aa = state.cu ^ state.aa;
        state.aa = state.cf | state.aa;
        state.aa = state.ck ^ state.aa;
        state.cc = state.aa ^ state.cc;
        state.ae = state.cc ^ state.ae;
        state.K = state.ae ^ state.K;
        state.cq = state.cq & ~ state.bn;
        state.aP = state.bn & state.aP;
        state.aP = state.bz & state.aP;
        state.bp = state.bn & ~ state.bp;
        state.bp = state.cv ^ state.bp;
        state.bp = state.bz & state.bp;
        state.bp = state.g ^ state.bp;
        state.bp = state.cf | state.bp;
        state.cr =  state.bn & state.cr;
        state.cr = state.aT ^ state.cr;
        state.cr = state.bz & state.cr;
        state.cr = state.cq ^ state.cr;
        state.cr = state.cf | state.cr;
        state.cr = state.au ^ state.cr;
        // M gets its second XOR update of the call. The long M block above used the value from the
        // first update.
        state.M ^= state.cr;
        state.cr = state.cf | state.bn;
        state.cr = state.bx ^ state.cr;
        state.cr = state.P | state.cr;
        state.cs = state.bn & ~ state.cs;
        state.cs = state.ai ^ state.cs;
        state.ai = state.l | state.bn;
        state.ai = state.cf | state.ai;
        state.ai ^= state.aQ;
        state.cr ^= state.ai;
        state.cr = state.bi & ~ state.cr;
        state.cr = state.cD ^ state.cr;
        // ay is updated, and the lines that follow mix it with G and cd. cr = G | ay is widened by
        // cd and then XORed with ay, giving (cd | G) & ~ay. With cd = 0001, G = 0100 and ay =
        // 0110, the result is 0001.
        state.ay ^= state.cr;
        state.cr = state.G | state.ay;
        state.cD = state.cd | state.cr;
        state.cr = state.cd | state.cr;
        state.cr ^= state.ay;
        state.ai = state.ay ^ state.G;
        state.aQ = state.cd | state.ai;
        state.bx = state.ai & ~ state.cd;
        state.au = state.ai ^ state.cd;
        state.cq = state.G & ~ state.ay;
        state.aT =  state.G & ~ state.cq;
        state.aT = state.cd | state.aT;
        state.aT ^= state.cq;
        state.cB ^= state.cq;
        state.bx ^= state.cq;
        state.g =  state.ay & state.G;
        state.g = state.g ^ state.cd;
        state.cv =  state.ay & ~ state.G;
        state.ae = state.G | state.cv;
        state.aQ = state.ae ^ state.aQ;
        state.ae = state.ae & ~ state.cd;
        state.ae = state.ay ^ state.ae;
        state.cc = state.cd | state.cv;
        state.cc = state.ai ^ state.cc;
        state.ai = state.cv & ~ state.cd;
        state.ag ^= state.cv;
        state.cp = state.bn & ~ state.cp;
        state.cp = state.bY ^ state.cp;
        state.cp = state.bz & ~ state.cp;
        state.cp = state.cs ^ state.cp;
        state.bp = state.cp ^ state.bp;
        // y takes the bp chain. The following lines mask the G, cd and ay terms with y and then
        // with aI, producing bp, bB, aF, cq, cr, ag and g.
        state.y ^= state.bp;
        state.cr = state.cr & ~ state.y;
        state.cr ^= state.au;
        state.bp =  state.bB & state.y;
        state.bp ^= state.aF;
        state.bp = state.aI & ~ state.bp;
        state.ae = state.y | state.ae;
        state.aD = state.y & ~ state.aD;
        state.aD = state.aQ ^ state.aD;
        state.bB = state.bB & state.y;
        state.bB = state.cD ^ state.bB;
        state.bp ^= state.bB;
        state.bB = state.cq & ~ state.y;
        state.bB ^= state.cq;
        state.bB = state.aI & ~ state.bB;
        state.bB = state.aD ^ state.bB;
        state.cc = state.y & ~ state.cc;
        state.cc ^= state.au;
        state.aF = state.y & ~ state.aF;
        state.aF = state.bx ^ state.aF;
        state.aF = state.aI & ~ state.aF;
        state.aF = state.ae ^ state.aF;
        state.cq = state.y & ~ state.cq;
        state.cq ^= state.ay;
        state.cq = state.aI & ~ state.cq;
        state.cq = state.cr ^ state.cq;
        state.aT ^= state.y;
        state.cr = state.y & ~ state.g;
        state.cr = state.ay ^ state.cr;
        state.cr = state.cr & state.aI;
        state.cr = state.aT ^ state.cr;
        state.g = state.y | state.g;
        state.g = state.au ^ state.g;
        state.g = state.aI & ~ state.g;
        state.au = state.G | state.y;
        state.ag = state.ag & state.y;
        state.ag ^= state.cB;
        state.ag = state.aI & ~ state.ag;
        state.ag ^= state.cc;
        state.cc = state.y & ~ state.G;
        state.ai = state.ai & state.y;
        state.ai ^= state.G;
        state.g ^= state.ai;
        state.ai = state.y & ~ state.G;
        // aP collects ct and cm under masks from bn and cf and finally XORs in S. This S is the
        // value built in the S block above, before S is rebuilt from bE and aW further down.
        state.ct = state.bn & state.ct;
        state.ct ^= state.bG;
        state.aP ^= state.ct;
        state.aP = state.aP & ~ state.cf;
        state.am = state.bn & ~ state.am;
        state.am ^= state.cl;
        state.cm ^= state.am;
        state.aP ^= state.cm;
        state.aP ^= state.S;
        state.bs = state.S & ~ state.bs;
        state.bs ^= state.aY;
        state.bk ^= state.bs;
        state.at ^= state.bk;
        state.aR ^= state.at;
        // bl is updated from the S and bs chain. The block down to the E update forms mixes of bl,
        // j, bE and al, masks them with aL and bi, and folds the result into E.
        state.bl ^= state.aR;
        state.aR = state.j & ~ state.bl;
        state.at = state.bE & state.aR;
        state.bk = state.bl & state.j;
        state.aY = state.bE & state.bk;
        state.aY ^= state.aR;
        state.aY = state.al | state.aY;
        state.aR = state.j | state.bl;
        state.aR = state.bE & ~ state.aR;
        state.aR = state.aR & state.al;
        state.aR ^= state.aW;
        state.aW = state.bl & ~ state.j;
        state.S = state.bE & state.aW;
        state.S ^= state.aW;
        state.S = state.S & state.al;
        state.at ^= state.aW;
        state.cm = state.al | state.at;
        state.at = state.at & state.al;
        state.aW = state.j | state.aW;
        state.am = state.bE & state.aW;
        state.am ^= state.bk;
        state.at ^= state.am;
        state.aW ^= state.bE;
        state.aW = state.al & state.aW;
        state.aW ^= state.bM;
        state.aW = state.aL & ~ state.aW;
        state.bM = state.bl & ~ state.al;
        state.bM = state.bS ^ state.bM;
        state.bM = state.aL & ~ state.bM;
        state.bM ^= state.at;
        state.bM = state.bM & ~ state.bi;
        state.at = state.bl ^ state.j;
        state.bO ^= state.at;
        state.bO = state.aL & state.bO;
        state.bO ^= state.aR;
        state.aR = state.bE & ~ state.at;
        state.aR ^= state.j;
        state.bS = state.al | state.aR;
        state.aR = state.al | state.aR;
        state.am = state.bE & ~ state.at;
        state.am ^= state.bl;
        state.aR ^= state.am;
        state.aR = state.aL & ~ state.aR;
        state.aR ^= state.cm;
        state.aR = state.aR & ~ state.bi;
        state.cm = state.bE & ~ state.at;
        state.cm = state.al | state.cm;
        state.bk = state.bE & ~ state.bl;
        state.bk ^= state.at;
        state.bk ^= state.al;
        state.bI ^= state.bl;
        state.aY ^= state.bI;
        state.t ^= state.aY;
        state.aR ^= state.t;
        state.E ^= state.aR;
        state.r = state.r & ~ state.E;
        state.aR = state.aL & state.bI;
        state.aR ^= state.bk;
        state.bM ^= state.aR;
        // O takes the bM chain, and the group that follows forms mixes of O, y and G. ae = y & ~O
        // makes bx = y & ~ae equal to y & O. With y = 1100 and O = 1010, ae is 0100 and bx is
        // 1000.
        state.O ^= state.bM;
        state.bM = state.O ^ state.y;
        state.aR = state.G | state.O;
        state.aR ^= state.bM;
        state.bk = state.O & ~ state.y;
        state.t = state.bk & ~ state.G;
        state.aY = state.bk & ~ state.G;
        state.cl = state.y | state.bk;
        state.ct = state.cl & ~ state.G;
        state.bG = state.cl & ~ state.G;
        state.bG = state.y ^ state.bG;
        state.ai ^= state.bk;
        state.cB = state.bk & ~ state.G;
        state.cB = state.y ^ state.cB;
        state.aT = state.O | state.y;
        state.au = state.aT ^ state.au;
        state.aT = state.O & ~ state.G;
        state.ae = state.y & ~ state.O;
        state.aY ^= state.ae;
        state.bx = state.y & ~ state.ae;
        state.ct = state.bx ^ state.ct;
        state.aD = state.G | state.bx;
        state.aD = state.ae ^ state.aD;
        state.cD = state.ae & ~ state.G;
        state.cD = state.cl ^ state.cD;
        state.cl = state.ae ^ state.G;
        state.aQ = state.O & ~ state.G;
        state.aQ = state.O ^ state.aQ;
        state.cp = state.O & state.y;
        state.cp = state.cp & ~ state.G;
        state.cp = state.bx ^ state.cp;
        state.bS = state.bI ^ state.bS;
        state.bS = state.aL & state.bS;
        state.cm = state.bI ^ state.cm;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS | state.bi;
        state.bS = state.bO ^ state.bS;
        // m is updated with a single XOR from the bS chain, and bS is reused immediately as
        // scratch.
        state.m = state.bS ^ state.m;
        state.bS = state.bE & state.bl;
        state.bS ^= state.at;
        state.at = state.al & state.bS;
        state.at = state.bI ^ state.at;
        state.aW = state.at ^ state.aW;
        state.bS = state.al & ~ state.bS;
        state.bS = state.am ^ state.bS;
        state.bS = state.aL & state.bS;
        state.bS = state.S ^ state.bS;
        state.bS = state.bi | state.bS;
        state.bS ^= state.aW;
        // A is the last field updated before the closing group, which mixes A with e, Y, cy, cz
        // and cE and masks the results by Q and bu. The order must stay as is, because b and aw
        // still hold the values from the second Q update when cv and b are folded in.
        state.A ^= state.bS;
        state.bS = state.A & state.e;
        state.bS = state.e ^ state.bS;
        state.bS = state.Q & ~ state.bS;
        state.aW = state.A & state.cy;
        state.aW = state.e ^ state.aW;
        // S and aW both receive Q & ~aW. The right side reads aW before either write, so S gets
        // exactly the value that aW takes on the next line.
        state.S = state.Q & ~ state.aW;
        state.aW = state.Q & ~ state.aW;
        state.am = state.e ^ state.A;
        state.am = state.Q & ~ state.am;
        state.at = state.A & state.bJ;
        state.at = state.bJ ^ state.at;
        state.bI =  state.Q & ~ state.A;
        state.bO = state.A & state.e;
        state.bO = state.cE ^ state.bO;
        state.bO = state.Q & ~ state.bO;
        state.cm = state.A & ~ state.cy;
        state.cm = state.cz ^ state.cm;
        state.bI ^= state.cm;
        state.bS ^= state.cm;
        state.bS = state.bS & ~ state.bu;
        state.cm = state.A & ~ state.e;
        state.cm = state.cz ^ state.cm;
        state.cm = state.Q & state.cm;
        state.bx = state.A & state.cz;
        state.bx = state.cz ^ state.bx;
        state.cs = state.A & ~ state.cz;
        state.cs = state.Y ^ state.cs;
        state.am ^= state.cs;
        state.am = state.am & ~ state.bu;
        state.aq = state.A & ~ state.aq;
        state.aq = state.aq & ~ state.Q;
        state.aq = state.bu | state.aq;
        state.aq = state.bI ^ state.aq;
        state.bI = state.A & state.Y;
        state.bI = state.cE ^ state.bI;
        state.bI = state.Q & ~ state.bI;
        state.cs = state.A & state.e;
        state.cs = state.Q & ~ state.cs;
        state.cs = state.at ^ state.cs;
        state.cs = state.cs & ~ state.bu;
        state.cv = state.A & ~ state.cz;
        state.cv = state.e ^ state.cv;
        state.b ^= state.cv;
        state.aw ^= state.b;
    }

    /**
     * The only constructor visible outside the class. It passes to the private constructor, which
     * keeps the f reference.
     */
    public BitsliceRound(f state, byte marker) {
        this(state);
    }
}
