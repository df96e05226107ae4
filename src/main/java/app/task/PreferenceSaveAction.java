/*
 * Writes a chosen language string into a StateSink under AppConfigKeys.languageKey. i passes the
 * sink to o, which creates a new instance that carries the language and stores the sink in
 * preferences. i then runs s on that copy, and s performs the put. i returns P5.F_2.a without
 * using the result of s.
 */
package app.task;

import app.usb.AppConfigKeys;
import prefs.StateSink;
import kotlin.ResultKt;

public final class PreferenceSaveAction extends W5.j implements e6.c_2 {
    /**
     * Null on instances built by the constructor, because only o sets it. s must therefore run on
     * a copy created by o, or the put throws NullPointerException.
     */
    public Object preferences;
    public final String language;

    public PreferenceSaveAction(String language, U5.c_2 continuation) {
        super(2, continuation);
        this.language = language;
    }

    @Override
    public final Object i(Object state, Object continuation) {
        PreferenceSaveAction action = (PreferenceSaveAction) o((U5.c_2) continuation, (StateSink) state);
        P5.F_2 unit = P5.F_2.a;
        action.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object state) {
        PreferenceSaveAction action = new PreferenceSaveAction(this.language, continuation);
        action.preferences = state;
        return action;
    }

    @Override
    public final Object s(Object result) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StateSink stateSink = (StateSink) this.preferences;
        AppConfigKeys.Companion.getClass();
        stateSink.put(AppConfigKeys.languageKey, this.language);
        return P5.F_2.a;
    }
}
