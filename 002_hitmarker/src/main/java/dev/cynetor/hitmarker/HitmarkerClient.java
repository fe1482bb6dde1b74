package dev.cynetor.hitmarker;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Draws a small hitmarker around the crosshair when the local player hits an
 * entity, and plays the matching hitsound. Each diagonal tick takes the
 * inverted color of the pixel behind it and, after a kill, blends toward red.
 * The marker pops outward briefly and then settles.
 *
 * <p>Struck entities are checked every client tick; when one dies, the marker
 * restarts with the longer kill timing and the kill sound is played.
 */
@SideOnly(Side.CLIENT)
public class HitmarkerClient {

    // hit timing (ms)
    private static final long FADE_IN       = 40;
    private static final long HOLD_HIT      = 150;
    private static final long FADE_OUT_HIT  = 140;

    // kill timing (ms)
    private static final long HOLD_KILL     = 320;
    private static final long FADE_OUT_KILL = 220;

    // time (ms) to fully saturate red, anchored to kill start
    private static final long KILL_MIX  = 120;

    private static final float KILL_R = 0.8862745f;
    private static final float KILL_G = 0.22745098f;
    private static final float KILL_B = 0.22745098f;

    public static HitmarkerClient INSTANCE;

    private final HitmarkerConfig config;
    private final Map<Entity, Long> pending = new LinkedHashMap<>();
    private long hitStart = -1, killStart = -1;

    private HitmarkerClient(HitmarkerConfig config) {
        this.config = config;
    }

    public static void init(HitmarkerConfig config) {
        INSTANCE = new HitmarkerClient(config);
    }

    /**
     * Starts the hit marker when the local player attacks an entity on the
     * client, and records (entity, startMs) so a later death can be detected.
     */
    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.world == null || mc.player == null || !mc.world.isRemote) return;
        if (event.getEntity() != mc.player) return;
        if (event.getTarget() == null) return;

        long now = System.currentTimeMillis();
        hitStart = now;
        // A fresh hit cancels any kill state so the marker goes back to hit timing and white-ish
        // colors.
        killStart = -1;
        pending.put(event.getTarget(), now);
        if (config.sound) play(false);
    }

    /** Prune and fire when the hit entity visibly dies. Uses class-agnostic death check. */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        config.tickReload();

        Minecraft mc = Minecraft.getMinecraft();
        // Leaving a world drops every tracked entity, so none is held past the world it belonged
        // to.
        if (mc.world == null) { pending.clear(); return; }

        long now = System.currentTimeMillis();
        Iterator<Map.Entry<Entity, Long>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Entity, Long> e = it.next();
            Entity ent = e.getKey();
            // isDead alone can lag behind the health reaching zero, so living entities are also
            // checked by health; non-living targets rely on isDead only.
            boolean killed = ent.isDead;
            if (!killed && ent instanceof EntityLivingBase) {
                killed = ((EntityLivingBase) ent).getHealth() <= 0.0F;
            }
            if (killed) {
                // Restart the marker at the moment of death with kill timing.
                hitStart = now;
                killStart = now;
                if (config.sound) play(true);
                it.remove();
            } else if (now - e.getValue() > 1500) {
                it.remove(); // no death within 1.5 s — drop to bound the map
            }
        }
    }

    /**
     * Post-render overlay: draw four diagonal ticks around the crosshair. Each
     * tick's color is the inverted background next to it, blended toward red
     * over KILL_MIX after a kill.
     */
    @SubscribeEvent
    public void onOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.CROSSHAIRS) return;
        if (!config.enabled) return;
        long now = System.currentTimeMillis();
        float alpha = alpha(now);
        // Below about 1/255 alpha nothing visible would be drawn, so the GL state changes are
        // skipped.
        if (alpha <= 0.004f) return;

        float mix = killMix(now);
        float pop = pop(now);

        Minecraft mc = Minecraft.getMinecraft();
        ScaledResolution res = new ScaledResolution(mc);
        int cx = res.getScaledWidth() / 2;
        int cy = res.getScaledHeight() / 2;
        int scale = res.getScaleFactor();

        GlStateManager.disableTexture2D();
        GlStateManager.enableBlend();
        // Color channels blend by alpha, while the framebuffer alpha is replaced by the source
        // alpha rather than blended.
        GlStateManager.tryBlendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        // Depth testing is off so the ticks are never hidden by depth left over from world
        // rendering; it is turned back on, with textures, afterwards.
        GlStateManager.disableDepth();
        for (int q = 0; q < 4; q++) {
            // q picks the quadrant: 0 (+,+), 1 (-,+), 2 (-,-), 3 (+,-).
            int sx = (q == 0 || q == 3) ? 1 : -1;
            int sy = (q < 2) ? 1 : -1;
            // One color sample per tick, shared by all its pixels.
            float[] rgb = tickColor(mc, cx, cy, sx, sy, pop, scale, mix);
            // 4 pixels along the diagonal, starting at the pop offset.
            for (int i = 0; i < 4; i++) {
                float off = pop + i;
                fill(cx + sx * off, cy + sy * off, 1f, 1f, rgb[0], rgb[1], rgb[2], alpha);
            }
        }
        GlStateManager.enableDepth();
        GlStateManager.enableTexture2D();
        GlStateManager.color(1f, 1f, 1f, 1f);
    }

    /** Read the framebuffer pixel near the tick's inner end, invert it like the
     *  vanilla crosshair, then lerp toward KILL_* as `mix` progresses. Falls back
     *  to light grey if the pixel is off-screen or cannot be read. */
    private float[] tickColor(Minecraft mc, int cx, int cy, int sx, int sy, float pop, int scale, float mix) {
        float r = 0.85f, g = 0.85f, b = 0.85f;
        try {
            // Samples 1.5 px past the pop offset, between the tick's first and second pixels, so
            // the color matches what sits behind the tick itself.
            int dx = (int) (cx + sx * (pop + 1.5f));
            int dy = (int) (cy + sy * (pop + 1.5f));
            int px = dx * scale;
            // OpenGL rows count from the bottom, so the GUI y is flipped; scaled coordinates are
            // multiplied by the scale factor to reach framebuffer pixels. With scale 2 and
            // displayHeight 480, dy 100 reads row 480 - 101*2 = 278.
            int py = mc.displayHeight - (dy + 1) * scale;
            if (px >= 0 && py >= 0 && px < mc.displayWidth && py < mc.displayHeight) {
                ByteBuffer buf = ByteBuffer.allocateDirect(3);
                GL11.glReadPixels(px, py, 1, 1,
                        GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buf);
                r = 1f - (buf.get(0) & 0xFF) / 255f;
                g = 1f - (buf.get(1) & 0xFF) / 255f;
                b = 1f - (buf.get(2) & 0xFF) / 255f;
            }
        } catch (Throwable ignored) {}
        r += (KILL_R - r) * mix;
        g += (KILL_G - g) * mix;
        b += (KILL_B - b) * mix;
        return new float[]{r, g, b};
    }

    private float alpha(long now) {
        // Kill timing wins only while the kill window (320 + 220 = 540 ms) is still running; after
        // that the hit timestamp decides, and since a kill sets both to the same moment the result
        // is zero.
        boolean isKill = killStart >= 0 && now - killStart < HOLD_KILL + FADE_OUT_KILL;
        long start = isKill ? killStart : hitStart;
        if (start < 0) return 0f;
        long t = now - start;
        long hold    = isKill ? HOLD_KILL     : HOLD_HIT;
        long fadeOut = isKill ? FADE_OUT_KILL : FADE_OUT_HIT;
        if (t < 0) return 0f;
        if (t < FADE_IN) return t / (float) FADE_IN;
        if (t < hold)    return 1f;
        // Linear fade: on a hit at t = 220, 1 - (220 - 150) / 140 = 0.5.
        if (t < hold + fadeOut) return 1f - (t - hold) / (float) fadeOut;
        return 0f;
    }

    /** Red mix factor in [0..1]: ramps over KILL_MIX from killStart on a kill, then holds. */
    private float killMix(long now) {
        if (killStart < 0) return 0f;
        long t = now - killStart;
        if (t < 0) return 0f;
        // For example 60 ms after the kill the mix is 0.5, and it holds at 1 after 120 ms.
        return Math.min(1f, t / (float) KILL_MIX);
    }

    /** Outward offset: ~5 px on hit-pop, settling to the 3 px resting offset in ~40ms. */
    private float pop(long now) {
        boolean isKill = killStart >= 0 && now - killStart < HOLD_KILL + FADE_OUT_KILL;
        long start = isKill ? killStart : hitStart;
        if (start < 0) return 3f;
        long t = now - start;
        if (t < FADE_IN) {
            // Starts at 5 px and shrinks linearly to 3 px by the end of FADE_IN; at t = 20 it is 4
            // px.
            return 3f + 2f * (1f - t / (float) FADE_IN);
        }
        return 3f;
    }

    private void play(boolean kill) {
        Minecraft mc = Minecraft.getMinecraft();
        if (mc.player == null) return;
        // Plays at volume 0.6 and pitch 1; nothing is played when there is no player.
        mc.player.playSound(kill ? HitmarkerMod.KILL : HitmarkerMod.HIT, 0.6f, 1.0f);
    }

    private static void fill(float x, float y, float w, float h, float r, float g, float b, float a) {
        GlStateManager.color(r, g, b, a);
        Tessellator tess = Tessellator.getInstance();
        BufferBuilder buffer = tess.getBuffer();
        // The four vertices outline one w by h rectangle at (x, y).
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
        buffer.pos(x, y + h, 0).endVertex();
        buffer.pos(x + w, y + h, 0).endVertex();
        buffer.pos(x + w, y, 0).endVertex();
        buffer.pos(x, y, 0).endVertex();
        tess.draw();
    }
}
