package io.opentelemetry.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fans calls out to child processors. The start and end lists are filtered once here, so later
 * changes in a child's s() or b0() are not seen.
 */
public final class MultiSpanProcessor implements o_2 {
    public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);
    public final ArrayList allProcessors;
    public final ArrayList startProcessors;
    public final ArrayList endProcessors;
    public final ArrayList endingProcessors;

    public MultiSpanProcessor(ArrayList processors) {
        // Keeps the caller's list itself. a() and g() iterate it, so later changes to that list
        // reach them.
        this.allProcessors = processors;
        this.startProcessors = new ArrayList(processors.size());
        this.endProcessors = new ArrayList(processors.size());
        this.endingProcessors = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            o_2 processor = (o_2) it.next();
            if (processor.s()) {
                this.startProcessors.add(processor);
            }
            // Only nested MultiSpanProcessors with a non-empty ending list are kept. With no
            // nesting the ending list stays empty, and forceFlushNested() does nothing.
            if (processor instanceof MultiSpanProcessor) {
                MultiSpanProcessor nested = (MultiSpanProcessor) processor;
                if (!nested.endingProcessors.isEmpty()) {
                    this.endingProcessors.add(nested);
                }
            }
            if (processor.b0()) {
                this.endProcessors.add(processor);
            }
        }
    }

    @Override
    public final void Q(j span) {
        // Reaches only children whose b0() was true at construction.
        Iterator it = this.endProcessors.iterator();
        while (it.hasNext()) {
            ((o_2) it.next()).Q(span);
        }
    }

    @Override
    public final m5.b_2 a() {
        // getAndSet lets only the first caller, even under concurrent calls, shut the children
        // down. Every later call gets m5.b_2.e without touching them.
        if (this.shutdownCalled.getAndSet(true)) {
            return m5.b_2.e;
        }
        ArrayList processors = this.allProcessors;
        ArrayList results = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            results.add(((o_2) it.next()).a());
        }
        // Every child's result goes into one combined result.
        return m5.b_2.d(results);
    }

    @Override
    public final boolean b0() {
        // True when at least one child wants end callbacks, so a parent can skip this processor
        // otherwise.
        return !this.endProcessors.isEmpty();
    }

    public final void forceFlushNested() {
        Iterator it = this.endingProcessors.iterator();
        while (it.hasNext()) {
            ((MultiSpanProcessor) it.next()).forceFlushNested();
        }
    }

    @Override
    public final m5.b_2 g() {
        ArrayList processors = this.allProcessors;
        ArrayList results = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            results.add(((o_2) it.next()).g());
        }
        return m5.b_2.d(results);
    }

    @Override
    public final boolean s() {
        return !this.startProcessors.isEmpty();
    }

    @Override
    public final void s0(p4.a context, j span) {
        Iterator it = this.startProcessors.iterator();
        while (it.hasNext()) {
            ((o_2) it.next()).s0(context, span);
        }
    }

    @Override
    public final String toString() {
        return "MultiSpanProcessor{spanProcessorsStart=" + this.startProcessors + ", spanProcessorsEnding=" + this.endingProcessors + ", spanProcessorsEnd=" + this.endProcessors + ", spanProcessorsAll=" + this.allProcessors + "}";
    }
}
