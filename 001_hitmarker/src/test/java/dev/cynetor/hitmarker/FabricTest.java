/*
 * Runs every inherited LoaderTest check against HitmarkerExample's fabric loading path.
 */
package dev.cynetor.hitmarker;

class FabricTest extends LoaderTest {

    FabricTest() {
        super("fabric");
    }
}
