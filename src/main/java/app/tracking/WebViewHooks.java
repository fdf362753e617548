/*
 * Returns the WebViewClient and WebChromeClient currently set on a WebView. On API 26 and later,
 * when a flag from the SDK config allows it and a one-time probe shows the public getter returns
 * the set instance, the getter is used. Otherwise the client is read by reflection from a field
 * whose declared type matches, found through the cache registry's field lookup. initHooks runs
 * once: it installs known wrappers on a scratch WebView and records in two HookState objects where
 * the wrapper was found. resolveHolder then uses that state to choose the field on real WebViews.
 */
package app.tracking;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.tracking.T1_2;
import com.ironsource.adqualitysdk.sdk.tracking.i;
import com.ironsource.adqualitysdk.sdk.tracking.j;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

public abstract class WebViewHooks {

    /**
     * Each probe flag starts true and is cleared before its probe does any work, so a probe is
     * attempted once per class load even if it throws, and the matching result field keeps its
     * default.
     */
    private static boolean webViewProbed = true;
    private static boolean clientProbed = true;
    private static boolean chromeProbed = true;
    /**
     * Both stay false until a probe shows the getter returns the exact instance that was set.
     */
    private static boolean clientSupported = false;
    private static boolean chromeSupported = false;
    /**
     * Fresh states have neither flag set, so resolveHolder returns null until initHooks replaces
     * them with states built from a successful scratch-view search.
     */
    private static HookState clientHook = new HookState();
    private static HookState chromeHook = new HookState();
    // Counters updated throughout; their parity guards branches that never run
    private static int opCounter = 1;
    private static int opIndex;
    private static char[] charTable;

    /**
     * ready means a matching field on the WebView itself held the scratch wrapper. done means the
     * wrapper sat one level deeper, in a matching field of the object found there.
     */
    static final class HookState {
        private boolean ready, done;

        private HookState() {
            ready = false;
            done = false;
        }

        private boolean isReady() {
            return ready;
        }

        final void setDone() {
            done = true;
        }

        final void setReady() {
            ready = true;
        }

        final boolean isActive() {
            return isReady() || isDone();
        }

        final boolean isDone() {
            return done;
        }
    }

    static {
        // Must run before any decode call, since decode copies its characters out of charTable.
        initCharTable();

        int step = opCounter + 111;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * True only when the current client is a WebViewClientWrapper instance. A RuntimeException
     * from getClient, when no holder can be found, propagates to the caller.
     */
    public static boolean isWrapped(WebView webView) {
        opCounter = (opIndex + 25) % 128;
        WebViewClient webViewClient = getClient(webView);
        boolean result = webViewClient instanceof WebViewClientWrapper;
        int step = opIndex + 1;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 4 / 0;
        }
        return result;
    }

    private static FieldFilter clientMatcher() {
        FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public final boolean accept(FieldAccessor field) {
                // Compares Class objects with equals, so only fields declared exactly as
                // WebViewClient match; a field typed as a subclass is skipped.
                return WebViewClient.class.equals(field.getField().getType());
            }
        };
        int step = opCounter + 77;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 5 / 0;
        }
        return fieldFilter;
    }

    // Checks once whether a wrapped client set on a WebView is returned unchanged by getWebViewClient()
    private static boolean probeClientSupport(Context context) {
        int step = opCounter + 37;
        opIndex = step % 128;
        boolean shouldProbe = clientProbed;
        if (step % 2 != 0) {
            int unused = 36 / 0;
        }
        if (shouldProbe) {
            try {
                // Cleared before the probe, so a failure is not retried and clientSupported stays
                // false.
                clientProbed = false;
                WebView webView = new WebView(context);
                // The wrapper wraps an empty anonymous client. Only its identity matters here,
                // since the check is whether the getter hands back this same object.
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(null, new WebViewClient() {});
                webView.setWebViewClient(webViewClientWrapper);
                // Reference comparison: a getter that returns any other object, even an equivalent
                // one, counts as unsupported.
                clientSupported = (webViewClientWrapper == webView.getWebViewClient());
            } catch (Throwable th) {
                // Any failure, including WebView construction, is reported and swallowed, so
                // callers fall back to the reflective path.
                ErrorReporter.report(decode("", new int[]{}, true).intern(),
                        decode("", new int[]{}, false).intern(), th, false);
            }
        }
        boolean result = clientSupported;
        int next = opIndex + 19;
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Checks once whether a wrapped chrome client set on a WebView is returned unchanged by getWebChromeClient()
    private static boolean probeChromeSupport(Context context) {
        if (chromeProbed) {
            // There is no try here, so an exception from the WebView constructor reaches the
            // caller. Because the flag is already cleared, later calls return false.
            chromeProbed = false;
            WebView webView = new WebView(context);
            WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {});
            webView.setWebChromeClient(webChromeClientWrapper);
            boolean supported;
            if (webChromeClientWrapper == webView.getWebChromeClient()) {
                opIndex = (opCounter + 69) % 128;
                supported = true;
            } else {
                supported = false;
            }
            chromeSupported = supported;
        }
        boolean result = chromeSupported;
        int step = opIndex + 83;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 25 / 0;
        }
        return result;
    }

    private static void initHooks(Context context) {
        opCounter = (opIndex + 37) % 128;
        if (webViewProbed) {
            // Cleared first, so initialisation runs at most once. If it fails, both hook states
            // stay inactive and the getters' reflective path throws.
            webViewProbed = false;

            try {
                WebView webView = new WebView(context);

                // Installing known instances lets createHookState tell which field holds the
                // client by comparing against these exact objects.
                WebViewClientWrapper clientWrapper = new WebViewClientWrapper(null, new WebViewClient() {});
                webView.setWebViewClient(clientWrapper);
                WebChromeClientWrapper chromeWrapper = new WebChromeClientWrapper(null, new WebChromeClient() {});
                webView.setWebChromeClient(chromeWrapper);

                // Both wrappers must already be set on the scratch view, because createHookState
                // compares each reflected value with the instance passed in.
                clientHook = createHookState(webView, clientWrapper, clientMatcher());
                chromeHook = createHookState(webView, chromeWrapper, chromeMatcher());
                return;
            } catch (Throwable th) {
                ErrorReporter.report(decode("", new int[]{}, true).intern(),
                        decode("", new int[]{}, true).intern(), th, false);
            }
        }
        int step = opCounter + 65;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private static FieldFilter chromeMatcher() {
        FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public final boolean accept(FieldAccessor field) {
                // Same exact-type rule as clientMatcher, applied to WebChromeClient.
                return WebChromeClient.class.equals(field.getField().getType());
            }
        };
        int step = opIndex + 123;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fieldFilter;
    }

    private static FieldAccessor findClientHolder(WebView view) {
        int step = opIndex + 123;
        opCounter = step % 128;
        if (step % 2 == 0) {
            initHooks(view.getContext());
            resolveHolder(view, clientMatcher(), clientHook);
            throw null;
        }
        // initHooks runs on every lookup but only does work on its first call. It uses this view's
        // context to build the scratch view.
        initHooks(view.getContext());
        FieldAccessor resolvedHolder = resolveHolder(view, clientMatcher(), clientHook);
        opCounter = (opIndex + 87) % 128;
        return resolvedHolder;
    }

    private static FieldAccessor findChromeHolder(WebView view) {
        int step = opIndex + 11;
        opCounter = step % 128;
        if (step % 2 == 0) {
            initHooks(view.getContext());
            resolveHolder(view, chromeMatcher(), chromeHook);
            throw null;
        }
        // Mirrors findClientHolder, using chromeMatcher and chromeHook.
        initHooks(view.getContext());
        FieldAccessor fieldAccessor = resolveHolder(view, chromeMatcher(), chromeHook);
        int next = opIndex + 75;
        opCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 28 / 0;
        }
        return fieldAccessor;
    }

    private static HookState createHookState(WebView webView, Object original, FieldFilter matcher) {
        HookState hookState = new HookState();

        // First search: fields of the WebView itself, bounded by the list and count taken from the
        // SDK config's k() and g().
        FieldAccessor fieldHolder = findHolder(webView, matcher, getSdkConfig().k(), getSdkConfig().g());
        if (fieldHolder != null) {
            opIndex = (opCounter + 49) % 128;
            Object current = fieldHolder.getValue();
            // Wrapper found directly means the field can be read straight off any WebView, so the
            // state is marked ready.
            if (current == original) {
                opIndex = (opCounter + 85) % 128;
                hookState.setReady();
                opIndex = (opCounter + 45) % 128;
            } else {
                // Otherwise the found value is searched in turn, using i() and h(). For example,
                // if the WebView field holds another WebViewClient object whose own
                // WebViewClient-typed field holds the wrapper, the state is marked done.
                fieldHolder = createHolderFor(current, matcher, getSdkConfig().i(), getSdkConfig().h());
                if (fieldHolder != null) {
                    int step = opCounter + 85;
                    opIndex = step % 128;
                    if (step % 2 != 0) {
                        fieldHolder.getValue();
                        throw null;
                    }
                    if (fieldHolder.getValue() == original) {
                        hookState.setDone();
                    }
                }
            }
        }

        // When neither search reaches the wrapper, or no field is found, the returned state is
        // inactive and resolveHolder will return null.
        return hookState;
    }

    private static FieldAccessor resolveHolder(
            WebView webView,
            FieldFilter matcher,
            HookState hook) {
        try {
            // An inactive state means initHooks never found the field layout, so no search is
            // tried on the real view.
            if (!hook.isActive()) {
                opIndex = (opCounter + 55) % 128;
                return null;
            }

            FieldAccessor fieldHolder = findHolder(webView, matcher, getSdkConfig().k(), getSdkConfig().g());

            // Only a done state descends one level; a ready state returns the WebView's own field.
            if (hook.isDone() && fieldHolder != null) {
                opCounter = (opIndex + 73) % 128;
                Object value = fieldHolder.getValue();
                // The descent happens only when the stored object's runtime class differs from the
                // field's declared type. A value of exactly WebViewClient, or null, keeps the
                // outer holder. A subclass instance is searched for the inner client.
                if (value != null && !value.getClass().equals(fieldHolder.getField().getType())) {
                    fieldHolder = createHolderFor(value, matcher, getSdkConfig().i(), getSdkConfig().h());
                }
            }

            return fieldHolder;
        } catch (Throwable th) {
            // Reflection failures are reported and turned into null, which the public getters
            // convert into a RuntimeException.
            ErrorReporter.report(decode("", new int[]{}, true).intern(),
                    decode(null, new int[]{}, true).intern(), th, false);
            return null;
        }
    }

    private static FieldAccessor findHolder(
            WebView self, FieldFilter matcher,
            List stopOnSuccess, int max) {
        opIndex = (opCounter + 45) % 128;
        // Delegates to createHolder with the WebView as the object to search.
        FieldAccessor fieldAccessor = createHolder(self, matcher, stopOnSuccess, max);
        opIndex = (opCounter + 111) % 128;
        return fieldAccessor;
    }

    private static FieldAccessor createHolder(
            Object self,
            FieldFilter matcher,
            final List stopOnSuccess,
            int max) {
        // The registry's disk cache performs the search. The FieldSource supplies the candidate
        // fields of the searched object's class when it needs them. The same list and count are
        // passed both to that listing and to findField.
        FieldAccessor fieldAccessor = CacheRegistry.getInstance().getDiskCache().findField(self, matcher, new FieldSource() {
            @Override
            public final Field[] listFields(Object arg) {
                CacheRegistry.getInstance().getMemoryCache();
                return T1_2.g(arg.getClass(), true, -1, stopOnSuccess);
            }
        }, stopOnSuccess, max);
        int step = opIndex + 21;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 8 / 0;
        }
        return fieldAccessor;
    }

    private static FieldAccessor createHolderFor(
            Object cur, FieldFilter matcher,
            List stopOnSuccess, int max) {
        int step = opIndex + 17;
        opCounter = step % 128;
        if (step % 2 == 0) {
            createHolder(cur, matcher, stopOnSuccess, max);
            throw null;
        }
        // Same search as findHolder but on an arbitrary object, used for the second level inside a
        // client field.
        return createHolder(cur, matcher, stopOnSuccess, max);
    }

    public static WebViewClient getClient(WebView webView) {
        // WebView.getWebViewClient exists only from API 26, so older devices always take the
        // reflective path.
        if (Build.VERSION.SDK_INT >= 26) {
            opCounter = (opIndex + 123) % 128;
            if (getSdkConfig().f()) {
                opIndex = (opCounter + 69) % 128;
                if (probeClientSupport(webView.getContext())) {
                    return webView.getWebViewClient();
                }
            }
        }

        // The matcher guarantees that any field found is declared as WebViewClient, at either
        // level, which makes the cast below hold.
        FieldAccessor clientHolder = findClientHolder(webView);
        if (clientHolder == null) {
            throw new RuntimeException(decode("", new int[]{}, true).intern());
        }

        return (WebViewClient) clientHolder.getValue();
    }

    public static WebChromeClient getChromeClient(WebView webView) {
        WebChromeClient webChromeClient;
        // Uses the config's e() flag and the chrome probe. The condition short-circuits, so the
        // probe runs only on API 26 and later with the flag set.
        if (Build.VERSION.SDK_INT >= 26 && getSdkConfig().e() && probeChromeSupport(webView.getContext())) {
            webChromeClient = webView.getWebChromeClient();
            opCounter = (opIndex + 113) % 128;
        } else {
            // Reflective fallback, with the same null handling and cast reasoning as getClient.
            FieldAccessor chromeHolder = findChromeHolder(webView);
            if (chromeHolder == null) {
                throw new RuntimeException(decode("", new int[]{}, false).intern());
            }
            webChromeClient = (WebChromeClient) chromeHolder.getValue();
        }
        opIndex = (opCounter + 71) % 128;
        return webChromeClient;
    }

    public static void loadUrlSafely(WebView webView, String str) {
        opIndex = (opCounter + 105) % 128;
        // A null view is ignored. A view with no Handler, which View.getHandler reports for a
        // detached view, is skipped only if getRootView also returns null.
        if (webView != null) {
            if (webView.getHandler() == null) {
                opCounter = (opIndex + 93) % 128;
                if (webView.getRootView() == null) {
                    return;
                }
            }
            // The given string is placed between two decoded fixed parts, and the whole is passed
            // to loadUrl.
            StringBuilder sb = new StringBuilder();
            sb.append(decode("", new int[]{}, true).intern());
            sb.append(str);
            sb.append(decode("", new int[]{}, false).intern());
            webView.loadUrl(sb.toString());
        }
    }

    /**
     * Fetched afresh on each call; createHookState and resolveHolder each call it several times
     * per search.
     */
    private static synchronized j getSdkConfig() {
        int step = opIndex + 49;
        opCounter = step % 128;
        if (step % 2 != 0) {
            j jVar = i.E().v();
            int next = opCounter + 105;
            opIndex = next % 128;
            if (next % 2 == 0) {
                return jVar;
            }
            throw null;
        }
        i.E().v();
        throw null;
    }

    // Rebuilds an obfuscated string from a slice of the character table
    private static String decode(String input, int[] params, boolean reverse) {
        try {
            // Without input the table slice is used as is. With input, each byte acts as a
            // per-position flag for the step below.
            byte[] bits = input != null ? input.getBytes("") : null;
            String result;
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                // params must hold at least four entries: offset into charTable, length,
                // subtracted shift and rotation.
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    // The loop index lives in shared DecoderState, which is why all the work runs
                    // under DecoderState.lock.
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        int pos = DecoderState.index;
                        if (bits[pos] == 1) {
                            // Each output char is twice the table char, plus the flag bit, minus
                            // the previous output char. Example: table chars 3 and 5 with flags 1
                            // and 0 give 6+1−0 = 7, then 10−7 = 3.
                            decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        DecoderState.index = pos + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab": the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        int pos = DecoderState.index;
                        reversed[pos] = chars[length - pos - 1];
                        DecoderState.index = pos + 1;
                    }
                    chars = reversed;
                }
                // Applied last, after rotation and reversal, subtracting the same amount from
                // every char.
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        int pos = DecoderState.index;
                        chars[pos] -= shift;
                        DecoderState.index = pos + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked, so decode declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    static void initCharTable() {
        // Sets the table that every decode call slices from.
        charTable = new char[]{};
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
