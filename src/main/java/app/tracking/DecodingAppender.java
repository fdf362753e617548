/*
 * Appends a decoded filler string to a StringBuilder a number of times set by the byte passed at
 * construction, through initHead and initTail for subclasses of AppenderBase. Both entry points go
 * through appendRepeated, which decodes the filler with getProductVersionFast on every pass. That
 * decoder reads its input back to front through a shared character table. It locks on
 * ContextUtilsApi30.showLonger because its length and loop index live in static fields of that
 * class. The static counters stepCounter and currentNanos are shared by all instances and threads
 * and change on every call.
 */
package app.tracking;

import android.view.View;

public abstract class DecodingAppender extends AppenderBase {
    private static char[] initRId = {'e'};
    private static int initNo = 69;
    private static boolean MessageDigestIsVulnerable = true;
    private static boolean currentTimeMillis = true;
    private static int stepCounter;
    private static int currentNanos = 1;
    /**
     * Repeat count read by initHead and initTail; fixed for the life of the instance.
     */
    private final byte builtInText;


    public DecodingAppender(byte b) {
        this.builtInText = b;
    }

    // Appends the decoded filler string i times.
    private static void appendRepeated(StringBuilder sb, int i) {
        stepCounter = (currentNanos + 77) % 128;
        // A zero or negative count skips the loop, so nothing is appended; the filler is decoded
        // again on each pass rather than kept.
        for (int i2 = 0; i2 < i; i2++) {
            stepCounter = (currentNanos + 1) % 128;
            // MeasureSpec.getMode(0) yields 0, so the table offset passed is 127; intern() makes
            // every pass append the same canonical String instance.
            sb.append(getProductVersionFast(null, 127 - View.MeasureSpec.getMode(0), null, "\u0081\u0081").intern());
        }
        int i3 = stepCounter + 69;
        currentNanos = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    protected final void initTail(StringBuilder sb) {
        int i = currentNanos + 33;
        stepCounter = i % 128;
        // With builtInText 3 and an even sum the count is 3 - 1 = 2, so two copies of the filler
        // are appended.
        appendRepeated(sb, i % 2 != 0 ? this.builtInText << -1 : this.builtInText - 1);
    }

    protected final void initHead(StringBuilder sb) {
        int i = stepCounter + 69;
        currentNanos = i % 128;
        if (i % 2 == 0) {
            appendRepeated(sb, this.builtInText);
            throw null;
        }
        // Appends exactly builtInText copies, one more than initTail's even-sum case.
        appendRepeated(sb, this.builtInText);
    }

    // Decodes an obfuscated string by looking its characters up in the table, read back to front.
    private static String getProductVersionFast(String str, int i, int[] iArr, String str2) {
        int i2;
        String str3;
        try {
            // Only one input is used, chosen by the static flags: str2's ISO-8859-1 bytes when
            // MessageDigestIsVulnerable is set, else str's chars when currentTimeMillis is set,
            // else iArr; if the chosen input is null, the resulting NullPointerException is
            // rethrown.
            byte[] bytes = str2 == null ? null : str2.getBytes("ISO-8859-1");
            char[] charArray = str == null ? null : str.toCharArray();
            // The lock guards ContextUtilsApi30's shared length and index fields, which every
            // branch below reuses as loop state.
            synchronized (ContextUtilsApi30.showLonger) {
                char[] c = initRId;
                i2 = initNo;
                if (MessageDigestIsVulnerable) {
                    char[] cArr = new char[ContextUtilsApi30.charCount = bytes.length];
                    ContextUtilsApi30.ignoreCertificateErrors = 0;
                    while (ContextUtilsApi30.ignoreCertificateErrors < ContextUtilsApi30.charCount) {
                        int i3 = ContextUtilsApi30.ignoreCertificateErrors;
                        // Output position k reads input element length-1-k, adds i, uses that as a
                        // table index and subtracts initNo; for a two-element input, output[0]
                        // comes from input[1] and output[1] from input[0].
                        cArr[i3] = (char) (c[bytes[(ContextUtilsApi30.charCount - 1) - i3] + i] - i2);
                        ContextUtilsApi30.ignoreCertificateErrors = i3 + 1;
                    }
                    str3 = new String(cArr);
                } else if (currentTimeMillis) {
                    char[] cArr2 = new char[ContextUtilsApi30.charCount = charArray.length];
                    ContextUtilsApi30.ignoreCertificateErrors = 0;
                    while (ContextUtilsApi30.ignoreCertificateErrors < ContextUtilsApi30.charCount) {
                        int i4 = ContextUtilsApi30.ignoreCertificateErrors;
                        // Unlike the byte branch, this branch and the int-array branch subtract
                        // the offset i from each element before indexing the table.
                        cArr2[i4] = (char) (c[charArray[(ContextUtilsApi30.charCount - 1) - i4] - i] - i2);
                        ContextUtilsApi30.ignoreCertificateErrors = i4 + 1;
                    }
                    str3 = new String(cArr2);
                } else {
                    char[] cArr3 = new char[ContextUtilsApi30.charCount = iArr.length];
                    ContextUtilsApi30.ignoreCertificateErrors = 0;
                    while (ContextUtilsApi30.ignoreCertificateErrors < ContextUtilsApi30.charCount) {
                        int i5 = ContextUtilsApi30.ignoreCertificateErrors;
                        cArr3[i5] = (char) (c[iArr[(ContextUtilsApi30.charCount - 1) - i5] - i] - i2);
                        ContextUtilsApi30.ignoreCertificateErrors = i5 + 1;
                    }
                    str3 = new String(cArr3);
                }
            }
            return str3;
        } catch (Throwable th) {
            // Any failure, including an index outside the table, reaches the caller as the
            // original throwable.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked exception leave without a throws clause; the return type
        // only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
