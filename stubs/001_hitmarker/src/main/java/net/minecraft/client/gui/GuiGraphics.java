// Stand-in for Minecraft's GuiGraphics as NeoForge 1.21 has it.
package net.minecraft.client.gui;

import host.Host;

public class GuiGraphics {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        Host.fill(x1, y1, x2, y2, color);
    }
}
