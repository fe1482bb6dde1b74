// Stand-in for Forge 1.20.1's VanillaGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Only CROSSHAIR here; Forge lists every vanilla overlay.
 */
public enum VanillaGuiOverlay {
    CROSSHAIR;

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", name().toLowerCase());
    }
}
