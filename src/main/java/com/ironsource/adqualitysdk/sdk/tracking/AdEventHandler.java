/*
 * Coordinates loading, state tracking and reporting of per-provider ad instances for the SDK's
 * init and event flow. init picks a cached provider list when a cached config and a connection
 * exist, otherwise one default provider, and loadNextAd walks that list pairwise with its name
 * keys, chaining tasks until the caller's task runs. loadOne stores the provider's settings in
 * responseMap, posts a LOADING state, resolves the ad unit, and its callback builds an AdInstance
 * and hands it to LoadAdTask. destroy sets the started flag, which makes init, notifyAds and
 * reportAdEvent return early, and releases pending instances on the executor. getJson and toJson
 * serialize the response and ad maps, and the connector's transformer serves getJson.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventHandler {
    /**
     * Mixed into every character produced by decodeXor, together with the per-call key times the
     * character position.
     */
    private static long xorKey = 8023077989044355884L;
    /**
     * Character source for decodeBits; the offset and length in its params select a slice of this
     * table.
     */
    private static char[] charTable = {};
    /**
     * Set once by destroy through getAndSet; once true, init, notifyAds and reportAdEvent return
     * without doing anything.
     */
    final AtomicBoolean started;
    /**
     * Read and written only inside the synchronized init, so the first load sequence starts once
     * and later init calls only post their listener.
     */
    private boolean loadStarted;
    /**
     * Volatile because the destroy task sets it to null on the executor thread; copyPending treats
     * null as an empty list.
     */
    private volatile List pendingAds;
    private List queuedAds;
    /**
     * Maps provider id to a JSONObject wrapping that provider's settings string; filled by
     * saveSettings and read by markRemoved and getJson.
     */
    private Map responseMap;
    private Map adMap;
    private SessionStore settingsStore;
    private EventTracker config;
    private DecodeState.ActionRunner connector;
    private DecodeState.Callback2 taskRunner;
    private ISAdQualityInitListener initListener;
    /**
     * Maps provider id to an AdFilter; isAdEnabled tests the filter against appKey.
     */
    Map filterMap;
    String appKey;
    /**
     * Volatile and set to null by destroy; callers copy it into a local before the null check so a
     * concurrent destroy cannot null it between check and use.
     */
    volatile ItemStateManager listener;

    /**
     * The connector shares the task executor and connection status, is registered with the error
     * logger, and gets a transformer that answers one specific key with this handler's
     * response-map JSON.
     */
    public AdEventHandler(EventTracker tracker, ConnectionStatus status, String appKeyValue, ItemStateManager listenerValue, ISAdQualityInitListener initListenerValue) {
        started = new AtomicBoolean(false);
        loadStarted = false;
        pendingAds = new ArrayList();
        queuedAds = new ArrayList();
        responseMap = new HashMap();
        adMap = new HashMap();
        settingsStore = new SessionStore();
        taskRunner = DecodeState.Callback2.getInstance();
        filterMap = new HashMap();
        config = tracker;
        connector = new DecodeState.ActionRunner(DecodeState.TaskExecutor.getExecutor(), status);
        DecodeState.ErrorLogger.register(connector);
        connector.setTransformer(new DecodeState.ResponseTransformer() {
            private static final int SHIFT = 93;

            // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
            private String decodeShifted(int length, boolean reverse, int offset, String encoded, int rotation) {
                // Each output character is the input character plus offset minus SHIFT; for
                // example input 100 with offset 201 gives 100 + 201 - 93 = 208.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                // The loop index lives in shared static fields of ShiftCipher, so the lock must be
                // held for the whole decode or concurrent decodes would overwrite each other's
                // index.
                synchronized (DecodeState.ShiftCipher.LOCK) {
                    char[] result = new char[length];
                    DecodeState.ShiftCipher.index = 0;
                    while (DecodeState.ShiftCipher.index < length) {
                        DecodeState.ShiftCipher.current = chars[DecodeState.ShiftCipher.index];
                        result[DecodeState.ShiftCipher.index] = (char) (DecodeState.ShiftCipher.current + offset);
                        int position = DecodeState.ShiftCipher.index;
                        result[position] -= SHIFT;
                        DecodeState.ShiftCipher.index = position + 1;
                    }
                    // Moves the first rotation characters to the end: length 5, rotation 2 turns
                    // "abcde" into "cdeab".
                    if (rotation > 0) {
                        DecodeState.ShiftCipher.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int head = DecodeState.ShiftCipher.rotation;
                        System.arraycopy(copy, 0, result, length - head, head);
                        int tail = DecodeState.ShiftCipher.rotation;
                        System.arraycopy(copy, tail, result, 0, length - tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecodeState.ShiftCipher.index = 0;
                        while (DecodeState.ShiftCipher.index < length) {
                            int position = DecodeState.ShiftCipher.index;
                            reversed[position] = result[length - position - 1];
                            DecodeState.ShiftCipher.index = position + 1;
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
            }

            @Override
            public final JSONObject transform(String key, JSONObject payload) {
                // Only a key equal to the decoded constant gets the full provider settings JSON;
                // any other key yields null, so the connector receives nothing for it.
                if (key.equals(decodeShifted((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8, false,
                        201 - TextUtils.lastIndexOf("", '0'), "",
                        2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    return AdEventHandler.this.getJson();
                }
                return null;
            }
        });
        appKey = appKeyValue;
        listener = listenerValue;
        initListener = initListenerValue;
    }

    /**
     * Runs the actual load on the task executor; loadOne always passes false for reload, so the
     * reload flag is set only by other callers.
     */
    final void loadAdInternal(Context context, String sourceName, String providerId, AdInstance2 config, AdInstance adInstance, boolean reload, AdResponse response, BaseTask listener) {
        DecodeState.TaskExecutor.execute(new LoadAdTask(this, adInstance, config, providerId, reload, listener, sourceName, response, context));
    }

    /**
     * A config without an ad unit cannot be resolved, so the caller's listener is executed
     * directly to keep the load chain moving.
     */
    final void loadOne(Context context, String sourceName, String providerId, AdInstance2 config, BaseTask listener) {
        EventRequest.AdUnit adUnit = config.getAdUnit();
        if (adUnit != null) {
            AdResponse response = config.getResponse();
            // Settings are stored before any load starts so markRemoved and getJson can find them
            // under this provider id even if loading later fails.
            this.saveSettings(providerId, response);
            ItemStateManager stateManager = this.listener;
            if (stateManager != null) {
                DecodeState.TaskExecutor.post(new StateChangeTask(stateManager, providerId, ProviderState.EventType.LOADING));
            }

            // Runs when the tracker resolves the ad unit; a null payload makes createAdInstance
            // return null, and that null is still passed on to loadAdInternal.
            DecodeState.EventListener resolveListener = new DecodeState.EventListener() {
                @Override
                public final void onEvent(String payload) {
                    AdInstance adInstance = AdEventHandler.this.createAdInstance(context, payload, response);
                    AdEventHandler.this.loadAdInternal(context, sourceName, providerId, config, adInstance, false, response, listener);
                }
            };
            InitTask2 initTask = new InitTask2(this, context, this.config.resolve(adUnit, resolveListener), response, sourceName, providerId, config, listener);
            // The init task waits 2000 ms while the SDK is loading or the unit is not cached,
            // otherwise it runs without delay.
            DecodeState.TaskExecutor.executeDelayed(initTask, this.getRetryDelay(adUnit));
        } else {
            DecodeState.TaskExecutor.execute(listener);
        }
    }

    /**
     * Every config gets the same listener, so a listener passed here may be reached once per
     * config.
     */
    final void loadEach(Context context, String sourceName, String providerId, List configs, BaseTask listener) {
        Iterator iterator = configs.iterator();

        while (iterator.hasNext()) {
            AdInstance2 instance = (AdInstance2) iterator.next();
            this.loadOne(context, sourceName, providerId, instance, listener);
        }

    }

    /**
     * Posts the REMOVED state first, then flags the stored settings with a decoded key; a JSON
     * failure ends the method quietly since the state change was already posted.
     */
    final void markRemoved(String providerId, JSONObject settings) {
        ItemStateManager stateManager = this.listener;
        if (stateManager != null) {
            DecodeState.TaskExecutor.post(new StateChangeTask(stateManager, providerId, ProviderState.EventType.REMOVED));
        }
        if (settings != null) {
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // The key argument depends on the sign of AudioTrack.getMaxVolume: positive adds 1
                // to 39798, zero adds nothing, negative subtracts 1.
                settings.put(decodeXor("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39798).intern(),
                        true);
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * Example: while SdkManager reports loading the delay is 2000 ms; otherwise an uncached unit
     * also gets 2000 ms, and a cached or null unit gets 0.
     */
    private long getRetryDelay(EventRequest.AdUnit adUnit) {
        if (SdkManager.getInstance().isLoading()) {
            return 2000L;
        } else {
            return adUnit != null && !this.config.isCached(adUnit) ? 2000L : 0L;
        }
    }

    /**
     * Returns null for a null or empty list or a null first element, which makes sendAll skip that
     * entry.
     */
    private static String getFirstId(List instances) {
        return instances != null && !instances.isEmpty() && instances.get(0) != null ? ((AdInstance2) instances.get(0)).getId() : null;
    }

    /**
     * A null response leaves the map unchanged; a second call for the same provider replaces its
     * earlier entry.
     */
    private void saveSettings(String providerId, AdResponse response) {
        String value;
        if (response != null) {
            value = response.getSettings();
            this.getResponseMap().put(providerId, wrapJson(value));
        }
    }

    /**
     * One decoded version string is accepted outright; empty or null fails; any other version must
     * lie within the instance's min and max inclusive, so a version equal to the max compares 0
     * and passes.
     */
    static boolean isVersionSupported(AdInstance adInstance, String version) {
        if (decodeBits("", new int[]{}, true).intern().equals(version)) {
            return true;
        }
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        if (DecodeState.VersionComparator.compare(version, adInstance.getMinVersion()) < 0) {
            return false;
        }
        return DecodeState.VersionComparator.compare(version, adInstance.getMaxVersion()) <= 0;
    }

    /**
     * Ready means SdkManager holds a cached config and reports a connection; init uses this to
     * choose between cache and default loading.
     */
    private synchronized boolean isReadyToLoad() {
        return SdkManager.getInstance().hasCachedConfig() && this.isConnected();
    }

    /**
     * A provider without a filter entry counts as disabled without evaluating any filter.
     */
    final boolean isAdEnabled(String providerId) {
        return this.filterMap.containsKey(providerId) && ((AdFilter) this.filterMap.get(providerId)).matches(this.appKey);
    }

    /**
     * With no state manager, as after destroy, neither callback fires; otherwise the readiness
     * flag goes to checkReady and a false result reports CONNECTOR_LOAD_TIMEOUT instead of
     * success.
     */
    final synchronized void notifyInitResult() {
        ItemStateManager stateManager = this.listener;
        if (stateManager == null) {
            return;
        }

        if (!stateManager.checkReady(this.isReadyToLoad())) {
            this.getListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decodeXor("", TextUtils.getOffsetBefore("", 0) + 60703).intern());
            return;
        }

        this.getListener().adQualitySdkInitSuccess();
    }

    final synchronized Map getAdMap() {
        return this.adMap;
    }

    final synchronized List getQueue() {
        return this.queuedAds;
    }

    final synchronized boolean isConnected() {
        return SdkManager.getInstance().hasConnection();
    }

    /**
     * Iterating this snapshot keeps removeMatchingAds and destroy from changing the list under an
     * active loop; after destroy nulls the list the snapshot is empty.
     */
    private List copyPending() {
        ArrayList copy;
        if (this.pendingAds != null) {
            copy = new ArrayList(this.pendingAds);
        } else {
            copy = new ArrayList();
        }

        return copy;
    }

    final synchronized Map getResponseMap() {
        return this.responseMap;
    }

    /**
     * configs and ids are parallel lists consumed from the head and mutated in place, so ids needs
     * at least as many elements as configs; with configs [A, B] A is loaded with a ListenerTask
     * holding [B], and the last entry gets the caller's listener itself.
     */
    final void loadNextAd(Context context, List configs, List ids, BaseTask listener) {
        if (configs.isEmpty()) {
            return;
        }
        AdInstance2 config = (AdInstance2) configs.remove(0);
        String adId = (String) ids.remove(0);
        BaseTask next;
        if (!configs.isEmpty()) {
            next = new ListenerTask(this, context, configs, ids, listener);
        } else {
            next = listener;
        }

        this.loadWithFallback(context, config, adId, next);
    }

    /**
     * Ignored after destroy; both the LOADED state and the instance report are posted only while a
     * state manager exists.
     */
    final void reportAdEvent(AdInstance adInstance, String eventData) {
        if (!this.started.get()) {
            String providerId = adInstance.getId();
            ItemStateManager stateManager = this.listener;
            if (stateManager != null) {
                DecodeState.TaskExecutor.post(new StateChangeTask(stateManager, providerId, ProviderState.EventType.LOADED));
                DecodeState.TaskExecutor.post(new InstanceReportTask(this, adInstance, providerId, eventData));
            }
        }
    }

    static boolean checkSdkFlag() {
        return SdkManager.getInstance().isSdkEnabled();
    }

    final synchronized List getPendingAds() {
        return this.pendingAds;
    }

    /**
     * Collects matches first and acts in a second loop, so removing from the live pending list
     * cannot disturb the iteration over the snapshot.
     */
    final void removeMatchingAds() {
        List matching = new ArrayList();
        Iterator iterator = this.copyPending().iterator();
        while (iterator.hasNext()) {
            AdInstance adInstance = (AdInstance) iterator.next();
            if (this.isAdEnabled(adInstance.getId())) {
                matching.add(adInstance);
            }
        }
        for (AdInstance adInstance : (List<AdInstance>) matching) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            DecodeState.Reporter.logWarning(decodeXor("",
                    3672 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    new StringBuilder()
                            .append(decodeXor("",
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20663).intern())
                            .append(adInstance.getName())
                            .append(decodeBits("", new int[]{}, true).intern())
                            .toString());
            String providerId = adInstance.getId();
            // Uses the settings stored by saveSettings; without stored settings only the REMOVED
            // state is posted.
            this.markRemoved(providerId, (JSONObject) this.getResponseMap().get(providerId));
            DecodeState.TaskExecutor.execute(new DestroyAdTask(adInstance));
            this.getPendingAds().remove(adInstance);
        }
    }

    /**
     * A null payload gives null; every created instance shares this handler's connector and
     * settings store.
     */
    final AdInstance createAdInstance(Context context, String payload, AdResponse response) {
        return payload != null ? new AdInstance(context, new AdRequest(payload, this.taskRunner), this.connector, this.settingsStore, response) : null;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeBits(String encoded, int[] params, boolean reverse) {
        try {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String decoded;
            synchronized (DecodeState.BitCipher.LOCK) {
                // params holds offset, length, shift and rotation in that order; offset and length
                // select the slice copied from charTable.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState.BitCipher.index = 0;
                    char previous = '\0';
                    while (DecodeState.BitCipher.index < length) {
                        int position = DecodeState.BitCipher.index;
                        // Each character is doubled, plus its bit, minus the previous output: 50
                        // with bit 1 and no previous gives 101, then 60 with bit 0 gives 120 - 101
                        // = 19.
                        if (bits[position] == 1) {
                            unpacked[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            unpacked[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = unpacked[position];
                        DecodeState.BitCipher.index = position + 1;
                    }
                    chars = unpacked;
                }
                // Applied after unpacking and before reversing and the shift, the reverse of the
                // step order in decodeShifted.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.BitCipher.index = 0;
                    while (DecodeState.BitCipher.index < length) {
                        int position = DecodeState.BitCipher.index;
                        reversed[position] = chars[length - position - 1];
                        DecodeState.BitCipher.index = position + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.BitCipher.index = 0;
                    while (DecodeState.BitCipher.index < length) {
                        int position = DecodeState.BitCipher.index;
                        chars[position] -= params[2];
                        DecodeState.BitCipher.index = position + 1;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrowUnchecked so this method needs no
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string constant with the XOR key.
    private static String decodeXor(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecodeState.XorCipher.LOCK) {
            DecodeState.XorCipher.key = key;
            char[] result = new char[chars.length];
            DecodeState.XorCipher.index = 0;
            while (DecodeState.XorCipher.index < chars.length) {
                int position = DecodeState.XorCipher.index;
                result[position] = (char) (int) (chars[position] ^ DecodeState.XorCipher.key * position ^ xorKey);
                DecodeState.XorCipher.index++;
            }
            return new String(result);
        }
    }

    /**
     * Type erasure makes the cast unchecked, so a checked Throwable escapes undeclared; the return
     * type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the settings wrapper plus the instance state; if adding the state fails the error is
     * logged and the settings-only object is returned.
     */
    static JSONObject buildAdJson(AdInstance adInstance) {
        JSONObject json = wrapJson(adInstance.getSettings());

        try {
            json.put(DecodeState.EventWhitelist.STATE_KEY, adInstance.getState());
        } catch (JSONException e) {
            DecodeState.Reporter.logError(decodeXor("", 3671 - Color.argb(0, 0, 0, 0)).intern(),
                    decodeXor("", View.getDefaultSize(0, 0) + 45943).intern(), e);
        }

        return json;
    }

    /**
     * An instance with no required version is supported; otherwise the running SDK version must be
     * at least the required one.
     */
    static boolean isSdkSupported(AdInstance adInstance) {
        String requiredVersion = adInstance.getRequiredSdkVersion();
        if (requiredVersion != null && DecodeState.VersionComparator.compare(IronSourceAdQuality.getSDKVersion(), requiredVersion) < 0) {
            return false;
        }
        return true;
    }

    private void loadWithFallback(Context context, AdInstance2 config, String adId, BaseTask listener) {
        // The load itself is posted as a LowerCaseTask, so this returns before any provider work
        // starts.
        DecodeState.TaskExecutor.post(new LowerCaseTask(this, adId, context, config, listener));
    }

    private void loadFromCache(Context context, BaseTask listener) {
        // The registry lists are copied because loadNextAd removes elements as it consumes them.
        this.loadNextAd(context, new ArrayList(ComponentRegistry.getCachedProviders()), new ArrayList(ComponentRegistry.getCachedNameKeys()), listener);
    }

    private void loadDefault(Context context, BaseTask listener) {
        loadWithFallback(context, ComponentRegistry.createDefaultProvider(), ComponentRegistry.getNameKey(), listener);
    }

    public final synchronized ISAdQualityInitListener getListener() {
        return initListener;
    }

    /**
     * Never returns null; a null value given to JSONObject.put removes the key, leaving an empty
     * object.
     */
    private static JSONObject wrapJson(String value) {
        JSONObject json = new JSONObject();

        try {
            json.put(DecodeState.EventWhitelist.SETTINGS_KEY, value);
        } catch (JSONException e) {
            DecodeState.Reporter.logError(decodeXor("", 3671 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    decodeXor("", 45942 - TextUtils.indexOf("", '0', 0)).intern(), e);
        }

        return json;
    }

    private static JSONObject mapToJson(Map map) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject entries = new JSONObject();
        // Keys are copied before iterating, and lowercasing means "ProvA" and "prova" collide,
        // with the one iterated later replacing the other.
        HashSet keys = new HashSet(map.keySet());
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JSONObject value = (JSONObject) map.get(key);
            entries.put(key.toLowerCase(), value);
        }

        root.put(decodeXor("", (ViewConfiguration.getTouchSlop() >> 8) + 31793).intern(), entries);
        return root;
    }

    /**
     * Without a connection a ReloadTask is scheduled after the retry interval, yet settings
     * loading is posted in either case.
     */
    final void initAds(Context context) {
        if (!this.isConnected()) {
            DecodeState.TaskExecutor.executeDelayed(new ReloadTask(this), SdkManager.getInstance().getRetryInterval());
        }

        Map providers = ComponentRegistry.getAvailableProviders();
        DecodeState.TaskExecutor.post(new SettingsLoadTask(this, context, providers));
    }

    final void loadAds(Context context, String sourceName, String providerId, List configs, BaseTask listener) {
        DecodeState.TaskExecutor.execute(new ConfigTask(this, providerId, context, sourceName, configs, listener));
    }

    /**
     * Consumes the caller's map: entries without a usable first id are dropped and the loop
     * continues, while the first usable entry gets a state and a delayed CloseTask carrying the
     * rest of the map.
     */
    final void sendAll(Context context, Map configs, Runnable listener) {
        while (configs != null && configs.size() > 0) {
            String key = (String) configs.keySet().iterator().next();
            List instances = (List) configs.remove(key);
            String firstId = getFirstId(instances);
            if (firstId != null) {
                ItemStateManager stateManager = this.listener;
                if (stateManager != null) {
                    stateManager.addState(firstId);
                }

                BaseTask closeTask = new CloseTask(this, firstId, context, key, instances, configs, listener);
                DecodeState.TaskExecutor.postDelayed(closeTask);
                // Without a connection the remaining entries are sent right away.
                if (!this.isConnected()) {
                    this.sendAll(context, configs, listener);
                }
                return;
            }
        }

        // Reached only once the map is empty or null, so the caller's runnable runs after every
        // entry has been handed off.
        DecodeState.TaskExecutor.execute(new PostRunnable(listener));
    }

    /**
     * A serialization failure is logged and an empty object is returned, so the transformer never
     * receives null from here.
     */
    public final JSONObject getJson() {
        JSONObject obj = null;
        try {
            Map map = this.getResponseMap();
            obj = mapToJson(map);
        } catch (JSONException e) {
            DecodeState.Reporter.logError(decodeXor("", Color.red(0) + 3671).intern(),
                    decodeXor("", View.MeasureSpec.makeMeasureSpec(0, 0) + 14593).intern(), e);
            obj = new JSONObject();
        }

        return obj;
    }

    /**
     * Dispatches the event to every pending instance through a snapshot; after destroy nothing is
     * dispatched.
     */
    public final void notifyAds(String adId, List events) {
        if (started.get()) {
            return;
        }

        List ads = copyPending();
        Iterator iterator = ads.iterator();

        while (iterator.hasNext()) {
            AdInstance adInstance = (AdInstance) iterator.next();
            adInstance.dispatch(adId, events);
        }
    }

    /**
     * getAndSet makes only the first call act; release runs on the executor while the listener
     * field is cleared at once, and ClearTask still gets the captured reference.
     */
    public final synchronized void destroy() {
        if (this.started.getAndSet(true)) {
            return;
        }

        ItemStateManager stateManager = this.listener;
        BaseTask task = new BaseTask() {
            @Override
            public final void task() {
                List pending = AdEventHandler.this.copyPending();
                for (Iterator iterator = pending.iterator(); iterator.hasNext();) {
                    AdInstance adInstance = (AdInstance) iterator.next();
                    adInstance.release();
                }

                pending = AdEventHandler.this.getPendingAds();
                if (pending != null) {
                    pending.clear();
                }

                // Nulling the list after clearing makes copyPending return empty lists and ends
                // further dispatch to released instances.
                AdEventHandler.this.pendingAds = null;
                AdEventHandler.this.taskRunner = null;
            }
        };

        DecodeState.TaskExecutor.execute(task);

        if (stateManager != null) {
            DecodeState.TaskExecutor.post(new ClearTask(stateManager));
        }
        this.listener = null;
    }

    /**
     * After destroy this does nothing; the first call logs the SDK version and starts the cache or
     * default path, and later calls only post the runnable.
     */
    public final synchronized void init(Context context, Runnable listener) {
        if (started.get()) {
            return;
        }

        if (!loadStarted) {
            DecodeState.Reporter.logWarning(decodeXor("", Drawable.resolveOpacity(0, 0) + 60337).intern(),
                    new StringBuilder()
                            .append(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 53299).intern())
                            .append(IronSourceAdQuality.getSDKVersion())
                            .append(decodeBits("", new int[]{}, true).intern())
                            .toString());
            BaseTask task = new InitTask(this, listener, context);
            if (this.isReadyToLoad()) {
                this.loadFromCache(context, task);
            } else {
                this.loadDefault(context, task);
            }

            // Set inside the synchronized method after dispatching, so a concurrent init sees it
            // and takes the posting branch.
            this.loadStarted = true;
        } else {
            DecodeState.TaskExecutor.post(new RunnableTask(listener));
        }
    }

    /**
     * Same as notifyAds with an empty event list.
     */
    public final void notifyAdsSingle(String adId) {
        List events = new ArrayList();
        this.notifyAds(adId, events);
    }

    public final JSONObject toJson() {
        JSONObject main = new JSONObject();
        JSONObject map = new JSONObject();

        try {
            // Keys are snapshotted first and each value is read again through getAdMap, so a key
            // removed meanwhile yields null.
            Map ads = this.getAdMap();
            HashSet keys = new HashSet(ads.keySet());
            Iterator iterator = keys.iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = (String) this.getAdMap().get(key);
                map.put(key, value);
            }

            float length = PointF.length(0.0F, 0.0F);
            main.put(decodeXor("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23369).intern(), map);
        } catch (JSONException e) {
            DecodeState.Reporter.logError(decodeXor("", View.MeasureSpec.getSize(0) + 3671).intern(),
                    decodeBits("", new int[]{}, true).intern(), e);
        }

        return main;
    }

    /**
     * Ad events reach the listener through the connector, the one object shared with every
     * AdInstance this handler creates.
     */
    public final void setAdListener(ISAdQualityAdListener listener) {
        this.connector.setAdListener(listener);
    }

}
