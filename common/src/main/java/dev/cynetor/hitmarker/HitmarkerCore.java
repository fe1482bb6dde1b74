/*
 * Tracks hit and kill timing in wall-clock milliseconds without Minecraft types. hit() starts the
 * hit animation and queues the target. checkKills, run each tick with a Probe, drops expired
 * targets and reports dead ones, restarting timing as a kill. alpha, killMix and pop derive the
 * fade, red tint and outward offset from hitStart and killStart, where -1 means none.
 */
package dev.cynetor.hitmarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Version-agnostic hit/kill detection + timing (no Minecraft types). */
public final class HitmarkerCore {

    /**
     * Milliseconds: a hit fades in over 0–40, holds to 150, and is gone at 290.
     */
    public static final long FADE_IN = 40, HOLD_HIT = 150, FADE_OUT_HIT = 140;
    /**
     * A kill holds to 320 and is gone at 540.
     */
    public static final long HOLD_KILL = 320, FADE_OUT_KILL = 220;
    public static final long KILL_MIX = 120;
    /**
     * Target color of the kill tint, 0..1 per channel.
     */
    public static final float KILL_R = 0.8862745F, KILL_G = 0.22745098F, KILL_B = 0.22745098F;

    /** Queries used by the death-detection loop; implemented by each Minecraft adapter. */
    public interface Probe {
        int health(Object entity);

        boolean removed(Object entity);
    }

    private static final long KILL_WINDOW = 1500;
    /**
     * Value is the latest hit time; hitting the same entity again refreshes its window without
     * adding a duplicate.
     */
    private final Map<Object, Long> pending = new LinkedHashMap<>();

    private long hitStart = -1, killStart = -1;

    public void hit(Object entity) {
        long now = System.currentTimeMillis();
        hitStart = now;
        // A new hit cancels a running kill animation, so rendering falls back to hit timing.
        killStart = -1;
        pending.put(entity, now);
    }

    private void markKill() {
        long now = System.currentTimeMillis();
        // hitStart moves too, so once the kill ends the hit branch also yields alpha 0 (t=600
        // exceeds 150+140).
        hitStart = now;
        killStart = now;
    }

    /** Runs once per tick; returns pending targets found dead or removed. */
    public List<Object> checkKills(Probe probe) {
        List<Object> killed = new ArrayList<>();
        if (pending.isEmpty())
            return killed;
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<Object, Long>> it = pending.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Long> e = it.next();
            Object entity = e.getKey();
            // Strict comparison: an entry exactly 1500 ms old is still probed.
            if (now - e.getValue() > KILL_WINDOW) {
                it.remove();
                continue;
            }
            // Removal is checked first; a removed entity's health is never read.
            boolean dead = probe.removed(entity) || probe.health(entity) <= 0;
            if (dead) {
                markKill();
                killed.add(entity);
                it.remove();
            }
        }
        return killed;
    }

    public void clear() {
        pending.clear();
        hitStart = -1;
        killStart = -1;
    }

    private boolean killActive(long now) {
        return killStart >= 0 && (now - killStart) < (HOLD_KILL + FADE_OUT_KILL);
    }

    public float alpha() {
        long now = System.currentTimeMillis();
        boolean k = killActive(now);
        long start = k ? killStart : hitStart;
        if (start < 0)
            return 0f;
        long t = now - start, hold = k ? HOLD_KILL : HOLD_HIT, out = k ? FADE_OUT_KILL : FADE_OUT_HIT;
        if (t < 0)
            return 0f;
        if (t < FADE_IN)
            return t / (float) FADE_IN;
        if (t < hold)
            return 1f;
        if (t < hold + out)
            return 1f - (t - hold) / (float) out;
        return 0f;
    }

    public float killMix() {
        long now = System.currentTimeMillis();
        if (killStart < 0)
            return 0f;
        long t = now - killStart;
        if (t < 0)
            return 0f;
        // e.g. t=60 gives 0.5; stays 1 until hit() or clear() resets killStart.
        return Math.min(1f, t / (float) KILL_MIX);
    }

    public float pop() {
        long now = System.currentTimeMillis();
        long start = killActive(now) ? killStart : hitStart;
        if (start < 0)
            return 3f;
        long t = now - start;
        // Starts at 5 and shrinks linearly to 3 by 40 ms; t=20 gives 4.
        return t < FADE_IN ? 3f + 2f * (1f - t / (float) FADE_IN) : 3f;
    }

    /** Lerp a background color toward red by the kill transition. */
    public static float[] applyKill(float r, float g, float b, float m) {
        // m=0 returns the input color, m=1 the kill color.
        r = r + (KILL_R - r) * m;
        g = g + (KILL_G - g) * m;
        b = b + (KILL_B - b) * m;
        return new float[] { r, g, b };
    }
}
