package app.elvilio;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.context.Resumable;
import app.core.TimedSample;
import kotlin.Pair;

/**
 * BinderDispatcher's pending calls as the session's close reads them (a raw Map): each value a
 * TimedSample whose callback is the waiting caller's continuation and whose time is the send time;
 * clear() drops every pending call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PendingCallsView extends AbstractMap {
    private final Map calls;
    private final Set handles;

    public PendingCallsView(Map calls, Set handles) {
        this.calls = calls;
        this.handles = handles;
    }

    @Override
    public Set entrySet() {
        Set entries = new LinkedHashSet();
        for (Object item : this.calls.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Pair call = (Pair) entry.getValue();
            entries.add(new AbstractMap.SimpleEntry(entry.getKey(), new TimedSample(Resumable.of(call.getFirst()), call.getSecond())));
        }
        return entries;
    }

    @Override
    public void clear() {
        this.calls.clear();
        this.handles.clear();
    }
}
