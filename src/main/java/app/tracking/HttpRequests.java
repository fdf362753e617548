package app.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.tracking.e2_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Utility for executing HTTP requests, both without and with a request body,
 * and for reading the response body into an {@link e2_2}.
 */
public abstract class HttpRequests {
    // Control-flow state updated by most methods; some parities throw.
    private static int flowCounter;
    private static int flowOffset = 1;
    // Key material for decryptBlocks.
    private static int[] cipherKey = {};
    // Alphabet used by unscramble.
    private static char alphabetSize = '\u0006';
    private static char[] alphabet = {};

    public static e2_2 fetch(String url) {
        int seed = flowOffset + 117;
        flowCounter = seed % 128;
        int parity = seed % 2;
        HttpURLConnection conn = null;
        String body = null;
        int status = 0;
        String message = null;
        long t3;
        try {
            if (parity != 0) {
                conn = openPostConnection(url);
                t3 = Clock.now();
                body = readResponse(conn);
                status = conn.getResponseCode();
                message = conn.getResponseMessage();
                if (status >= 25706) {
                    conn.disconnect();
                    flowOffset = (flowCounter + 35) % 128;
                }
            } else {
                conn = openPostConnection(url);
                t3 = Clock.now();
                body = readResponse(conn);
                status = conn.getResponseCode();
                message = conn.getResponseMessage();
                if (status >= 400) {
                    conn.disconnect();
                    flowOffset = (flowCounter + 35) % 128;
                }
            }
            return new e2_2(body, status, message, Clock.now() - t3);
        } catch (Throwable t) {
            ThreadProvider.logError(decryptBlocks(new int[]{}, 8 - Color.red(0)).intern(),
                    unscramble((byte) KeyEvent.getModifierMetaStateMask() + 28, "",
                            (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20)).intern() + t.getLocalizedMessage(), t);
        }
        return null;
    }

    public static e2_2 post(JSONObject params, String url) {
        flowCounter = (flowOffset + 105) % 128;
        HttpURLConnection conn = null;
        String body = null;
        int status = 0;
        String message = null;
        try {
            conn = openConnection2(url);
            byte[] content = buildPayload(conn, params);
            long t3 = Clock.now();
            writeBody(conn, content);
            body = readResponse(conn);
            status = conn.getResponseCode();
            message = conn.getResponseMessage();
            if (status >= 400) {
                int seed = flowOffset + 75;
                flowCounter = seed % 128;
                if (seed % 2 != 0) {
                    conn.disconnect();
                    throw null;
                }
                conn.disconnect();
            }
            return new e2_2(body, status, message, Clock.now() - t3);
        } catch (Throwable t) {
            ThreadProvider.logError(decryptBlocks(new int[]{}, Color.green(0) + 8).intern(),
                    decryptBlocks(new int[]{}, ImageFormat.getBitsPerPixel(0) + 29).intern() + t.getLocalizedMessage(), t);
        }
        return null;
    }

    public static String getBody(e2_2 result) {
        int seed = flowOffset + 77;
        int next = seed % 128;
        flowCounter = next;
        if (seed % 2 != 0) {
            throw null;
        }
        if (result == null) {
            next += 107;
            flowOffset = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return null;
        }
        String body = result.b();
        int after = flowCounter + 83;
        flowOffset = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return body;
    }

    private static HttpURLConnection openConnection2(String targetUrl) throws IOException {
        URL url = new URL(targetUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestMethod(unscramble(4 + Color.blue(0), "",
                (byte) (106 + (byte) KeyEvent.getModifierMetaStateMask())).intern());
        urlConnection.setRequestProperty(unscramble(12 - TextUtils.getTrimmedLength(""), "",
                (byte) (18 + ((android.os.Process.getThreadPriority(0) + 20) >> 6))).intern(),
                unscramble(30 - (byte) KeyEvent.getModifierMetaStateMask(), "",
                        (byte) (27 - TextUtils.indexOf("", '0', 0))).intern());
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setConnectTimeout(60 * 1000);
        urlConnection.setReadTimeout(60 * 1000);
        flowCounter = (flowOffset + 33) % 128;

        return urlConnection;
    }

    private static HttpURLConnection openPostConnection(String targetUrl) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(targetUrl).openConnection();
        int[] encoded = {1822607127, 1877283319};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        urlConnection.setRequestMethod(decryptBlocks(encoded,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2).intern());
        int seed = flowCounter + 27;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return urlConnection;
    }

    private static byte[] buildPayload(HttpURLConnection conn, JSONObject params) throws IOException {
        int seed = flowOffset + 71;
        flowCounter = seed % 128;
        byte[] payload;
        if (seed % 2 != 0) {
            String body = buildBody(params);
            payload = body.getBytes(unscramble((ViewConfiguration.getKeyRepeatTimeout() << 93) + 3, "",
                    (byte) (63 * (ViewConfiguration.getScrollDefaultDelay() >>> 95))).intern());
            if (!isTooLong(body)) {
                return payload;
            }
        } else {
            String body = buildBody(params);
            payload = body.getBytes(unscramble(5 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), "",
                    (byte) (117 + (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern());
            if (!isTooLong(body)) {
                return payload;
            }
        }
        conn.setRequestProperty(unscramble(16 + View.MeasureSpec.getMode(0), "",
                (byte) (78 + Color.red(0))).intern(), decryptBlocks(new int[]{}, 4 - Gravity.getAbsoluteGravity(0, 0)).intern());
        payload = gzipCompress(payload);
        flowOffset = (flowCounter + 55) % 128;
        return payload;
    }

    private static String buildBody(JSONObject params) {
        String text = params.toString();
        String enc = TextEncoder.encode(text);
        String body = text.substring(0, text.lastIndexOf(125));
        String delim = decryptBlocks(new int[]{}, KeyEvent.getDeadChar(0, 0) + 7).intern();
        String suffix = unscramble(((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2), "",
                (byte) (53 + (android.os.Process.myPid() >> 22))).intern();
        String result = body + delim + enc + suffix;
        flowOffset = (flowCounter + 69) % 128;
        return result;
    }

    private static void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        conn.connect();
        OutputStream out = new DataOutputStream(conn.getOutputStream());
        out.write(body);
        out.flush();
        closeQuietly(out);
        int seed = flowCounter + 79;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
    }

    private static String readResponse(HttpURLConnection conn) {
        BufferedReader reader = null;
        InputStream in = null;
        String result;
        try {
            in = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer sb = new StringBuffer();
            flowCounter = (flowOffset + 109) % 128;
            for (; ; ) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (sb.length() > 0) {
                    sb.append('\r');
                }
                sb.append(line);
            }
            result = sb.toString();
        } catch (Throwable t) {
            try {
                float minVolume = AudioTrack.getMinVolume();
                String tag = decryptBlocks(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8).intern();
                int length = TextUtils.indexOf("", '0') + 23;
                float minVolume2 = AudioTrack.getMinVolume();
                ThreadProvider.logError(tag,
                        unscramble(length, "",
                                (byte) ((minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 28)).intern(), t);
            } finally {
                closeQuietly(in);
                closeQuietly(reader);
            }
            return null;
        }
        closeQuietly(in);
        closeQuietly(reader);
        flowOffset = (flowCounter + 25) % 128;
        return result;
    }

    private static byte[] gzipCompress(byte[] data) {
        OutputStream gzip = null;
        ByteArrayOutputStream out = null;
        byte[] body = null;

        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(data);
            gzip.flush();
            gzip.close();
            body = out.toByteArray();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception ignored) {
                }
            }
        }

        int seed = flowCounter + 3;
        flowOffset = seed % 128;
        if (seed % 2 == 0) {
            // always throws ArithmeticException
            int unused = 74 / 0;
        }
        return body;
    }

    private static String decryptBlocks(int[] encoded, int length) {
        // 16 rounds plus two final subkeys
        int i = 32;
        synchronized (BlockCipher.lock) {
            char[] stmpstr = new char[2 * 2];
            char[] output = new char[encoded.length << 1];
            int[] localKey = (int[]) cipherKey.clone();
            BlockCipher.cursor = 0;

            int ch0, ch1;
            while (BlockCipher.cursor < encoded.length) {
                ch0 = encoded[BlockCipher.cursor];
                stmpstr[0] = (char) (ch0 >> 16);
                stmpstr[1] = (char) ch0;
                ch1 = encoded[(BlockCipher.cursor + 1)];
                stmpstr[2] = (char) (ch1 >> 16);
                stmpstr[3] = (char) ch1;
                BlockCipher.left = ((stmpstr[0] << 16) + stmpstr[1]);
                BlockCipher.right = ((stmpstr[2] << 16) + stmpstr[3]);

                BlockCipher.reverseArray(localKey);

                int i2 = 0;
                int temp;
                while (i2 < i / 2) {
                    BlockCipher.left ^= localKey[i2];
                    BlockCipher.right ^= BlockCipher.feistelRound(BlockCipher.left);

                    temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;

                    i2 += 1;
                }
                temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;

                BlockCipher.right ^= localKey[i / 2];
                BlockCipher.left ^= localKey[(i / 2 + 1)];
                stmpstr[0] = (char) (BlockCipher.left >>> 16);
                stmpstr[1] = (char) BlockCipher.left;
                stmpstr[2] = (char) (BlockCipher.right >>> 16);
                stmpstr[3] = (char) BlockCipher.right;

                BlockCipher.reverseArray(localKey);

                output[(BlockCipher.cursor << 1)] = stmpstr[0];
                output[(BlockCipher.cursor << 1) + 1] = stmpstr[1];
                output[(BlockCipher.cursor << 1) + 2] = stmpstr[2];
                output[(BlockCipher.cursor << 1) + 3] = stmpstr[3];
                BlockCipher.cursor += 2;
            }
            return new String(output, 0, length);
        }
    }

    private static String unscramble(int msglen, String plainText, byte shift) {
        char[] text = plainText != null ? plainText.toCharArray() : null;
        synchronized (SharedState.LOCK) {
            char[] cleartext = alphabet;
            char alphabetsize = alphabetSize;
            char[] ciphertext = new char[msglen];
            if ((msglen & 1) != 0) {
                ciphertext[(--msglen)] = ((char) (text[msglen] - shift));
            }
            if (msglen > 1) {
                SharedState.index = 0;
                for (; SharedState.index < msglen; SharedState.index += 2) {
                    SharedState.first = text[SharedState.index];
                    SharedState.second = text[(SharedState.index + 1)];
                    if (SharedState.first == SharedState.second) {
                        ciphertext[SharedState.index] = ((char) (SharedState.first - shift));
                        ciphertext[(SharedState.index + 1)] = ((char) (SharedState.second - shift));
                    } else {
                        SharedState.firstRow = (SharedState.first / alphabetsize);
                        SharedState.firstColumn = (SharedState.first % alphabetsize);
                        SharedState.secondRow = (SharedState.second / alphabetsize);
                        SharedState.secondColumn = (SharedState.second % alphabetsize);
                        if (SharedState.firstColumn == SharedState.secondColumn) {
                            SharedState.firstRow = ((SharedState.firstRow + alphabetsize - 1) % alphabetsize);
                            SharedState.secondRow = ((SharedState.secondRow + alphabetsize - 1) % alphabetsize);
                            ciphertext[SharedState.index] = cleartext[(SharedState.firstRow * alphabetsize + SharedState.firstColumn)];
                            ciphertext[(SharedState.index + 1)] = cleartext[(SharedState.secondRow * alphabetsize + SharedState.secondColumn)];
                        } else if (SharedState.firstRow == SharedState.secondRow) {
                            SharedState.firstColumn = ((SharedState.firstColumn + alphabetsize - 1) % alphabetsize);
                            SharedState.secondColumn = ((SharedState.secondColumn + alphabetsize - 1) % alphabetsize);
                            ciphertext[SharedState.index] = cleartext[(SharedState.firstRow * alphabetsize + SharedState.firstColumn)];
                            ciphertext[(SharedState.index + 1)] = cleartext[(SharedState.secondRow * alphabetsize + SharedState.secondColumn)];
                        } else {
                            ciphertext[SharedState.index] = cleartext[(SharedState.firstRow * alphabetsize + SharedState.secondColumn)];
                            ciphertext[(SharedState.index + 1)] = cleartext[(SharedState.secondRow * alphabetsize + SharedState.firstColumn)];
                        }
                    }
                }
            }
            return new String(ciphertext);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        flowCounter = (flowOffset + 77) % 128;
        try {
            closeable.close();
        } catch (Throwable ignored) {
            return;
        }
        flowOffset = (flowCounter + 7) % 128;
    }

    private static boolean isTooLong(String body) {
        flowCounter = (flowOffset + 89) % 128;
        if (body.length() > 256) {
            flowCounter = (flowOffset + 7) % 128;
            return true;
        }
        flowOffset = (flowCounter + 81) % 128;
        return false;
    }
}
