// Stand-in for Minecraft 1.12.2's BufferBuilder: collects positions and draws them with GL11.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

import org.lwjgl.opengl.GL11;

public class BufferBuilder {
    private final List<double[]> vertices = new ArrayList<>();
    private double[] next;
    private int mode;

    /**
     * The format is ignored, and only positions are kept, drawn with immediate-mode GL.
     */
    public void begin(int mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    public BufferBuilder pos(double x, double y, double z) {
        next = new double[] { x, y, z };
        return this;
    }

    public void endVertex() {
        vertices.add(next);
    }

    void draw() {
        GL11.glBegin(mode);
        for (double[] v : vertices) GL11.glVertex3d(v[0], v[1], v[2]);
        GL11.glEnd();
    }
}
