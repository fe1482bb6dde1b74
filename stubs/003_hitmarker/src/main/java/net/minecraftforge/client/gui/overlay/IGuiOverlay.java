// Stand-in for Forge 1.20.1's IGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Takes gui as Object; Forge's passes a ForgeGui.
 */
public interface IGuiOverlay {
    void render(Object gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight);
}
