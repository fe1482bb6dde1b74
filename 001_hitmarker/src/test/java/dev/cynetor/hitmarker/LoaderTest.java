/*
 * Runs the checks shared by every loader. The subclass's constructor names the loader, and
 * @BeforeAll removes any old config and loads the mod once per class. Each test then rewrites the
 * config through configure before attacking and checks the drawn colours and Host.SOUNDS.
 */
package dev.cynetor.hitmarker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import host.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/** One loader's start, as the example joins it; each subclass runs in a JVM of its own. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class LoaderTest {

    /**
     * Subtracting a 24-bit colour from 0xFFFFFF flips each channel with no borrow, so 0x204080
     * gives 0xDFBF7F.
     */
    static final int RED = 0xE23A3A, INVERTED_SKY = 0xFFFFFF - Host.SKY, INVERTED_GROUND = 0xFFFFFF - Host.GROUND;

    private final String loader;

    LoaderTest(String loader) {
        this.loader = loader;
    }

    @BeforeAll
    void load() throws IOException, ReflectiveOperationException {
        Files.deleteIfExists(Path.of("config", "hitmarker.cfg"));
        HitmarkerExample.load(loader);
    }

    static void configure(String text) throws IOException {
        Files.writeString(Path.of("config", "hitmarker.cfg"), text);
        // The tick comes after the write so a reload can see the new file. The sound log is
        // cleared after that, so each test counts only its own attacks.
        HitmarkerExample.tick();
        Host.SOUNDS.clear();
    }

    @Test
    void hitDrawsInvertedBackgroundAndKillTurnsRedWithSounds() throws IOException {
        configure("enabled=true\nsound=true\n");
        List<Map<Integer, Integer>> hit = HitmarkerExample.attack(12);
        assertTrue(Host.drawnIn(hit.get(0), INVERTED_SKY, INVERTED_GROUND), hit.toString());
        List<Map<Integer, Integer>> kill = HitmarkerExample.attack(0);
        assertTrue(Host.drawnIn(kill.get(1), RED), kill.toString());
        assertEquals(3, Host.SOUNDS.size(), Host.SOUNDS.toString());
        assertTrue(Host.SOUNDS.get(2).startsWith("sound hitmarker:kill -> assets/hitmarker/sounds/kill.ogg"), Host.SOUNDS.toString());
    }

    @Test
    void targetLeftUnderOneHealthIsNoKill() throws IOException {
        configure("enabled=true\nsound=true\n");
        HitmarkerExample.attack(0.5F);
        // Health 0.5 is above 0, so only one sound is logged and none for a kill.
        assertEquals(1, Host.SOUNDS.size(), Host.SOUNDS.toString());
    }

    @Test
    void soundOffPlaysNothing() throws IOException {
        configure("enabled=true\nsound=false\n");
        HitmarkerExample.attack(0);
        assertTrue(Host.SOUNDS.isEmpty(), Host.SOUNDS.toString());
    }
}
