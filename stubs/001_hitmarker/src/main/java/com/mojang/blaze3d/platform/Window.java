// Stand-in for Minecraft's Window (Mojang names).
package com.mojang.blaze3d.platform;

import host.Host;

public class Window {
    private final int width, height, scale;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        scale = Host.guiScale(width, height);
    }

    public int getScreenWidth() {
        return width;
    }

    public int getScreenHeight() {
        return height;
    }

    public int getGuiScaledWidth() {
        return (width + scale - 1) / scale;
    }

    public int getGuiScaledHeight() {
        return (height + scale - 1) / scale;
    }
}
