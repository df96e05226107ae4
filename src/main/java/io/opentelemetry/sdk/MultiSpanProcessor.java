/*
 * Fans span callbacks out to a list of child processors. The constructor sorts the children once
 * into start and end lists by their isStartRequired and isEndRequired answers. onStart and onEnd
 * call only those lists, and the composite reports each flag as true only if some child needs it.
 * shutdown and forceFlush go to every child and combine the results into one code.
 */
package io.opentelemetry.sdk;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiSpanProcessor implements SpanProcessor {
    public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);
    /**
     * Holds the caller's list itself. Later changes to that list reach shutdown and forceFlush but
     * not the start and end lists built below.
     */
    public final ArrayList allProcessors;
    public final ArrayList startProcessors;
    public final ArrayList endProcessors;
    public final ArrayList endingProcessors;

    public MultiSpanProcessor(ArrayList processors) {
        this.allProcessors = processors;
        this.startProcessors = new ArrayList(processors.size());
        this.endProcessors = new ArrayList(processors.size());
        this.endingProcessors = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            SpanProcessor processor = (SpanProcessor) it.next();
            // A child can join both the start and end lists. A child that needs neither, such as
            // NoopSpanProcessor, joins neither but still gets shutdown and forceFlush.
            if (processor.isStartRequired()) {
                this.startProcessors.add(processor);
            }
            if (processor instanceof MultiSpanProcessor) {
                MultiSpanProcessor nested = (MultiSpanProcessor) processor;
                if (!nested.endingProcessors.isEmpty()) {
                    this.endingProcessors.add(nested);
                }
            }
            if (processor.isEndRequired()) {
                this.endProcessors.add(processor);
            }
        }
    }

    @Override
    public final void onEnd(ReadableSpan span) {
        Iterator it = this.endProcessors.iterator();
        while (it.hasNext()) {
            ((SpanProcessor) it.next()).onEnd(span);
        }
    }

    @Override
    public final CompletableResultCode shutdown() {
        // getAndSet lets only the first caller, even under concurrent calls, shut the children
        // down. Every later call gets a success result without touching them.
        if (this.shutdownCalled.getAndSet(true)) {
            return CompletableResultCode.ofSuccess();
        }
        ArrayList processors = this.allProcessors;
        ArrayList results = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            results.add(((SpanProcessor) it.next()).shutdown());
        }
        // The combined code succeeds only if every child's code succeeds and fails if any child
        // fails.
        return CompletableResultCode.ofAll(results);
    }

    @Override
    public final boolean isEndRequired() {
        // Lets an enclosing MultiSpanProcessor leave this one out of its end list when no child
        // here needs onEnd.
        return !this.endProcessors.isEmpty();
    }

    public final void forceFlushNested() {
        Iterator it = this.endingProcessors.iterator();
        while (it.hasNext()) {
            ((MultiSpanProcessor) it.next()).forceFlushNested();
        }
    }

    @Override
    public final CompletableResultCode forceFlush() {
        ArrayList processors = this.allProcessors;
        ArrayList results = new ArrayList(processors.size());
        Iterator it = processors.iterator();
        while (it.hasNext()) {
            results.add(((SpanProcessor) it.next()).forceFlush());
        }
        return CompletableResultCode.ofAll(results);
    }

    @Override
    public final boolean isStartRequired() {
        return !this.startProcessors.isEmpty();
    }

    @Override
    public final void onStart(Context context, ReadWriteSpan span) {
        // Children are called in constructor order. An exception from one child skips every child
        // after it.
        Iterator it = this.startProcessors.iterator();
        while (it.hasNext()) {
            ((SpanProcessor) it.next()).onStart(context, span);
        }
    }

    @Override
    public final String toString() {
        return "MultiSpanProcessor{spanProcessorsStart=" + this.startProcessors + ", spanProcessorsEnding=" + this.endingProcessors + ", spanProcessorsEnd=" + this.endProcessors + ", spanProcessorsAll=" + this.allProcessors + "}";
    }
}
