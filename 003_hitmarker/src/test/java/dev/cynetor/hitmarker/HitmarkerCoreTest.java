/*
 * Tests HitmarkerCore on its own, with a probe that reports every target dead and records each
 * target it is asked about.
 */
package dev.cynetor.hitmarker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HitmarkerCoreTest {

    /** Every target reads as dead; the probed ones are recorded. */
    static final List<Object> PROBED = new ArrayList<>();
    /**
     * PROBED is static and never cleared, so the first test's exact list holds only while the
     * other test probes nothing.
     */
    static final HitmarkerCore.Probe DEAD = new HitmarkerCore.Probe() {
        @Override
        public int health(Object entity) {
            return 0;
        }

        @Override
        public boolean removed(Object entity) {
            PROBED.add(entity);
            return true;
        }
    };

    @Test
    void targetPastItsWindowIsDroppedWithoutBeingProbed() throws InterruptedException {
        HitmarkerCore core = new HitmarkerCore();
        core.hit("old");
        // A 1.6 s wait outlasts the window, so only "new" is probed and reported. The second check
        // is empty because a kill already reported is not kept.
        Thread.sleep(1600);
        core.hit("new");
        assertEquals(List.of("new"), core.checkKills(DEAD));
        assertEquals(List.of("new"), PROBED);
        assertTrue(core.checkKills(DEAD).isEmpty());
    }

    @Test
    void clearDropsAllAndResetsTheMarker() {
        HitmarkerCore core = new HitmarkerCore();
        core.hit("target");
        core.clear();
        assertEquals(0f, core.alpha());
        assertEquals(0f, core.killMix());
        assertTrue(core.checkKills(DEAD).isEmpty());
    }
}
