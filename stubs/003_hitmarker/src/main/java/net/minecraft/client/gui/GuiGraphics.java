// Stand-in for Minecraft 1.20.1's GuiGraphics (SRG names): fills draw with GL11.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class GuiGraphics {

    /** fill: the rectangle from (x1, y1) to (x2, y2), exclusive, in an ARGB colour. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4ub((byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) (color >>> 24));
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2i(x1, y2);
        GL11.glVertex2i(x2, y2);
        GL11.glVertex2i(x2, y1);
        GL11.glVertex2i(x1, y1);
        GL11.glEnd();
    }
}
