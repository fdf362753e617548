/*
 * Static string helpers for regex extraction over one pattern or a JSON array of patterns,
 * base64-encoded gzip text, suffix trimming, length limits and part-by-part numeric version
 * comparison. Every matching method funnels into FadingEdgeLayoutFast, which collects whole
 * matches or capture groups and can stop after the first. findFirst and findFirstInArray take the
 * first hit; findAll and findAllInArray gather all of them. Fixed patterns, affixes and charset
 * names come from decodeString, which rebuilds text from the reportProcessStoppedEvents table
 * under the ManifestJsonFetcher.reportDeviceIdChange lock, with a static field of that class as
 * its loop index. The static counters stateCounter and reportSetStorage are shared process-wide
 * and advance on most calls.
 */
package app.tracking;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public abstract class StringMatchUtils {
    private static char[] reportProcessStoppedEvents = {};
    private static int stateCounter = 0;
    private static int reportSetStorage = 1;

    // Decodes an obfuscated string from the character table.
    private static String decodeString(String str, int[] iArr, boolean z) {
        try {
            byte[] asciiFast = str == null ? null : str.getBytes("");
            synchronized (ManifestJsonFetcher.reportDeviceIdChange) {
                // iArr holds the table offset, the length, an amount subtracted from each char and
                // a rotation count, in that order; the slice from offset for length chars is
                // copied first.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = reportProcessStoppedEvents;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (asciiFast != null) {
                    char[] cArr3 = new char[i2];
                    ManifestJsonFetcher.report = 0;
                    char c = 0;
                    while (true) {
                        int i5 = ManifestJsonFetcher.report;
                        if (i5 >= i2) {
                            break;
                        } else if (asciiFast[i5] == 1) {
                            // Each char is doubled, the flag bit from str added and the previous
                            // decoded char subtracted; for table char 65, bit 1 and previous char
                            // 3 the result is 131 - 3 = 128.
                            cArr3[i5] = (char) (((cArr2[i5] << 1) + 1) - c);
                        } else {
                            cArr3[i5] = (char) ((cArr2[i5] << 1) - c);
                        }
                        c = cArr3[i5];
                        ManifestJsonFetcher.report++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    // Rotates left by i4: length 5 and i4 2 turn abcde into cdeab, because the
                    // first two chars move to the end.
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    ManifestJsonFetcher.report = 0;
                    while (true) {
                        int i5 = ManifestJsonFetcher.report;
                        if (i5 >= i2) {
                            break;
                        }
                        // When z is true the chars are reversed, after any rotation.
                        cArr5[i5] = cArr2[(i2 - i5) - 1];
                        ManifestJsonFetcher.report++;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    ManifestJsonFetcher.report = 0;
                    while (true) {
                        int i5 = ManifestJsonFetcher.report;
                        if (i5 >= i2) {
                            break;
                        }
                        // The subtraction runs last, after flag decoding, rotation and reversal
                        // have fixed the order.
                        cArr2[i5] = (char) (cArr2[i5] - iArr[2]);
                        ManifestJsonFetcher.report++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static String wrapForMatch(String str) {
        // Null or empty input is returned unchanged; otherwise the decoded prefix is added only if
        // the string does not already start with the checked text, and the decoded suffix is
        // handled the same way.
        if (!TextUtils.isEmpty(str)) {
            stateCounter = (reportSetStorage + 87) % 128;
            if (!str.startsWith(decodeString("", new int[0], false).intern())) {
                str = decodeString("", new int[0], true).intern() + str;
                reportSetStorage = (stateCounter + 125) % 128;
            }
            if (!str.endsWith(decodeString("", new int[0], true).intern())) {
                str = str + decodeString("", new int[0], false).intern();
            }
        }
        int i = reportSetStorage + 35;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 72 / 0;
        }
        return str;
    }

    /**
     * For each match, a pattern without groups adds the whole match and a pattern with groups adds
     * every group in order, with null for a group that did not take part; with z true the list is
     * returned after its first element. For example, (\d+)-(\d+) on 1-2 3-4 gives [1, 2, 3, 4], or
     * [1] with z true.
     */
    private static List FadingEdgeLayoutFast(String str, String str2, boolean z) {
        ArrayList arrayList = new ArrayList();
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException out to the caller.
        Matcher matcher = Pattern.compile(str2).matcher(str);
        while (matcher.find()) {
            int i = stateCounter + 61;
            reportSetStorage = i % 128;
            if (i % 2 == 0) {
                matcher.groupCount();
                throw null;
            }
            if (matcher.groupCount() == 0) {
                arrayList.add(matcher.group());
                if (z) {
                    int i2 = stateCounter + 73;
                    reportSetStorage = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    reportSetStorage = (stateCounter + 115) % 128;
                    return arrayList;
                }
                continue;
            }
            for (int i3 = 1; i3 <= matcher.groupCount(); i3++) {
                int i4 = stateCounter + 99;
                reportSetStorage = i4 % 128;
                arrayList.add(matcher.group(i3));
                if (i4 % 2 == 0) {
                    int i5 = 38 / 0;
                }
                if (z) {
                    return arrayList;
                }
            }
        }
        return arrayList;
    }

    public static List findAll(String str, String str2) {
        int i = reportSetStorage + 31;
        stateCounter = i % 128;
        return FadingEdgeLayoutFast(str, str2, i % 2 != 0);
    }

    // Returns null when the input is not gzip data or cannot be read.
    public static String decompressBase64(String str) {
        int i = stateCounter + 91;
        reportSetStorage = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Returns null for null input, when TaskExecutor.isDisabled() is true, or when the header
        // check fails; that check base64-decodes the text once, and it is decoded again below.
        if (str == null || TaskExecutor.isDisabled() || !isGzipBase64(str)) {
            return null;
        }
        try {
            byte[] decode = Base64.decode(str, 0);
            InputStream byteArrayInputStream = new ByteArrayInputStream(decode);
            InputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, then turns the collected bytes into text
            // with the decoded charset name.
            byte[] bArr = new byte[8192];
            while (true) {
                int read = gZIPInputStream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    return new String(outputStream.toByteArray(), decodeString("", new int[0], true).intern());
                }
                outputStream.write(bArr, 0, read);
                reportSetStorage = (stateCounter + 53) % 128;
            }
        } catch (Throwable th) {
            // Any read or charset failure yields null, the same as non-gzip input.
            return null;
        }
    }

    public static String findFirst(String str, String str2, boolean z) {
        int i = stateCounter + 103;
        reportSetStorage = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // When z is true the pattern is wrapped first; only the first collected item is returned,
        // and because it may be a null group, null can also mean a match whose first group did not
        // take part.
        List FadingEdgeLayoutFast = FadingEdgeLayoutFast(str, z ? wrapForMatch(str2) : str2, true);
        if (FadingEdgeLayoutFast.size() > 0) {
            return (String) FadingEdgeLayoutFast.get(0);
        }
        stateCounter = (reportSetStorage + 121) % 128;
        return null;
    }

    public static String findFirstInArray(String str, JSONArray jSONArray, boolean z) {
        int i2 = stateCounter + 59;
        reportSetStorage = i2 % 128;
        int i;
        if (i2 % 2 == 0) {
            i = 1;
        } else {
            i = 0;
        }
        // Patterns are tried in array order and the first non-null result wins; an empty array
        // yields null.
        while (i < jSONArray.length()) {
            reportSetStorage = (stateCounter + 89) % 128;
            String findFirst = findFirst(str, jSONArray.optString(i), z);
            if (findFirst != null) {
                return findFirst;
            }
            i++;
        }
        return null;
    }

    public static String trimSuffix(String str, String str2) {
        int i = stateCounter + 75;
        reportSetStorage = i % 128;
        // The second branch drops str2.length() chars from the end without checking that str ends
        // with str2: "report.json" and ".json" give "report", and a str2 longer than str throws
        // StringIndexOutOfBoundsException.
        return i % 2 == 0 ? str.substring(1, str.length() >> str2.length()) : str.substring(0, str.length() - str2.length());
    }

    public static boolean isValidPattern(String str) {
        stateCounter = (reportSetStorage + 11) % 128;
        if (TextUtils.isEmpty(str)) {
            reportSetStorage = (stateCounter + 49) % 128;
            return false;
        }
        // String.matches needs the whole string to fit the decoded pattern, not just a part of it.
        return str.matches(decodeString("", new int[0], false).intern());
    }

    public static boolean isGzipBase64(String str) {
        int i = reportSetStorage + 123;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            TaskExecutor.isDisabled();
            throw null;
        }
        if (!TaskExecutor.isDisabled()) {
            try {
                // Base64.decode throws IllegalArgumentException on bad base64, and the
                // GZIPInputStream constructor reads and checks the gzip header, throwing an
                // IOException if it is wrong; both land in the catch, so only the header is
                // validated, not the whole stream.
                byte[] decode = Base64.decode(str, 0);
                InputStream byteArrayInputStream = new ByteArrayInputStream(decode);
                new GZIPInputStream(byteArrayInputStream);
                return true;
            } catch (Throwable unused) {
                return false;
            }
        }
        int i2 = reportSetStorage + 9;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public static boolean isShortEnough(String str, int i) {
        boolean z = false;
        // Null or empty input gives false, as does a length above i; a length of exactly i passes
        // the length test.
        if (!TextUtils.isEmpty(str) && str.length() > 0) {
            stateCounter = (reportSetStorage + 123) % 128;
            if (str.length() <= i) {
                int i2 = reportSetStorage + 93;
                stateCounter = i2 % 128;
                if (i2 % 2 == 0) {
                    z = true;
                }
            }
        }
        return z;
    }

    public static int compareVersions(String str, String str2) {
        stateCounter = (reportSetStorage + 93) % 128;
        // Characters matching the first decoded pattern are removed, then the rest is split on the
        // second, for both versions alike.
        String[] split = str.replaceAll(decodeString("", new int[0], true).intern(), "").split(decodeString("", new int[0], false).intern());
        String[] split2 = str2.replaceAll(decodeString("", new int[0], true).intern(), "").split(decodeString("", new int[0], false).intern());
        int i = 0;
        // Walks the common prefix of string-equal parts and stops at the first difference or when
        // either version runs out.
        while (i < split.length) {
            stateCounter = (reportSetStorage + 11) % 128;
            if (i >= split2.length) {
                break;
            }
            reportSetStorage = (stateCounter + 35) % 128;
            if (!split[i].equals(split2[i])) {
                break;
            }
            i++;
        }
        if (i < split.length && i < split2.length) {
            int i2 = stateCounter + 11;
            reportSetStorage = i2 % 128;
            if (i2 % 2 == 0) {
                Integer.signum(Integer.valueOf(split[i]).compareTo(Integer.valueOf(split2[i])));
                throw null;
            }
            // Differing parts compare as integers, so parts 10 and 9 give 1 where string order
            // would give -1; a non-numeric part throws NumberFormatException.
            return Integer.signum(Integer.valueOf(split[i]).compareTo(Integer.valueOf(split2[i])));
        }
        // When one version is a prefix of the other, the longer wins: parts [1, 2] against [1, 2,
        // 0] give signum(2 - 3) = -1, and identical versions give 0.
        return Integer.signum(split.length - split2.length);
    }

    public static List findAllInArray(String str, JSONArray jSONArray) {
        // Matches from each pattern are appended into one flat list in array order; an empty array
        // returns an empty list.
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < jSONArray.length()) {
            int i2 = reportSetStorage + 119;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                arrayList.addAll(FadingEdgeLayoutFast(str, jSONArray.optString(i), true));
                i += 105;
                continue;
            }
            arrayList.addAll(FadingEdgeLayoutFast(str, jSONArray.optString(i), false));
            i++;
        }
        int i3 = reportSetStorage + 49;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return arrayList;
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked exception leave without a throws clause; the return type
        // only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
