package dev.cynetor.hitmarker;

import java.nio.ByteBuffer;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.lwjgl.opengl.GL11;

/** Client-only rendering: draws the four diagonal arms of the hit marker, each tinted from a sampled background pixel. */
public final class HitmarkerRender {

    private static final int CANVAS = 15;
    private static final int CROSS_ARM = 7;
    private static final int ARM_LEN = 4;

    private HitmarkerRender() {}

    public static void render(GuiGraphics graphics, HitmarkerCore core) {
        float alpha = core.alpha();
        // Below about 1/255 alpha the colour byte would be 0, so nothing is drawn or sampled.
        if (alpha <= 0.004F) return;

        float killMix = core.killMix();
        float pop = core.pop();

        Minecraft mc = Minecraft.m_91087_();
        Window win = mc.m_91268_();
        int scaledW = win.m_85445_();
        int scaledH = win.m_85446_();
        // Centre sits CROSS_ARM pixels into a 15-pixel box centred on screen; for a width of 427,
        // (427-15)/2+7 = 213.
        int cx = (scaledW - CANVAS) / 2 + CROSS_ARM;
        int cy = (scaledH - CANVAS) / 2 + CROSS_ARM;

        int fbw = win.m_85443_();
        int fbh = win.m_85444_();
        // Framebuffer pixels per GUI pixel; for a 1920 framebuffer and 480 scaled width, 4.0.
        // Max(1, ...) prevents division by zero.
        float fbScale = (float) fbw / Math.max(1, win.m_85445_());

        for (int i = 0; i < 4; i++) {
            // i=0..3 gives (sx,sy) = (1,1), (-1,1), (-1,-1), (1,-1): one arm per diagonal.
            int sx = (i == 0 || i == 3) ? 1 : -1;
            int sy = (i < 2) ? 1 : -1;

            float[] rgb = sample(cx, cy, sx, sy, pop, fbScale, fbw, fbh, killMix);
            int a = ((int) (alpha * 255) & 0xFF) << 24;
            int r = ((int) (rgb[0] * 255) & 0xFF) << 16;
            int g = ((int) (rgb[1] * 255) & 0xFF) << 8;
            int b = (int) (rgb[2] * 255) & 0xFF;
            int color = a | r | g | b;

            for (int s = 0; s < ARM_LEN; s++) {
                // Each arm starts pop pixels from the centre and runs ARM_LEN pixels outward.
                int x = Math.round(cx + sx * (pop + s));
                int y = Math.round(cy + sy * (pop + s));
                graphics.m_280509_(x, y, x + 1, y + 1, color);
            }
        }
    }

    /** Read one framebuffer pixel near the inner end of an arm, invert it (contrast colour),
     *  then apply the kill tint. Falls back to light grey when sampling is unavailable. */
    private static float[] sample(int cx, int cy, int sx, int sy, float pop,
                                  float fbScale, int fbw, int fbh, float killMix) {
        float r = 0.85F, g = 0.85F, b = 0.85F;
        try {
            int bx = (int) (cx + sx * (pop + 1.5F));
            int by = (int) (cy + sy * (pop + 1.5F));
            int px = (int) (bx * fbScale);
            // GL rows count from the bottom, so the GUI y is flipped; by+1 takes the pixel's lower
            // edge.
            int py = (int) (fbh - (by + 1) * fbScale);
            // Out-of-framebuffer points keep the grey default instead of calling glReadPixels.
            if (px >= 0 && py >= 0 && px < fbw && py < fbh) {
                ByteBuffer buf = ByteBuffer.allocateDirect(3);
                GL11.glReadPixels(px, py, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buf);
                r = 1.0F - (buf.get(0) & 0xFF) / 255.0F;
                g = 1.0F - (buf.get(1) & 0xFF) / 255.0F;
                b = 1.0F - (buf.get(2) & 0xFF) / 255.0F;
            }
        } catch (Throwable t) {
            // sampling unavailable on this path; keep the solid colour
        }
        return HitmarkerCore.applyKill(r, g, b, killMix);
    }
}
