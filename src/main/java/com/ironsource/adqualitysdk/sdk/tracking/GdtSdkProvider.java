/*
 * Describes the GDT ad SDK to the tracking layer: its name, its package name, its entry class and
 * an adapter. getSdkName and getPackageName each build their string through the private table
 * decoder, choosing a shift value by the parity of a static counter. createAdapter passes the
 * decoded name into a new SdkAdapter. getSdkClass returns GDTAdSdk.class directly, so that SDK
 * must be present at run time.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkProvider
extends AdInstance2 {
    /**
     * Subtracted from every char looked up in the table by decodeString.
     */
    private static int tableOffset = 54;
    /**
     * Mode flags for decodeString: useBytes is checked first, then useChars, with the int array as
     * the last resort. Both start true, so as initialized the byte source is the one read.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Counters kept in 0..127 by every update; getSdkName and getPackageName branch on the parity
     * of their sums before reduction.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Lookup table indexed by the shifted source values; an index outside it throws
     * ArrayIndexOutOfBoundsException, which is rethrown unchanged.
     */
    private static char[] table = {};

    // Decodes an obfuscated string constant through the lookup table, reading the source backwards.
    private static String decodeString(String chars, int shift, int[] codes, String byteSource) {
        try {
            // Only the source chosen by the flags is read; the others may be null, but a null in
            // the chosen one throws NullPointerException at its length.
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            char[] input = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // TableState's index and length are shared static fields, so the decode holds their
            // lock.
            synchronized (RevolutionBackend.TableState.lock) {
                char[] lookup = GdtSdkProvider.table;
                int offset = GdtSdkProvider.tableOffset;
                if (useBytes) {
                    char[] output = new char[RevolutionBackend.TableState.length = bytes.length];
                    RevolutionBackend.TableState.index = 0;
                    while (RevolutionBackend.TableState.index < RevolutionBackend.TableState.length) {
                        int at = RevolutionBackend.TableState.index;
                        int last = RevolutionBackend.TableState.length - 1;
                        int current = RevolutionBackend.TableState.index;
                        // Output position i reads source position length-1-i, reversing the order.
                        // For example, bytes {2, 5} with shift 1 and offset 54 give lookup[6]-54
                        // and then lookup[3]-54. Bytes are signed, and this path adds shift while
                        // the char and int paths subtract it.
                        output[at] = (char) (lookup[bytes[last - current] + shift] - offset);
                        RevolutionBackend.TableState.index = current + 1;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[RevolutionBackend.TableState.length = input.length];
                    RevolutionBackend.TableState.index = 0;
                    while (RevolutionBackend.TableState.index < RevolutionBackend.TableState.length) {
                        int at = RevolutionBackend.TableState.index;
                        int last = RevolutionBackend.TableState.length - 1;
                        int current = RevolutionBackend.TableState.index;
                        output[at] = (char) (lookup[input[last - current] - shift] - offset);
                        RevolutionBackend.TableState.index = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[RevolutionBackend.TableState.length = codes.length];
                RevolutionBackend.TableState.index = 0;
                while (RevolutionBackend.TableState.index < RevolutionBackend.TableState.length) {
                    int at = RevolutionBackend.TableState.index;
                    int last = RevolutionBackend.TableState.length - 1;
                    int current = RevolutionBackend.TableState.index;
                    output[at] = (char) (lookup[codes[last - current] - shift] - offset);
                    RevolutionBackend.TableState.index = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getSdkName() {
        int step = branchSeed + 119;
        branchState = step % 128;
        String name = (step % 2 != 0
                ? decodeString(null, 67 % TextUtils.lastIndexOf("", '\u0018', 0, 0), null, "")
                : decodeString(null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, "")).intern();
        branchState = (branchSeed + 17) % 128;
        return name;
    }

    @Override
    public final AdResponse createAdapter() {
        // The adapter receives the decoded SDK name, so each call also runs getSdkName's decoding
        // and its counter steps.
        SdkAdapter adapter = new SdkAdapter(this.getSdkName());
        branchSeed = (branchState + 49) % 128;
        return adapter;
    }

    @Override
    public final String getPackageName() {
        int step = branchState + 57;
        branchSeed = step % 128;
        // The even and odd counter paths pass different shift values to the same decoder.
        return decodeString(null, step % 2 == 0 ? TextUtils.indexOf("", '$') + 6538 : TextUtils.indexOf("", '0') + 128, null, "")
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState = (branchSeed + 33) % 128;
        // The class literal needs GDTAdSdk at run time; if it is absent, this throws
        // NoClassDefFoundError rather than returning null.
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        branchSeed = (step + 29) % 128;
        return sdkClass;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
