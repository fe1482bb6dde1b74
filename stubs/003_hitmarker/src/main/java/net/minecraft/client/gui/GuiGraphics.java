// Stand-in for Minecraft 1.20.1's GuiGraphics (SRG names).
package net.minecraft.client.gui;

import host.Host;

public class GuiGraphics {
    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Host.fill(x1, y1, x2, y2, color);
    }
}
