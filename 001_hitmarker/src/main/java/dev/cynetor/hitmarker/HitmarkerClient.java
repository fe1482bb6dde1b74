package dev.cynetor.hitmarker;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.lwjgl.opengl.GL11;

/**
 * Классический хитмаркер для Forge 1.7.10: четыре х-образных штриха
 * вокруг прицела, которые плавно появляются, держатся и затухают.
 *
 * Архитектура:
 * - цикл рендера (RenderGameOverlayEvent) НИЧЕГО не изменяет — только
 *   читает enabled. Все мутации — в AttackEntityEvent и ClientTickEvent.
 * - AttackEntityEvent — только фиксация попадания.
 *   Решение "убит или нет" принимается в ClientTickEvent по
 *   isDead / здоровью цели — не пытаемся гадать в момент удара.
 * - цвет штриха — инверсия фона под ним, при убийстве он
 *   переходит в красный.
 */
@SideOnly(Side.CLIENT)
public class HitmarkerClient {

    /** Время появления штриха (мс). */
    private static final long FADE_IN = 40L;

    /** Обычное попадание: держится, затем исчезает (мс). */
    private static final long HOLD_HIT = 150L;
    private static final long FADE_OUT_HIT = 140L;

    /** Убийство: дольше и плавнее, с переходом цвета (мс). */
    private static final long HOLD_KILL = 320L;
    private static final long FADE_OUT_KILL = 220L;

    /** За сколько мс штрих уходит от цвета фона к красному. */
    private static final long KILL_MIX = 120L;

    /** Мягко-красный конечный цвет. */
    private static final float KILL_R = 226f / 255f;
    private static final float KILL_G = 58f / 255f;
    private static final float KILL_B = 58f / 255f;

    private final HitmarkerConfig config;

    /** Цели, у которых ждём смерти, с моментом удара. */
    private final Map<Entity, Long> pending = new LinkedHashMap<Entity, Long>();

    /** Момент начала активного показа (-1 = ничего не отображается). */
    private long hitStart = -1;
    private long killStart = -1;

    public HitmarkerClient(HitmarkerConfig config) {
        this.config = config;
    }

    // ---------------------------------------------------------------------
    // Трек удара
    // ---------------------------------------------------------------------

    /** Фиксирует удар локального игрока по цели на клиенте. */
    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Only the client world is handled; the server-side copy of this event is ignored.
        if (mc.field_71441_e == null || mc.field_71439_g == null || !mc.field_71441_e.field_72995_K) {
            return;
        }
        if (event.entityPlayer != mc.field_71439_g) {
            return;
        }
        if (event.target == null) {
            return;
        }
        long now = System.currentTimeMillis();
        hitStart = now;
        // A fresh hit cancels any running kill display, so the hit timing and colour take over.
        killStart = -1;
        // Hitting the same target again replaces its time, which restarts its 1.5 s timeout.
        pending.put(event.target, now);
        if (config.sound) {
            play(false);
        }
    }

    // ---------------------------------------------------------------------
    // Трек смерти
    // ---------------------------------------------------------------------

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase only, so reloading and polling do not happen twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Перечитываем конфиг ТОЛЬКО здесь — вне цикла рендера.
        config.tickReload();

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) {
            // Without a world the held entities belong to a world that is gone, so they are
            // dropped.
            pending.clear();
            return;
        }
        long now = System.currentTimeMillis();

        Iterator<Map.Entry<Entity, Long>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Entity, Long> e = it.next();
            Entity entity = e.getKey();

            // An entity flagged dead or with health at or below zero counts as a kill; any other
            // entity only times out.
            boolean dead = entity.field_70128_L;
            if (!dead && entity instanceof EntityLivingBase) {
                dead = ((EntityLivingBase) entity).func_110143_aJ() <= 0.0f;
            }
            if (dead) {
                // A kill restarts both timelines so the longer kill animation and the colour blend
                // begin together.
                hitStart = now;
                killStart = now;
                if (config.sound) {
                    play(true);
                }
                it.remove();
                continue;
            }
            // таймаут: цель не умерла за ~1.5 с — перестаём ждать
            if (now - e.getValue() > 1500L) {
                it.remove();
            }
        }

    }

    // ---------------------------------------------------------------------
    // Рендер — только чтение!
    // ---------------------------------------------------------------------

    @SubscribeEvent
    public void onOverlay(RenderGameOverlayEvent.Post event) {
        // только crosshair — иначе штрихи рисовались бы на каждый элемент HUD
        if (event.type != RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            return;
        }
        if (!config.enabled) {
            return;
        }
        long now = System.currentTimeMillis();
        float alpha = alpha(now);
        // Below about 1/255 the stroke would be invisible once drawn.
        if (alpha <= 0.004f) { // чтобы не рисовать бесполезное
            return;
        }
        float mix = killMix(now); // для перехода цвета
        float pop = pop(now); // отступ штрихов от центра

        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int cw = res.func_78326_a();
        int ch = res.func_78328_b();
        // центр экрана в масштабированных координатах
        int cx = cw / 2;
        int cy = ch / 2;
        int sf = res.func_78325_e();

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // без теста глубины, чтобы штрихи рисовались поверх сцены
        GL11.glDisable(GL11.GL_DEPTH_TEST);

        // q picks the quadrant: 0 down-right, 1 down-left, 2 up-left, 3 up-right.
        for (int q = 0; q < 4; q++) {
            int dx = (q == 0 || q == 3) ? 1 : -1; // вправо/влево
            int dy = (q < 2) ? 1 : -1; // вниз/вверх
            float[] color = tickColor(cx, cy, dx, dy, pop, sf, mix);
            // штрих: 4 пикселя по диагонали, начиная с отступа pop от центра
            for (int k = 0; k < 4; k++) {
                float ox = cx + dx * (pop + k);
                float oy = cy + dy * (pop + k);
                fill(ox, oy, 1, 1, color[0], color[1], color[2], alpha);
            }

        }

        // восстанавливаем GL-стейт. Рисуем после ванили — обязаны вернуть цвет, чтобы ничего не задеть.
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Resets the colour, since later drawing would otherwise be tinted by the last stroke's
        // colour and alpha.
        GL11.glColor4f(1, 1, 1, 1);
    }

    // ---------------------------------------------------------------
    // Цвет штрихов: инверсия пикселя фона под штрихом,
    // при убийстве смешивается с красным.
    // ---------------------------------------------------------------

    private float[] tickColor(int cx, int cy, int dx, int dy, float pop, int sf, float mix) {
        float r = 0.85f, g = 0.85f, b = 0.85f;
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // The sample point sits 1.5 units past the pop offset, roughly the middle of the
            // four-pixel stroke, so the inversion matches what lies under the tick.
            int px = (int) (cx + dx * (pop + 1.5f));
            int py = (int) (cy + dy * (pop + 1.5f));
            // glReadPixels работает в пикселях окна, а не в масштабированных координатах; ось Y идёт снизу вверх
            int ax = px * sf;
            // Window pixels have Y growing upward, so the scaled row py is flipped; the +1 selects
            // the bottom of that scaled cell. Example: height 480, sf 2, py 120 gives ay = 480 -
            // 242 = 238.
            int ay = mc.field_71440_d - (py + 1) * sf;
            if (ax >= 0 && ay >= 0 && ax < mc.field_71443_c && ay < mc.field_71440_d) {
                ByteBuffer buf = ByteBuffer.allocateDirect(3);
                GL11.glReadPixels(ax, ay, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buf);
                // The mask turns signed bytes back into 0..255 before inverting; without it a
                // value like 200 would read as negative and give a colour above 1.
                r = 1.0f - (buf.get(0) & 0xFF) / 255.0f;
                g = 1.0f - (buf.get(1) & 0xFF) / 255.0f;
                b = 1.0f - (buf.get(2) & 0xFF) / 255.0f;
            }
        } catch (Throwable ignored) {
            // fallback: нейтральный серый, если чтение не удалось
        }
        // Linear blend toward red: mix 0 keeps the inverted background, mix 1 gives pure
        // KILL_R/G/B, and 0.5 lands halfway.
        r = r + (KILL_R - r) * mix;
        g = g + (KILL_G - g) * mix;
        b = b + (KILL_B - b) * mix;
        return new float[]{r, g, b};
    }

    // ---------------------------------------------------------------
    // Вспомогательные анимации
    // ---------------------------------------------------------------

    private float alpha(long now) {
        // The kill timeline is used only while its animation can still be visible; after that the
        // hit timeline decides.
        boolean kill = killStart >= 0 && now - killStart < HOLD_KILL + FADE_OUT_KILL;
        long start = kill ? killStart : hitStart;
        if (start < 0) {
            return 0.0f;
        }
        long t = now - start;
        long hold = kill ? HOLD_KILL : HOLD_HIT;
        long out = kill ? FADE_OUT_KILL : FADE_OUT_HIT;

        if (t < 0) {
            return 0.0f;
        }
        if (t < FADE_IN) {
            // Example: 20 ms into FADE_IN of 40 gives alpha 0.5.
            return t / (float) FADE_IN;
        }
        if (t < hold) {
            return 1.0f;
        }
        if (t < hold + out) {
            // Example for a hit: t = 220 gives 1 - 70/140 = 0.5, reaching zero at 290 ms.
            return 1.0f - (t - hold) / (float) out;
        }
        return 0.0f;
    }

    private float killMix(long now) {
        if (killStart < 0) {
            return 0.0f;
        }
        long t = now - killStart;
        if (t < 0) {
            return 0.0f;
        }
        // Reaches full red after KILL_MIX; example: 60 ms after the kill gives mix 0.5. It is not
        // limited by the 540 ms window, but by then alpha is already 0.
        return Math.min(1.0f, t / (float) KILL_MIX);
    }

    /** Scale-pop: при появлении штрихи отодвинуты на 5px и за FADE_IN линейно сходятся к 3px. */
    private float pop(long now) {
        // Uses the same kill window as alpha() so the pop and the fade always follow the same
        // start moment.
        boolean kill = killStart >= 0 && now - killStart < HOLD_KILL + FADE_OUT_KILL;
        long start = kill ? killStart : hitStart;
        if (start < 0) {
            return 3.0f;
        }
        long t = now - start;
        if (t < FADE_IN) {
            float p = t / (float) FADE_IN; // 0→1, быстро
            return 3.0f + 2.0f * (1.0f - p); // 5px → 3px
        }
        return 3.0f; // постоянно 3px
    }

    // ---------------------------------------------------------------
    // Вспомогательные утилиты
    // ---------------------------------------------------------------

    private void play(boolean kill) {
        Minecraft.func_71410_x().func_147118_V()
                .func_147682_a(PositionedSoundRecord.func_147674_a(
                        new ResourceLocation(HitmarkerMod.MODID, kill ? "kill" : "hit"), 1.0f));
    }

    /**
     * Draws a w-by-h quad in scaled GUI coordinates; texturing must already be off for it to
     * appear as a solid fill.
     */
    private static void fill(float x, float y, float w, float h, float r, float g, float b, float a) {
        // Colour comes from GL state and not from vertices, so it must be set before drawing.
        GL11.glColor4f(r, g, b, a);
        Tessellator tess = Tessellator.field_78398_a; // 1.7.10: поле, не getInstance()
        tess.func_78382_b();
        tess.func_78377_a(x, y + h, 0.0D);
        tess.func_78377_a(x + w, y + h, 0.0D);
        tess.func_78377_a(x + w, y, 0.0D);
        tess.func_78377_a(x, y, 0.0D);
        tess.func_78381_a();
    }

}
