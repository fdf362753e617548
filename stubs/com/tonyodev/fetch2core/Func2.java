// Stand-in for Fetch2 (com.tonyodev.fetch2core), which no registry serves: a callback whose result may be null.
package com.tonyodev.fetch2core;

public interface Func2<R> {
    void call(R result);
}
