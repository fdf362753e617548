/*
 * Maps string resource ids from R to static fields in per-letter groups: a first run from A to Z
 * with a capital, a recent, a lowercase and, for A to K only, a log entry, then a second run of
 * _upper entries with three per letter. The resource texts are not here; each field only names
 * which entry to fetch.
 */
package app.ui.res;

/**
 * All fields are static and not final, so assigning one changes the id for every later reader in
 * the process.
 */
public abstract class StringIds {
    /**
     * R.string.A and R.string.a are separate entries that differ only in case; the capital and
     * small prefixes keep that split in field names that read apart.
     */
    public static int capitalA = R.string.A;
    /**
     * Each recent id binds the letter's _recent entry, with the letter first and Recent after it
     * in the field name.
     */
    public static int aRecent = R.string.a_recent;
    public static int smallA = R.string.a;
    /**
     * Log fields exist only for A through K; each of those letters has four fields instead of
     * three.
     */
    public static int logA = R.string.log_a;
    public static int capitalB = R.string.B;
    public static int bRecent = R.string.b_recent;
    public static int smallB = R.string.b;
    public static int logB = R.string.log_b;
    public static int capitalC = R.string.C;
    public static int cRecent = R.string.c_recent;
    public static int smallC = R.string.c;
    public static int logC = R.string.log_c;
    /**
     * The D group has no capitalD field: its first slot is defaultText, bound to
     * R.string.defaultt, while dRecent, smallD and logD follow the usual pattern.
     */
    public static int defaultText = R.string.defaultt;
    public static int dRecent = R.string.d_recent;
    public static int smallD = R.string.d;
    public static int logD = R.string.log_d;
    public static int capitalE = R.string.E;
    public static int eRecent = R.string.e_recent;
    public static int smallE = R.string.e;
    public static int logE = R.string.log_e;
    public static int capitalF = R.string.F;
    public static int fRecent = R.string.f_recent;
    public static int smallF = R.string.f;
    public static int logF = R.string.log_f;
    public static int capitalG = R.string.G;
    public static int gRecent = R.string.g_recent;
    public static int smallG = R.string.g;
    public static int logG = R.string.log_g;
    public static int capitalH = R.string.H;
    public static int hRecent = R.string.h_recent;
    public static int smallH = R.string.h;
    public static int logH = R.string.log_h;
    public static int capitalI = R.string.I;
    public static int iRecent = R.string.i_recent;
    public static int smallI = R.string.i;
    public static int logI = R.string.log_i;
    public static int capitalJ = R.string.J;
    public static int jRecent = R.string.j_recent;
    public static int smallJ = R.string.j;
    public static int logJ = R.string.log_j;
    public static int capitalK = R.string.K;
    public static int kRecent = R.string.k_recent;
    public static int smallK = R.string.k;
    public static int logK = R.string.log_k;
    /**
     * L is the first letter with no log field; from here to Z each letter has exactly three
     * fields.
     */
    public static int capitalL = R.string.L;
    public static int lRecent = R.string.l_recent;
    public static int smallL = R.string.l;
    /**
     * M starts with a capital field again, like L, in the same order of capital, recent,
     * lowercase.
     */
    public static int capitalM = R.string.M;
    public static int mRecent = R.string.m_recent;
    public static int smallM = R.string.m;
    public static int capitalN = R.string.N;
    public static int nRecent = R.string.n_recent;
    public static int smallN = R.string.n;
    public static int capitalO = R.string.O;
    public static int oRecent = R.string.o_recent;
    public static int smallO = R.string.o;
    public static int capitalP = R.string.P;
    public static int pRecent = R.string.p_recent;
    public static int smallP = R.string.p;
    public static int capitalQ = R.string.Q;
    public static int qRecent = R.string.q_recent;
    public static int smallQ = R.string.q;
    public static int capitalR = R.string.R;
    public static int rRecent = R.string.r_recent;
    public static int smallR = R.string.r;
    public static int capitalS = R.string.S;
    public static int sRecent = R.string.s_recent;
    public static int smallS = R.string.s;
    public static int capitalT = R.string.T;
    public static int tRecent = R.string.t_recent;
    public static int smallT = R.string.t;
    public static int capitalU = R.string.U;
    public static int uRecent = R.string.u_recent;
    public static int smallU = R.string.u;
    public static int capitalV = R.string.V;
    public static int vRecent = R.string.v_recent;
    public static int smallV = R.string.v;
    public static int capitalW = R.string.W;
    public static int wRecent = R.string.w_recent;
    public static int smallW = R.string.w;
    public static int capitalX = R.string.X;
    public static int xRecent = R.string.x_recent;
    public static int smallX = R.string.x;
    public static int capitalY = R.string.Y;
    public static int yRecent = R.string.y_recent;
    public static int smallY = R.string.y;
    public static int capitalZ = R.string.Z;
    public static int zRecent = R.string.z_recent;
    /**
     * smallZ closes the first run: 11 letters of four fields (A to K) plus 15 letters of three (L
     * to Z) gives 44 + 45 = 89 fields.
     */
    public static int smallZ = R.string.z;
    /**
     * The second run binds _upper entries, three per letter, 26 × 3 = 78 fields, with no log field
     * and no default slot.
     */
    public static int capitalAUpper = R.string.A_upper;
    public static int aRecentUpper = R.string.a_recent_upper;
    /**
     * Here the lowercase id is named aUpper with no small prefix, while capitalAUpper holds the
     * capital one; A_upper and a_upper stay distinct resources.
     */
    public static int aUpper = R.string.a_upper;
    public static int capitalBUpper = R.string.B_upper;
    public static int bRecentUpper = R.string.b_recent_upper;
    public static int bUpper = R.string.b_upper;
    public static int capitalCUpper = R.string.C_upper;
    public static int cRecentUpper = R.string.c_recent_upper;
    public static int cUpper = R.string.c_upper;
    /**
     * Unlike the first run, D gets a regular capital field here, bound to R.string.D_upper.
     */
    public static int capitalDUpper = R.string.D_upper;
    public static int dRecentUpper = R.string.d_recent_upper;
    public static int dUpper = R.string.d_upper;
    public static int capitalEUpper = R.string.E_upper;
    public static int eRecentUpper = R.string.e_recent_upper;
    public static int eUpper = R.string.e_upper;
    public static int capitalFUpper = R.string.F_upper;
    public static int fRecentUpper = R.string.f_recent_upper;
    public static int fUpper = R.string.f_upper;
    public static int capitalGUpper = R.string.G_upper;
    public static int gRecentUpper = R.string.g_recent_upper;
    public static int gUpper = R.string.g_upper;
    public static int capitalHUpper = R.string.H_upper;
    public static int hRecentUpper = R.string.h_recent_upper;
    public static int hUpper = R.string.h_upper;
    public static int capitalIUpper = R.string.I_upper;
    public static int iRecentUpper = R.string.i_recent_upper;
    public static int iUpper = R.string.i_upper;
    public static int capitalJUpper = R.string.J_upper;
    public static int jRecentUpper = R.string.j_recent_upper;
    public static int jUpper = R.string.j_upper;
    public static int capitalKUpper = R.string.K_upper;
    public static int kRecentUpper = R.string.k_recent_upper;
    public static int kUpper = R.string.k_upper;
    public static int capitalLUpper = R.string.L_upper;
    public static int lRecentUpper = R.string.l_recent_upper;
    public static int lUpper = R.string.l_upper;
    public static int capitalMUpper = R.string.M_upper;
    public static int mRecentUpper = R.string.m_recent_upper;
    public static int mUpper = R.string.m_upper;
    public static int capitalNUpper = R.string.N_upper;
    public static int nRecentUpper = R.string.n_recent_upper;
    public static int nUpper = R.string.n_upper;
    public static int capitalOUpper = R.string.O_upper;
    public static int oRecentUpper = R.string.o_recent_upper;
    public static int oUpper = R.string.o_upper;
    public static int capitalPUpper = R.string.P_upper;
    public static int pRecentUpper = R.string.p_recent_upper;
    public static int pUpper = R.string.p_upper;
    public static int capitalQUpper = R.string.Q_upper;
    public static int qRecentUpper = R.string.q_recent_upper;
    public static int qUpper = R.string.q_upper;
    public static int capitalRUpper = R.string.R_upper;
    public static int rRecentUpper = R.string.r_recent_upper;
    public static int rUpper = R.string.r_upper;
    public static int capitalSUpper = R.string.S_upper;
    public static int sRecentUpper = R.string.s_recent_upper;
    public static int sUpper = R.string.s_upper;
    public static int capitalTUpper = R.string.T_upper;
    public static int tRecentUpper = R.string.t_recent_upper;
    public static int tUpper = R.string.t_upper;
    public static int capitalUUpper = R.string.U_upper;
    public static int uRecentUpper = R.string.u_recent_upper;
    public static int uUpper = R.string.u_upper;
    public static int capitalVUpper = R.string.V_upper;
    public static int vRecentUpper = R.string.v_recent_upper;
    public static int vUpper = R.string.v_upper;
    public static int capitalWUpper = R.string.W_upper;
    public static int wRecentUpper = R.string.w_recent_upper;
    public static int wUpper = R.string.w_upper;
    public static int capitalXUpper = R.string.X_upper;
    public static int xRecentUpper = R.string.x_recent_upper;
    public static int xUpper = R.string.x_upper;
    public static int capitalYUpper = R.string.Y_upper;
    public static int yRecentUpper = R.string.y_recent_upper;
    public static int yUpper = R.string.y_upper;
    public static int capitalZUpper = R.string.Z_upper;
    public static int zRecentUpper = R.string.z_recent_upper;
    /**
     * Every id is listed by hand, one line per resource, so a new entry in R needs its own field
     * here before code can read it through this class.
     */
    public static int zUpper = R.string.z_upper;
}
