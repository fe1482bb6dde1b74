// Stand-in for Minecraft 1.20.1's Window (SRG names).
package com.mojang.blaze3d.platform;

import host.Host;

public class Window {
    private final int width, height, scale;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        // Fixed at construction, whereas the real window's scale changes via setGuiScale.
        scale = Host.guiScale(width, height);
    }

    /** getScreenWidth */
    public int m_85443_() {
        return width;
    }

    /** getScreenHeight */
    public int m_85444_() {
        return height;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return (width + scale - 1) / scale;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return (height + scale - 1) / scale;
    }
}
