// Stand-in for Minecraft 1.12.2's Tessellator.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator getInstance() {
        return INSTANCE;
    }

    public BufferBuilder getBuffer() {
        return buffer;
    }

    /**
     * Leaves the buffer unreset, unlike Minecraft.
     */
    public void draw() {
        buffer.draw();
    }
}
