// Stand-in for Minecraft 1.7.10's Tessellator (SRG names): collects quads and draws them with GL11.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<>();

    /** startDrawingQuads */
    public void func_78382_b() {
        vertices.clear();
    }

    /** addVertex */
    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[] { x, y, z });
    }

    /** draw */
    public void func_78381_a() {
        // Vertices stay after drawing, unlike Minecraft's, which resets.
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] v : vertices) GL11.glVertex3d(v[0], v[1], v[2]);
        GL11.glEnd();
    }
}
