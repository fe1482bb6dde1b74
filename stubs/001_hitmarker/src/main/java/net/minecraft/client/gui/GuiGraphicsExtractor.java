// Stand-in for current Minecraft's GuiGraphicsExtractor, the HUD's drawing context on Fabric.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphicsExtractor extends GuiGraphics {
    public int guiWidth() {
        return Minecraft.getInstance().getWindow().getGuiScaledWidth();
    }

    public int guiHeight() {
        return Minecraft.getInstance().getWindow().getGuiScaledHeight();
    }
}
