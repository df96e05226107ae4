// a library state/page callback (all no-ops in the code) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.session;

public interface SessionStateSource {
    void onEvent(app.events.StateEvent event);

    void onPageScrolled(int position);

    void onPageChanged(int position);
}
