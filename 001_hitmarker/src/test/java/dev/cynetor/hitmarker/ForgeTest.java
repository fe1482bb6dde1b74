/*
 * Runs the inherited LoaderTest checks on the Forge 1.7.10 path, plus one more: with drawing off,
 * a kill draws nothing.
 */
package dev.cynetor.hitmarker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ForgeTest extends LoaderTest {

    ForgeTest() {
        super("forge");
    }

    @Test
    void disabledDrawsNothing() throws IOException {
        configure("enabled=false\nsound=true\n");
        // Health 0 counts as a kill, so two shots come back.
        List<Map<Integer, Integer>> shots = HitmarkerExample.attack(0);
        assertTrue(shots.get(0).isEmpty() && shots.get(1).isEmpty(), shots.toString());
    }
}
