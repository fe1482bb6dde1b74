// Stand-in for Minecraft 1.12.2's GlStateManager, straight onto GL11 and GL14.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Calls GL every time, unlike Minecraft's, which tracks state and skips unchanged settings.
 */
public class GlStateManager {

    /**
     * Holds only two of Minecraft's source factors.
     */
    public enum SourceFactor {
        ONE(GL11.GL_ONE), SRC_ALPHA(GL11.GL_SRC_ALPHA);

        public final int factor;

        SourceFactor(int factor) {
            this.factor = factor;
        }
    }

    public enum DestFactor {
        ZERO(GL11.GL_ZERO), ONE_MINUS_SRC_ALPHA(GL11.GL_ONE_MINUS_SRC_ALPHA);

        public final int factor;

        DestFactor(int factor) {
            this.factor = factor;
        }
    }

    public static void disableTexture2D() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void enableTexture2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableDepth() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void enableDepth() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void tryBlendFuncSeparate(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
        GL14.glBlendFuncSeparate(srcColor.factor, dstColor.factor, srcAlpha.factor, dstAlpha.factor);
    }

    public static void color(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }
}
