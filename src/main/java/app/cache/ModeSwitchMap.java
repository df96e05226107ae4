/*
 * Maps a ReadDecision ordinal to the switch label FileCopyWriter.process uses: ordinals 0, 1, 2
 * give 1, 2, 3, and any further constants keep 0.
 */
package app.cache;

import reading.ReadDecision;

public abstract class ModeSwitchMap {
    public static final int[] map;

    static {
        int[] decisions = new int[ReadDecision.values().length];
        try {
            decisions[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            decisions[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            decisions[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        map = decisions;
    }
}
