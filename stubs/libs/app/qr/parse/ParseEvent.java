// An event handed to TaggedHolder's EventSink role and posted on to its session's listener (no member is read).
package app.qr.parse;

public interface ParseEvent {
}
