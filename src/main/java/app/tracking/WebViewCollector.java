/*
 * Builds a Base64-encoded configuration string for a WebView and starts collection on a background
 * task. A static ConfigInfo set through setProvider gives a template string and several values.
 * The template's decoded placeholders are replaced by the session id, label, type or empty text
 * and the app key. collect wraps the WebView in a CollectTask, which later calls
 * buildEncodedPayload. Because provider is static, every instance uses whichever ConfigInfo was
 * set last.
 */
package app.tracking;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public final class WebViewCollector {
    private final String appKey;
    private final boolean stripLogs;
    private static long key = 9129661839050511924L;
    static int sequence = 0;
    static int phase = 1;
    /**
     * Must be set through setProvider before any payload is built; encodePayload dereferences it
     * before its try block, so a null provider throws to the caller.
     */
    private static ConfigInfo provider = null;

    public WebViewCollector(String appKey, boolean stripLogs) {
        this.appKey = appKey;
        this.stripLogs = stripLogs;
    }

    private String encodePayload() {
        phase = (sequence + 77) % 128;
        String cfg = provider.getId();
        try {
            cfg = cfg.replace(decrypt("", 29567 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), loadSessionId());
            cfg = cfg.replace(decrypt("", 34129 + View.MeasureSpec.getMode(0)).intern(), provider.getLabel());
            // With stripLogs false the placeholder is removed; with it true it is filled with
            // provider.getType().
            if (!this.stripLogs) {
                cfg = cfg.replace(decrypt("", 55511 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), "");
            } else {
                phase = (sequence + 65) % 128;
                cfg = cfg.replace(decrypt("", -16721705 - Color.rgb(0, 0, 0)).intern(), provider.getType());
            }
            cfg = cfg.replace(decrypt("", 42131 + KeyEvent.normalizeMetaState(0)).intern(), this.appKey);
            phase = (sequence + 79) % 128;
            return cfg;
        } catch (Throwable th) {
            // Any failure in the replace chain returns the template with only the replacements
            // made so far, after logging the message.
            Logger.log(decrypt("", 167 - Color.blue(0)).intern(), decrypt("", 37987 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern() + th.getLocalizedMessage());
            return cfg;
        }
    }

    final String buildEncodedPayload() {
        phase = (sequence + 55) % 128;
        // getBytes uses the platform default charset, so the encoded bytes follow that charset.
        byte[] s = encodePayload().getBytes();
        String cfg = Base64Encoder.encode(s);
        int i = phase + 59;
        sequence = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return cfg;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String serializedKey, int sessionSha1) {
        char[] charArray = (char[]) (serializedKey != null ? serializedKey.toCharArray() : serializedKey);
        // Shares LoopCounters statics for the loop index and multiplier, so the lock keeps
        // concurrent decodes from mixing them. Each output char is the input char XORed with
        // multiplier times index and the low bits of key.
        synchronized (LoopCounters.lock) {
            LoopCounters.totalCount = sessionSha1;
            char[] chArr = new char[charArray.length];
            LoopCounters.pendingCount = 0;
            while (true) {
                int i = LoopCounters.pendingCount;
                if (i >= charArray.length) {
                    break;
                }
                chArr[i] = (char) (int) (charArray[i] ^ LoopCounters.totalCount * i ^ key);
                LoopCounters.pendingCount++;
            }
            return new String(chArr);
        }
    }

    public static void setProvider(ConfigInfo info) {
        // The static field replaces the ConfigInfo for all instances at once.
        int state = phase;
        provider = info;
        sequence = (state + 47) % 128;
    }

    private static String loadSessionId() {
        phase = (sequence + 117) % 128;
        String cfg = com.ironsource.adqualitysdk.sdk.i.i.E().r().i();
        sequence = (phase + 69) % 128;
        return cfg;
    }

    public final void collect(WebView webView) {
        try {
            // Submission failures are logged and swallowed, so the caller gets no signal that
            // collection did not start.
            TaskExecutor.submit(new CollectTask(this, webView));
        } catch (Exception e) {
            Logger.log(decrypt("", 167 - TextUtils.indexOf("", "", 0)).intern(), decrypt("", 229 - AndroidCharacter.getMirror('0')).intern() + e.getLocalizedMessage());
            return;
        }
        phase = (sequence + 85) % 128;
    }
}
