/*
 * Supplies a value chosen by the variant given at construction. Some variants return fixed or
 * shared values, such as null, CommonDefaults.VALUE or an empty map. Others build a new object on
 * every get call, such as an ArrayList, an IdentityHashMap or a state object. Variant 6 resolves a
 * lazily loaded shared continuation, and any variant outside 0 to 14 yields
 * FallbackValue.INSTANCE.
 */
package app.util;

import adb.AdbConnector;

import state.LocalState;
import state.PendingState;
import state.SharedState;

import support.ButtonRowBinding;

import continuation.DefaultContinuation;
import continuation.FirstCallContinuation;
import continuation.SecondCallContinuation;

import common.CommonDefaults;

import fallback.FallbackValue;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {

    public final int variant;

    public ValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                return CommonDefaults.VALUE;
            }
            case 1: {
                // The binding is read but not returned.
                ButtonRowBinding binding = AdbConnector.binding;
                return null;
            }
            case 2: {
                return I5.b_2.a;
            }
            case 3: {
                return null;
            }
            case 4: {
                return Instant.now();
            }
            case 5: {
                return Collections.emptyMap();
            }
            case 6: {
                // Loads the shared instance once, falling back to the default one.
                SecondCallContinuation continuation = FirstCallContinuation.instance;
                if (continuation == null) {
                    Object lock = FirstCallContinuation.lock;
                    synchronized (lock) {
                        // The instance is reread under the lock, so two threads racing past the
                        // first check load it only once. Storing the fallback means later calls
                        // skip the load as well.
                        continuation = FirstCallContinuation.instance;
                        if (continuation == null) {
                            continuation = FirstCallContinuation.load();
                            if (continuation == null) {
                                DefaultContinuation fallback = DefaultContinuation.INSTANCE;
                                continuation = fallback;
                                FirstCallContinuation.set(fallback);
                            }
                        }
                    }
                }
                return continuation.resolve();
            }
            case 7: {
                return new IdentityHashMap();
            }
            case 8: {
                return new ArrayList();
            }
            case 9: {
                return new LocalState();
            }
            case 12: {
                return new SharedState();
            }
            case 11: {
                return new SharedState();
            }
            case 10: {
                return new LocalState();
            }
            case 14: {
                // Returns the calling thread's generator, which should only be used on that
                // thread.
                return ThreadLocalRandom.current();
            }
            case 13: {
                return new PendingState();
            }
        }
        // Reached for variants such as 15 or -1 that match no case.
        return FallbackValue.INSTANCE;
    }
}
