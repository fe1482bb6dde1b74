// Stand-in for Minecraft 1.7.10's ScaledResolution (SRG names).
package net.minecraft.client.gui;

import host.Host;
import net.minecraft.client.Minecraft;

/**
 * Ignores mc and takes its scale from the host, unlike the real class, which reads the GUI scale
 * setting.
 */
public class ScaledResolution {
    private final int scale, width, height;

    public ScaledResolution(Minecraft mc, int width, int height) {
        scale = Host.guiScale(width, height);
        this.width = (width + scale - 1) / scale;
        this.height = (height + scale - 1) / scale;
    }

    /** getScaledWidth */
    public int func_78326_a() {
        return width;
    }

    /** getScaledHeight */
    public int func_78328_b() {
        return height;
    }

    /** getScaleFactor */
    public int func_78325_e() {
        return scale;
    }
}
