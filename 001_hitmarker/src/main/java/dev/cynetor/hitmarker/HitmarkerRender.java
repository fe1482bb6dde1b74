package dev.cynetor.hitmarker;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.lwjgl.opengl.GL11;

/**
 * Отрисовка хитмаркера:
 *  - четыре коротких диагональных штриха по 4 пикселя, расходящихся от центра экрана
 *  - цвет адаптивный: инверсия фона рядом с каждым штрихом, с подмешиванием цвета убийства
 */
public final class HitmarkerRender {

    private HitmarkerRender() {}

    public static void render(GuiGraphics ctx, HitmarkerCore core) {
        float alpha = core.alpha();
        // Below about one step of 8-bit alpha the marker would be invisible, so the readbacks and
        // fills are skipped.
        if (alpha <= 0.004f) return;
        final float killMix = core.killMix();
        float pop = core.pop();

        Minecraft mc = Minecraft.getInstance();
        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();
        // Centre of a 15-pixel box placed in the middle of the screen, e.g. width 854 gives 419 +
        // 7 = 426.
        int cx = (screenW - 15) / 2 + 7;
        int cy = (screenH - 15) / 2 + 7;

        // Масштаб-фактор для glReadPixels (framebuffer-пиксели vs scaled-пиксели)
        int fbW = mc.getWindow().getScreenWidth();
        int fbH = mc.getWindow().getScreenHeight();
        // Max guards against a zero scaled width; a 1920 framebuffer over 960 scaled pixels gives
        // 2.0.
        float pxScale = (float) fbW / Math.max(1, mc.getWindow().getGuiScaledWidth());

        // Направления 4 диагоналей
        int[][] dirs = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};

        for (int[] d : dirs) {
            float[] col = sample(cx, cy, d[0], d[1], pop, pxScale, fbW, fbH, killMix);

            // Masking keeps each channel in one byte, so out-of-range values wrap instead of
            // spilling into the next channel.
            int aByte = (int) (alpha * 255) & 0xFF;
            int rByte = (int) (col[0] * 255) & 0xFF;
            int gByte = (int) (col[1] * 255) & 0xFF;
            int bByte = (int) (col[2] * 255) & 0xFF;
            int tipColor = (aByte << 24) | (rByte << 16) | (gByte << 8) | bByte;

            for (int i = 0; i < 4; i++) {
                // Each stroke starts pop pixels out from the centre, so a larger pop pushes all
                // four strokes outwards.
                int px = Math.round(cx + d[0] * (pop + i));
                int py = Math.round(cy + d[1] * (pop + i));
                ctx.fill(px, py, px + 1, py + 1, tipColor);
            }
        }
    }

    /** Семплит цвет пикселя на 1.5 px дальше от центра по вектору (dx, dy),
     *  возвращает инвертированный цвет (для гарантии контраста). */
    private static float[] sample(int cx, int cy, int dx, int dy, float pop,
                                  float pxScale, int fbW, int fbH, float kMix) {
        float r = 0.85f, g = 0.85f, b = 0.85f; // fallback — яркий-серый
        try {
            int px = (int) (cx + dx * (pop + 1.5f));
            int py = (int) (cy + dy * (pop + 1.5f));
            int fx = (int) (px * pxScale);
            // GL reads rows bottom-up, so the scaled y is flipped; using py + 1 takes the bottom
            // edge of the scaled pixel, e.g. fbH 1080, scale 2, py 100 gives fy 878.
            int fy = (int) (fbH - (py + 1) * pxScale);
            // Points outside the framebuffer are not read; the grey fallback is kept.
            if (fx >= 0 && fy >= 0 && fx < fbW && fy < fbH) {
                ByteBuffer buf = ByteBuffer.allocateDirect(3);
                GL11.glReadPixels(fx, fy, 1, 1,
                    GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buf);
                int br = (buf.get(0) & 0xFF);
                int bg = (buf.get(1) & 0xFF);
                int bb = (buf.get(2) & 0xFF);
                // Инвертируем — от светлого фона получаем тёмную черту, от тёмного — светлую
                r = 1f - br / 255f;
                g = 1f - bg / 255f;
                b = 1f - bb / 255f;
            }
        } catch (Throwable ignored) {
            // readback failed — the fallback colour is used
        }
        // Kill-tint
        return HitmarkerCore.applyKill(r, g, b, kMix);
    }

}
