// a library state-change event (no member is read) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.events;

public final class StateEvent {
}
