// Stand-in for Minecraft 1.12.2's ScaledResolution.
package net.minecraft.client.gui;

import host.Host;
import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scale, width, height;

    public ScaledResolution(Minecraft mc) {
        // Scale comes from the host, not the GUI-scale option.
        scale = Host.guiScale(mc.displayWidth, mc.displayHeight);
        width = (mc.displayWidth + scale - 1) / scale;
        height = (mc.displayHeight + scale - 1) / scale;
    }

    public int getScaledWidth() {
        return width;
    }

    public int getScaledHeight() {
        return height;
    }

    public int getScaleFactor() {
        return scale;
    }
}
