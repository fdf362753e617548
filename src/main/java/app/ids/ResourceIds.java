/*
 * Holds two kinds of shared static data: int fields whose values run from 0 to 74, and int arrays
 * whose entries are large numbers in ascending order. The class declares no methods, so any link
 * between a field and an array exists only in the code that reads them; this class only fixes the
 * values each member starts with when the class is first initialized. Every member is public
 * static and none is final, so any caller can reassign a field, replace an array reference or
 * overwrite an array element, and every later reader sees that change. Being abstract with only
 * the default constructor, the class cannot be created with new, though it can be subclassed.
 */
package app.ids;

/**
 * Attribute resource id arrays together with the indices of single entries within them.
 */
public abstract class ResourceIds {

    /**
     * None of these int fields is final, so none is a compile-time constant. Code in another class
     * reads the current value at run time instead of having it copied in when compiled, and none
     * of them can serve as a case label in a switch. Many fields share a value, most often 0 or 1.
     * Nothing in the class ties a field to a particular array or checks that values are unique, so
     * equal values do not conflict here.
     */
    public static int A = 10;
    public static int A0 = 13;
    public static int A1 = 40;
    public static int A3 = 7;
    public static int A4 = 1;
    public static int A5 = 10;
    public static int A6 = 7;
    public static int A7 = 41;
    public static int B = 11;
    public static int B0 = 14;
    public static int B1 = 41;
    /**
     * B2 is an int holding 0, while b2 further down is an int array. Java names are
     * case-sensitive, so the two never clash; the same holds for A and a, P and p, and K and k.
     */
    public static int B2 = 0;
    public static int B5 = 11;
    public static int B6 = 8;
    public static int B7 = 42;
    public static int C = 12;
    public static int C0 = 15;
    public static int C2 = 1;
    public static int C3 = 1;
    public static int C4 = 0;
    public static int C5 = 12;
    public static int C6 = 9;
    public static int C7 = 43;
    public static int D = 13;
    public static int D0 = 16;
    public static int D1 = 0;
    public static int D2 = 2;
    public static int D3 = 2;
    public static int D4 = 1;
    public static int D5 = 13;
    public static int D7 = 44;
    public static int E = 14;
    public static int E0 = 17;
    public static int E1 = 1;
    public static int E3 = 3;
    public static int E5 = 14;
    public static int E6 = 0;
    public static int E7 = 45;
    public static int F = 15;
    public static int F0 = 18;
    public static int F1 = 2;
    public static int F3 = 4;
    public static int F4 = 0;
    public static int F5 = 15;
    public static int F7 = 46;
    public static int G = 16;
    public static int G0 = 19;
    public static int G1 = 3;
    public static int G3 = 5;
    public static int G4 = 1;
    public static int G5 = 16;
    public static int G7 = 47;
    public static int H = 17;
    public static int H0 = 20;
    public static int H1 = 4;
    public static int H3 = 7;
    public static int H5 = 17;
    public static int H7 = 48;
    public static int I = 18;
    public static int I0 = 21;
    public static int I1 = 5;
    public static int I3 = 8;
    public static int I5 = 18;
    public static int I7 = 49;
    public static int J = 19;
    public static int J0 = 22;
    public static int J1 = 6;
    public static int J3 = 9;
    public static int J4 = 0;
    public static int J5 = 19;
    public static int J6 = 0;
    public static int J7 = 50;
    public static int K = 20;
    public static int K0 = 24;
    public static int K2 = 0;
    public static int K3 = 10;
    public static int K4 = 1;
    public static int K5 = 20;
    public static int K7 = 51;
    public static int L = 21;
    public static int L1 = 0;
    public static int L2 = 1;
    public static int L4 = 2;
    public static int L5 = 21;
    public static int L6 = 0;
    public static int L7 = 52;
    public static int M = 22;
    public static int M0 = 0;
    public static int M1 = 1;
    public static int M2 = 2;
    public static int M3 = 0;
    public static int M4 = 3;
    public static int M5 = 22;
    public static int M6 = 1;
    public static int M7 = 53;
    public static int N = 23;
    public static int N1 = 2;
    public static int N2 = 3;
    public static int N3 = 1;
    public static int N4 = 4;
    public static int N5 = 23;
    public static int N6 = 2;
    public static int N7 = 54;
    public static int O = 24;
    public static int O0 = 0;
    public static int O1 = 3;
    public static int O2 = 4;
    public static int O3 = 2;
    public static int O6 = 3;
    public static int O7 = 55;
    public static int P = 25;
    public static int P0 = 1;
    public static int P1 = 4;
    public static int P2 = 5;
    public static int P3 = 3;
    public static int P4 = 0;
    public static int P6 = 4;
    public static int P7 = 56;
    public static int Q = 26;
    public static int Q0 = 3;
    public static int Q2 = 6;
    public static int Q3 = 4;
    public static int Q4 = 1;
    public static int Q6 = 5;
    public static int Q7 = 57;
    public static int R = 27;
    public static int R0 = 4;
    public static int R1 = 0;
    public static int R3 = 5;
    public static int R4 = 2;
    public static int R5 = 0;
    public static int R6 = 6;
    public static int R7 = 58;
    public static int S0 = 5;
    public static int S1 = 1;
    public static int S2 = 0;
    public static int S3 = 6;
    public static int S6 = 7;
    public static int S7 = 59;
    /**
     * T holds 1 and the lowercase t holds 3. They are separate fields, so changing one leaves the
     * other as it was.
     */
    public static int T = 1;
    public static int T0 = 6;
    public static int T2 = 1;
    public static int T3 = 7;
    public static int T4 = 0;
    public static int T6 = 8;
    public static int T7 = 60;
    public static int U = 2;
    public static int U0 = 7;
    public static int U1 = 0;
    public static int U2 = 2;
    public static int U3 = 8;
    public static int U4 = 1;
    public static int U6 = 9;
    public static int U7 = 61;
    public static int V = 3;
    public static int V0 = 8;
    public static int V1 = 1;
    public static int V2 = 3;
    public static int V3 = 9;
    public static int V4 = 2;
    public static int V5 = 0;
    public static int V6 = 10;
    public static int V7 = 62;
    public static int W = 4;
    public static int W0 = 9;
    public static int W1 = 2;
    public static int W2 = 4;
    public static int W6 = 11;
    public static int W7 = 65;
    public static int X = 5;
    public static int X0 = 10;
    public static int X2 = 5;
    public static int X3 = 0;
    public static int X4 = 0;
    public static int X6 = 12;
    public static int X7 = 66;
    public static int Y = 6;
    public static int Y0 = 11;
    public static int Y2 = 6;
    public static int Y3 = 1;
    public static int Y4 = 1;
    public static int Y6 = 13;
    public static int Y7 = 67;
    public static int Z = 7;
    public static int Z0 = 12;
    public static int Z2 = 7;
    public static int Z3 = 2;
    public static int Z4 = 2;
    public static int Z5 = 0;
    public static int Z6 = 14;
    public static int Z7 = 68;
    public static int a0 = 8;
    public static int a1 = 13;
    public static int a3 = 8;
    public static int a4 = 3;
    public static int a5 = 3;
    public static int a6 = 1;
    public static int a7 = 15;
    public static int a8 = 69;
    /**
     * Declared without an initializer, so class initialization leaves it at the int default of 0.
     * That is the same value that m, q, k0 and several other fields set explicitly.
     */
    public static int b;
    public static int b0 = 9;
    public static int b1 = 14;
    public static int b3 = 9;
    public static int b4 = 4;
    public static int b5 = 4;
    public static int b6 = 2;
    public static int b7 = 16;
    public static int b8 = 70;
    public static int c = 1;
    public static int c0 = 10;
    public static int c1 = 15;
    public static int c2 = 0;
    public static int c3 = 10;
    public static int c4 = 5;
    public static int c6 = 3;
    public static int c7 = 17;
    public static int c8 = 71;
    public static int d = 2;
    public static int d0 = 11;
    public static int d1 = 16;
    public static int d2 = 1;
    public static int d3 = 11;
    public static int d4 = 6;
    public static int d5 = 0;
    public static int d6 = 4;
    public static int d7 = 18;
    public static int d8 = 72;
    public static int e = 3;
    public static int e0 = 12;
    public static int e1 = 17;
    public static int e3 = 12;
    public static int e4 = 7;
    public static int e5 = 1;
    public static int e6 = 5;
    public static int e7 = 19;
    public static int e8 = 73;
    public static int f = 4;
    public static int f0 = 13;
    public static int f1 = 18;
    public static int f2 = 0;
    public static int f3 = 13;
    public static int f4 = 11;
    public static int f5 = 2;
    public static int f6 = 6;
    public static int f7 = 20;
    /**
     * At 74 this is the largest value among the int fields. Used as a position, it fits only K6,
     * which has 75 entries and is the one array whose last slot is 74. Reading any other array at
     * 74 would throw ArrayIndexOutOfBoundsException.
     */
    public static int f8 = 74;
    public static int g = 5;
    public static int g0 = 14;
    public static int g1 = 19;
    public static int g2 = 1;
    public static int g3 = 14;
    public static int g4 = 12;
    public static int g5 = 3;
    public static int g6 = 7;
    public static int g7 = 21;
    public static int h = 6;
    public static int h0 = 15;
    public static int h1 = 20;
    public static int h2 = 2;
    public static int h3 = 15;
    public static int h5 = 4;
    public static int h6 = 8;
    public static int h7 = 22;
    public static int h8 = 0;
    public static int i = 7;
    public static int i1 = 21;
    public static int i2 = 3;
    public static int i3 = 16;
    public static int i4 = 0;
    public static int i5 = 5;
    public static int i6 = 9;
    public static int i7 = 23;
    public static int i8 = 1;
    public static int j = 8;
    public static int j1 = 22;
    public static int j2 = 4;
    public static int j3 = 17;
    public static int j4 = 1;
    public static int j5 = 6;
    public static int j7 = 24;
    public static int j8 = 2;
    /**
     * k0 is a plain int holding 0 and is unrelated to the array k declared below; only the name is
     * similar.
     */
    public static int k0 = 0;
    public static int k1 = 23;
    public static int k2 = 5;
    public static int k3 = 18;
    public static int k4 = 2;
    public static int k5 = 7;
    public static int k7 = 25;
    public static int l0 = 2;
    public static int l1 = 24;
    public static int l2 = 6;
    public static int l3 = 19;
    public static int l4 = 3;
    public static int l5 = 8;
    public static int l6 = 2;
    public static int l7 = 26;
    public static int m = 0;
    public static int m1 = 25;
    public static int m2 = 7;
    public static int m3 = 21;
    public static int m4 = 4;
    public static int m5 = 9;
    public static int m6 = 3;
    public static int m7 = 27;
    public static int n = 1;
    public static int n0 = 0;
    public static int n1 = 26;
    public static int n2 = 8;
    public static int n3 = 22;
    public static int n4 = 6;
    public static int n5 = 10;
    public static int n6 = 4;
    public static int n7 = 28;
    public static int o = 2;
    public static int o0 = 1;
    public static int o1 = 27;
    public static int o2 = 9;
    public static int o3 = 23;
    public static int o4 = 7;
    public static int o5 = 11;
    public static int o6 = 5;
    public static int o7 = 29;
    public static int p0 = 2;
    public static int p1 = 28;
    public static int p2 = 10;
    public static int p4 = 8;
    public static int p6 = 6;
    public static int p7 = 30;
    public static int q = 0;
    public static int q0 = 3;
    public static int q1 = 29;
    public static int q2 = 11;
    public static int q3 = 0;
    public static int q4 = 9;
    public static int q5 = 0;
    public static int q7 = 31;
    public static int r = 1;
    public static int r0 = 4;
    public static int r1 = 30;
    public static int r2 = 12;
    public static int r3 = 1;
    public static int r4 = 10;
    public static int r5 = 1;
    public static int r7 = 32;
    public static int s = 2;
    public static int s0 = 5;
    public static int s1 = 31;
    public static int s2 = 15;
    public static int s3 = 2;
    public static int s5 = 2;
    public static int s7 = 33;
    public static int t = 3;
    public static int t0 = 6;
    public static int t1 = 32;
    public static int t2 = 16;
    public static int t3 = 3;
    public static int t5 = 3;
    public static int t6 = 0;
    public static int t7 = 34;
    public static int u = 4;
    public static int u0 = 7;
    public static int u1 = 33;
    public static int u3 = 4;
    public static int u4 = 0;
    public static int u5 = 4;
    public static int u6 = 1;
    public static int u7 = 35;
    public static int v = 5;
    public static int v0 = 8;
    public static int v1 = 34;
    public static int v2 = 0;
    public static int v3 = 5;
    public static int v4 = 1;
    public static int v5 = 5;
    public static int v6 = 2;
    public static int v7 = 36;
    public static int w = 6;
    public static int w0 = 9;
    public static int w1 = 35;
    public static int w4 = 2;
    public static int w5 = 6;
    public static int w6 = 3;
    public static int w7 = 37;
    public static int x = 7;
    public static int x0 = 10;
    public static int x1 = 36;
    public static int x3 = 0;
    public static int x4 = 3;
    public static int x5 = 7;
    public static int x6 = 4;
    public static int x7 = 38;
    public static int y = 8;
    public static int y0 = 11;
    public static int y1 = 37;
    public static int y2 = 0;
    public static int y3 = 2;
    public static int y5 = 8;
    public static int y6 = 5;
    public static int y7 = 39;
    public static int z = 9;
    public static int z0 = 12;
    public static int z1 = 39;
    public static int z2 = 1;
    public static int z3 = 4;
    public static int z4 = 0;
    public static int z5 = 9;
    public static int z6 = 6;
    public static int z7 = 40;

    /**
     * As in every array here, the entries are strictly ascending with no repeats, so values near
     * 16.8 million come before those near 2.13 billion. Even the largest, 2130970273 in B3, stays
     * below Integer.MAX_VALUE of 2147483647, so every entry is a positive int. With 9 entries,
     * valid positions here run from 0 to 8.
     */
    public static int[] a = {
            16842964, 16843919, 16844096, 2130969089, 2130969125, 2130969509, 2130969510, 2130969511,
            2130969981
    };
    /**
     * Four entries, so positions 0 to 3 are valid; reading position 4 or beyond throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] k = {
            2130969972, 2130969973, 2130969977, 2130969978
    };
    public static int[] l = {
            2130969501, 2130969502, 2130969503
    };
    /**
     * A new value must go at its sorted place to keep the order. For example, a value between
     * 2130968652 and 2130968664 would land at position 1 and push all 27 later entries up one
     * slot, so any position recorded for those entries elsewhere would have to rise by one as
     * well.
     */
    public static int[] p = {
            2130968652, 2130968664, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678,
            2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
            2130968689, 2130968690, 2130968691, 2130969332, 2130969333, 2130969428, 2130969604, 2130969608, 2130969697,
            2130969701, 2130970238, 2130970239
    };
    /**
     * Sixteen entries. Only the first, 16843065, comes from the smaller band, so positions 1 to 15
     * all hold values above 2.13 billion.
     */
    public static int[] S = {
            16843065, 2130969315, 2130969363, 2130969366, 2130969371, 2130969620, 2130969915,
            2130969917, 2130970195, 2130970198, 2130970215, 2130970248, 2130970254, 2130970256, 2130970257, 2130970258
    };
    public static int[] i0 = {
            2130968623, 2130968672, 2130969089, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969319, 2130969614, 2130969686, 2130969727, 2130969729, 2130969730,
            2130969837
    };
    public static int[] j0 = {
            16843072, 2130968930, 2130969389, 2130969890, 2130969901
    };
    /**
     * m0 and k6 share their first five values, from 16843039 through 2130968699. They are still
     * separate array objects, so writing into one leaves the other unchanged.
     */
    public static int[] m0 = {
            16843039, 16843040, 16843840, 2130968672, 2130968699, 2130968700, 2130968701, 2130968702,
            2130968703, 2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969238, 2130969542, 2130969543,
            2130969544, 2130969727, 2130969729, 2130969730, 2130969734, 2130969890, 2130969901, 2130969914
    };
    public static int[] L0 = {
            2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779,
            2130968780, 2130968781, 2130968782, 2130968783
    };
    /**
     * With 42 entries, positions 0 to 41 are valid. Only K6 is longer. Its first seven values are
     * from the smaller band, so the larger values begin at position 7.
     */
    public static int[] N0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968794,
            2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808, 2130968809,
            2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819, 2130968820, 2130968822, 2130968838,
            2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130969108, 2130969316, 2130969336,
            2130969342, 2130969847, 2130969890, 2130969901, 2130969920, 2130970110, 2130970125
    };
    public static int[] C1 = {
            2130968793, 2130968814, 2130968815, 2130968816, 2130969887, 2130969934, 2130969936
    };
    public static int[] K1 = {
            2130969362, 2130969365, 2130969367, 2130969369, 2130969370
    };
    public static int[] Q1 = {
            2130968834, 2130968837
    };
    public static int[] T1 = {
            2130968835, 2130969576, 2130969888
    };
    /**
     * Thirty-three entries, positions 0 to 32, and every entry is from the larger band. The run
     * from 2130969136 to 2130969146 is unbroken, so each of those values sits exactly one slot
     * after the one before it.
     */
    public static int[] X1 = {
            2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968971,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969158, 2130969232, 2130969607, 2130969863, 2130969865, 2130969982, 2130969993,
            2130969995, 2130970165, 2130970167, 2130970168, 2130970175, 2130970176, 2130970179, 2130970182
    };
    public static int[] Y1 = {
            2130969439, 2130969440
    };
    public static int[] Z1 = {
            2130968672, 2130969727, 2130969734
    };
    public static int[] a2 = {
            2130968850, 2130969089, 2130969148, 2130969149, 2130969316, 2130969920, 2130969925
    };
    /**
     * Two entries; the first, 2130968697, is also the single entry of u2.
     */
    public static int[] b2 = {
            2130968697, 2130968698
    };
    public static int[] e2 = {
            16842766, 2130968672, 2130968673, 2130968713, 2130969089, 2130969108, 2130969167,
            2130969168, 2130969316, 2130969334, 2130969606, 2130969812, 2130969847, 2130969890, 2130969901, 2130969920,
            2130970231
    };
    /**
     * A one-entry array, so only position 0 is valid. Its value also opens b2, but the two arrays
     * are distinct objects and do not track each other.
     */
    public static int[] u2 = {
            2130968697
    };
    /**
     * The last four entries of w2 match the first four of E2, one slot later in w2 because of its
     * leading 2130968672. A position that is right for one of these values in E2 is therefore one
     * too low for the same value in w2.
     */
    public static int[] w2 = {
            2130968672, 2130969540, 2130969542, 2130969543, 2130969544
    };
    public static int[] x2 = {
            2130969328, 2130969514
    };
    public static int[] A2 = {
            16843017, 16843264, 2130969234
    };
    public static int[] E2 = {
            2130969540, 2130969542, 2130969543, 2130969544, 2130969727, 2130969729, 2130969730,
            2130969732, 2130969734
    };
    public static int[] F2 = {
            2130969361, 2130969368, 2130970211, 2130970213, 2130970214
    };
    public static int[] G2 = {
            2130968938, 2130968939, 2130968954, 2130969366, 2130969370
    };
    public static int[] H2 = {
            2130968665, 2130968666, 2130968667, 2130968668, 2130968672
    };
    public static int[] I2 = {
            2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550
    };
    public static int[] J2 = {
            16843296, 16843916, 2130969079, 2130969929, 2130969930, 2130969931, 2130969932
    };
    public static int[] R2 = {
            16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672,
            2130968673, 2130968981, 2130969089, 2130969335, 2130969337, 2130969339, 2130969340, 2130969343, 2130969344,
            2130969718, 2130969847, 2130969890, 2130969901, 2130969984, 2130969985, 2130970181
    };
    public static int[] p3 = {
            16842766, 16843027, 2130968757, 2130969376, 2130969890, 2130969901
    };
    public static int[] w3 = {
            16842766, 16843027, 2130968792, 2130969376, 2130969887, 2130969890, 2130969901,
            2130969936
    };
    public static int[] B3 = {
            16843277, 2130968672, 2130969013, 2130969014, 2130969015, 2130969016, 2130969693,
            2130969824, 2130970271, 2130970272, 2130970273
    };
    public static int[] L3 = {
            16843191, 16843192, 16843193, 16843194, 2130969386, 2130969400, 2130969401, 2130969408,
            2130969409, 2130969414
    };
    public static int[] W3 = {
            16843237, 2130968767, 2130968794, 2130968796, 2130968797, 2130968798, 2130968799,
            2130969847, 2130969890, 2130969901, 2130969974, 2130969984, 2130969985
    };
    public static int[] h4 = {
            16843015, 2130968749, 2130968751, 2130968753, 2130968754, 2130968760, 2130968784,
            2130968801, 2130969112, 2130969120, 2130970234
    };
    public static int[] s4 = {
            2130969975, 2130969976
    };
    public static int[] t4 = {
            2130969051, 2130969053, 2130969054, 2130969056, 2130969430
    };
    public static int[] y4 = {
            2130968760, 2130970234
    };
    /**
     * B4 holds only 2130969890 and 2130969901. The same pair also appears side by side in many
     * larger arrays, such as e2, R2, W3, P5 and K6. Each copy is independent, so editing the pair
     * in one array does not update the others.
     */
    public static int[] B4 = {
            2130969890, 2130969901
    };
    public static int[] E4 = {
            2130969008, 2130969983
    };
    public static int[] H4 = {
            2130970135, 2130970136, 2130970137, 2130970138, 2130970200, 2130970201, 2130970202
    };
    public static int[] I4 = {
            16843958, 16844144, 16844159, 2130969230, 2130969513
    };
    /**
     * The last two values of O4 also appear in I4, where 2130969230 sits between them. The same
     * value therefore has different positions in the two arrays.
     */
    public static int[] O4 = {
            16842804, 16844159, 2130969513
    };
    public static int[] S4 = {
            2130968672, 2130968836, 2130969419
    };
    public static int[] W4 = {
            2130969536, 2130969538, 2130969686, 2130969994, 2130970166
    };
    public static int[] c5 = {
            16843093, 16843097, 16843173, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969133, 2130969147, 2130969541, 2130969890
    };
    public static int[] p5 = {
            2130968616, 2130968672, 2130969089, 2130969329, 2130969330, 2130969338, 2130969384,
            2130969385, 2130969387, 2130969390, 2130969392, 2130969393, 2130969397, 2130969398, 2130969399, 2130969411,
            2130969412, 2130969413, 2130969414, 2130969423, 2130969424, 2130969427, 2130969611, 2130969613
    };
    public static int[] O5 = {
            2130968849, 2130968963, 2130969125, 2130969132, 2130969134, 2130969135, 2130969306,
            2130969307, 2130969395, 2130969407, 2130969615, 2130969727, 2130969732, 2130969734, 2130969866, 2130969890,
            2130969901, 2130969991
    };
    public static int[] P5 = {
            16842931, 16842964, 16842973, 16843039, 2130968716, 2130969053, 2130969054, 2130969077,
            2130969089, 2130969105, 2130969306, 2130969385, 2130969388, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969410,
            2130969412, 2130969414, 2130969415, 2130969613, 2130969890, 2130969901, 2130969969, 2130969987, 2130969988,
            2130969989, 2130969990, 2130970190
    };
    /**
     * Single-entry array whose value, 2130969576, is also the middle entry of T1.
     */
    public static int[] Q5 = {
            2130969576
    };
    public static int[] S5 = {
            2130969621, 2130970236
    };
    public static int[] T5 = {
            2130969377
    };
    public static int[] U5 = {
            2130968705
    };
    public static int[] W5 = {
            16842804, 16843039, 16843087, 16843088, 2130968672, 2130969020, 2130969023, 2130969089,
            2130969233, 2130969317, 2130969509, 2130969510, 2130969686, 2130969984, 2130969985, 2130970107, 2130970164
    };
    public static int[] X5 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638,
            2130968639, 2130968655, 2130968662, 2130968672, 2130968838, 2130968929, 2130969022, 2130969239, 2130969306,
            2130969317, 2130969345, 2130969432, 2130969820, 2130969821, 2130969867, 2130969868, 2130969874, 2130969992,
            2130970002, 2130970233, 2130970246
    };
    public static int[] Y5 = {
            2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982, 2130968983,
            2130968984, 2130968985, 2130968986
    };
    public static int[] j6 = {
            2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
            2130969890, 2130969901, 2130969984, 2130969985
    };
    public static int[] k6 = {
            16843039, 16843040, 16843840, 2130968672, 2130968699, 2130968975, 2130969890, 2130969901
    };
    /**
     * Forty-one entries, positions 0 to 40. The first six are from the smaller band, and the long
     * tail from 2130970195 to 2130970214 skips only a few numbers, so inserting into that tail
     * moves many later slots at once.
     */
    public static int[] q6 = {
            16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968785, 2130969304,
            2130969305, 2130969422, 2130969425, 2130969622, 2130970132, 2130970133, 2130970134, 2130970139, 2130970140,
            2130970141, 2130970145, 2130970146, 2130970151, 2130970152, 2130970153, 2130970157, 2130970158, 2130970159,
            2130970160, 2130970195, 2130970196, 2130970197, 2130970199, 2130970203, 2130970204, 2130970205, 2130970206,
            2130970207, 2130970208, 2130970209, 2130970210, 2130970212, 2130970214
    };
    public static int[] r6 = {
            2130969941, 2130969942, 2130969943
    };
    public static int[] s6 = {
            16843039, 2130968613, 2130968641, 2130968669, 2130968672, 2130968673, 2130969089,
            2130969602, 2130969890, 2130969901
    };
    public static int[] D6 = {
            2130970260
    };
    /**
     * Single entry, 2130970234, which is also the last value of both h4 and y4.
     */
    public static int[] F6 = {
            2130970234
    };
    /**
     * All three entries come from the smaller band, with the largest being 16843087.
     */
    public static int[] G6 = {
            16842754, 16842994, 16843087
    };
    public static int[] H6 = {
            2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021,
            2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030,
            2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970038, 2130970039, 2130970041,
            2130970042, 2130970043
    };
    public static int[] I6 = {
            2130970115
    };
    /**
     * The longest array here, with 75 entries and positions 0 to 74. Because of the ascending
     * order, the seven smaller values fill positions 0 to 6 and the larger ones start at position
     * 7. An insertion near the front shifts almost every later slot.
     */
    public static int[] K6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721,
            2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
            2130968731, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968995, 2130968996,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969121, 2130969122, 2130969131, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969738,
            2130969739, 2130969740, 2130969741, 2130969742, 2130969759, 2130969760, 2130969761, 2130969808, 2130969809,
            2130969810, 2130969890, 2130969901, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
            2130969968, 2130969999, 2130970000, 2130970001
    };
    /**
     * Opens with 16842804, the same first value as N0, O4, W5, X5 and k8; the value sits at
     * position 0 in each of them, but they are separate arrays.
     */
    public static int[] g8 = {
            16842804, 2130969106, 2130969107
    };
    /**
     * Nine entries, seven from the smaller band followed by two from the larger one, so positions
     * 0 to 6 hold values below 16.9 million and positions 7 and 8 hold the rest.
     */
    public static int[] k8 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672,
            2130969919
    };
}
