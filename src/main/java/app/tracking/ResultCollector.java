/*
 * Mutable accumulator built around a Z1_2 config. It creates its own W1_2 and three HashSets for
 * accessors, pending objects and listeners. The getters return the live sets, not copies, so
 * callers add to and read from the same collections the add methods fill. The finished flag starts
 * false and only markDone sets it; nothing clears it again.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.W1_2;
import com.ironsource.adqualitysdk.sdk.tracking.Z1_2;

import java.util.HashSet;
import java.util.Set;

public final class ResultCollector {
    /**
     * False until markDone is called, and never reset afterwards.
     */
    private boolean finished;
    private W1_2 collector;
    /**
     * Filled by addAccessor; because it is a HashSet, adding an equal accessor twice keeps a
     * single entry.
     */
    private Set accessors;
    private Z1_2 config;
    private Set pending;
    private Set listeners;

    public ResultCollector(Z1_2 config) {
        this.config = config;
        this.collector = new W1_2();
        this.listeners = new HashSet();
        this.pending = new HashSet();
        this.accessors = new HashSet();
    }

    /**
     * Returns the backing set itself, so changes made by the caller show up here.
     */
    public final Set getAccessors() {
        return this.accessors;
    }

    public final Set getPending() {
        return this.pending;
    }

    public final W1_2 getCollector() {
        return this.collector;
    }

    public final void addPending(Object obj) {
        this.pending.add(obj);
    }

    /**
     * Returns this so the call can be chained, for example collector.markDone().isFinished() gives
     * true.
     */
    public final ResultCollector markDone() {
        this.finished = true;
        return this;
    }

    public final void addAccessor(FieldAccessor accessor) {
        this.accessors.add(accessor);
    }

    public final Set getListeners() {
        return this.listeners;
    }

    public final Z1_2 getConfig() {
        return this.config;
    }

    public final boolean isFinished() {
        return this.finished;
    }
}
