package dev.cynetor.hitmarker;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.lwjgl.opengl.GL11;

/**
 * Draws the crosshair hitmarker (4 diagonal ticks): color inverted from the background
 * via pixel readback, kill tint toward red driven by killMix, and the radial pop by pop().
 * Colors are passed to fill() as ARGB-packed ints.
 */
public final class HitmarkerRender263 {

    private HitmarkerRender263() {
    }

    public static void render(GuiGraphicsExtractor gfx, HitmarkerCore core) {
        float alpha = core.alpha();
        if (alpha <= 0.004f)
            return;
        float mix = core.killMix();
        float pop = core.pop();

        Minecraft mc = Minecraft.getInstance();
        // Centres on the vanilla 15-pixel crosshair. Example: a width of 427 gives 206 + 7 = 213.
        int cx = (gfx.guiWidth() - 15) / 2 + 7;
        int cy = (gfx.guiHeight() - 15) / 2 + 7;

        // Screen->framebuffer scale for glReadPixels.
        int bufW = mc.getWindow().getScreenWidth();
        int bufH = mc.getWindow().getScreenHeight();
        // Assumes a uniform scale and uses width only. The max guards against a zero-width
        // division.
        float fbScale = bufW / (float) Math.max(1, mc.getWindow().getGuiScaledWidth());

        for (int q = 0; q < 4; q++) {
            // q 0..3 selects the quadrants (+,+), (-,+), (-,-), (+,-).
            int xSign = (q == 0 || q == 3) ? 1 : -1;
            int ySign = (q < 2) ? 1 : -1;

            // Background under the tick's outer tip (pop + 1.5) -> inverted ink color.
            float[] ink = sample(cx, cy, xSign, ySign, pop, fbScale, bufW, bufH, mix);
            // The & 0xFF masks keep each channel in one byte before packing.
            int a = (int) (alpha * 255f) & 0xFF;
            int r = (int) (ink[0] * 255f) & 0xFF;
            int g = (int) (ink[1] * 255f) & 0xFF;
            int b = (int) (ink[2] * 255f) & 0xFF;
            int color = (a << 24) | (r << 16) | (g << 8) | b;

            // 4px diagonal tick, shifted outward by the pop animation.
            for (int d = 0; d < 4; d++) {
                int x = Math.round(cx + xSign * (pop + d));
                int y = Math.round(cy + ySign * (pop + d));
                // fill is exclusive on the far edge, so a single pixel needs x + 1 / y + 1.
                gfx.fill(x, y, x + 1, y + 1, color);
            }
        }
    }

    /**
     * Inverted background color just outside the tick, blended toward the kill color.
     * Falls back to a neutral gray if the sample lies off-screen or readback fails.
     */
    private static float[] sample(int cx, int cy, int xSign, int ySign, float pop,
            float fbScale, int bufW, int bufH, float mix) {
        // Neutral grey is used when the sample is off-screen or the read throws.
        float r = 0.85f, g = 0.85f, b = 0.85f;
        try {
            // The sample is taken 1.5 px beyond the nearest tick pixel, so the marker's own ink is
            // not read back.
            int sx = (int) (cx + xSign * (pop + 1.5f));
            int sy = (int) (cy + ySign * (pop + 1.5f));

            int bufX = (int) (sx * fbScale);
            // GL rows count from the bottom, so the y axis is flipped. Using sy + 1 gives the
            // bottom edge of that GUI pixel.
            int bufY = (int) (bufH - ((sy + 1) * fbScale));
            if (bufX >= 0 && bufY >= 0 && bufX < bufW && bufY < bufH) {
                // Exactly 3 bytes are needed for a single GL_RGB unsigned-byte pixel.
                ByteBuffer px = ByteBuffer.allocateDirect(3);
                GL11.glReadPixels(bufX, bufY, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, px);
                r = 1f - ((px.get(0) & 0xFF) / 255f); // inverted background color
                g = 1f - ((px.get(1) & 0xFF) / 255f);
                b = 1f - ((px.get(2) & 0xFF) / 255f);
            }
        } catch (Throwable ignored) {
            // Never let a readback failure crash render.
        }
        // Linear blend toward the kill color.
        return HitmarkerCore.applyKill(r, g, b, mix);
    }
}
