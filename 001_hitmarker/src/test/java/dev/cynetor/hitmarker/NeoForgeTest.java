/*
 * Runs every inherited LoaderTest check against HitmarkerExample's neoforge loading path.
 */
package dev.cynetor.hitmarker;

class NeoForgeTest extends LoaderTest {

    NeoForgeTest() {
        super("neoforge");
    }
}
