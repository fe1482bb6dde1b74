// Stand-in for Minecraft 1.21's LayeredDraw: its layer type.
package net.minecraft.client.gui;

public class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics graphics, Object deltaTracker);
    }
}
