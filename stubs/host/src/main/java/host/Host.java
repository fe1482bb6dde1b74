// Stand-in for the game's window, frame and sound system: the host the examples and tests load the mod into.
package host;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL;

/** A hidden 854x480 window, a two-colour world behind the HUD, pixel readback and sound resolution. */
public final class Host {

    public static final int WIDTH = 854, HEIGHT = 480;
    /** GUI scale as the game picks it: the largest that keeps the GUI at least 320x240. */
    public static final int SCALE = guiScale(WIDTH, HEIGHT);
    public static final int GUI_WIDTH = (WIDTH + SCALE - 1) / SCALE, GUI_HEIGHT = (HEIGHT + SCALE - 1) / SCALE;
    /** The world behind the HUD: sky in the upper half, ground in the lower. */
    public static final int SKY = 0x78AAFF, GROUND = 0x3C8C28;
    /** Every sound played, as printed. */
    public static final List<String> SOUNDS = new ArrayList<>();

    private Host() {}

    /** The loaders' config folder: config/ under the folder the game runs in. */
    public static Path configDir() {
        Path dir = Path.of("config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }

    /**
     * Unlike the game, there is no scale setting or forced-Unicode rounding; this is only the
     * automatic choice.
     */
    public static int guiScale(int width, int height) {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        return scale;
    }

    public static void open() {
        if (!glfwInit()) throw new IllegalStateException("GLFW: no display");
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        long window = glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", NULL, NULL);
        if (window == NULL) throw new IllegalStateException("GLFW: no window");
        glfwMakeContextCurrent(window);
        GL.createCapabilities();
        glPixelStorei(GL_PACK_ALIGNMENT, 1);
    }

    /** Draws the world behind the HUD and sets the projection in GUI pixels. */
    public static void frame() {
        glViewport(0, 0, WIDTH, HEIGHT);
        clear(SKY, 0, HEIGHT);
        glEnable(GL_SCISSOR_TEST);
        clear(GROUND, 0, HEIGHT / 2);
        glDisable(GL_SCISSOR_TEST);
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        glOrtho(0, WIDTH / (double) SCALE, HEIGHT / (double) SCALE, 0, -1, 1);
        glMatrixMode(GL_MODELVIEW);
        glLoadIdentity();
    }

    private static void clear(int rgb, int y, int height) {
        glScissor(0, y, WIDTH, height);
        glClearColor((rgb >> 16 & 0xFF) / 255f, (rgb >> 8 & 0xFF) / 255f, (rgb & 0xFF) / 255f, 1f);
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
    }

    /** The GUI's fill: the rectangle from (x1, y1) to (x2, y2), exclusive, in an ARGB colour. */
    public static void fill(int x1, int y1, int x2, int y2, int argb) {
        glDisable(GL_TEXTURE_2D);
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
        glBegin(GL_QUADS);
        glVertex2i(x1, y2);
        glVertex2i(x2, y2);
        glVertex2i(x2, y1);
        glVertex2i(x1, y1);
        glEnd();
    }

    /** Saves the frame as screenshots/NAME.png and reports the marker: its pixels' colours, with their counts. */
    public static Map<Integer, Integer> shot(String name) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        ByteBuffer buf = BufferUtils.createByteBuffer(WIDTH * HEIGHT * 3);
        glReadPixels(0, 0, WIDTH, HEIGHT, GL_RGB, GL_UNSIGNED_BYTE, buf);
        Map<Integer, Integer> marker = new LinkedHashMap<>();
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int i = ((HEIGHT - 1 - y) * WIDTH + x) * 3;
                int rgb = (buf.get(i) & 0xFF) << 16 | (buf.get(i + 1) & 0xFF) << 8 | buf.get(i + 2) & 0xFF;
                image.setRGB(x, y, rgb);
                boolean nearCrosshair = Math.abs(x - WIDTH / 2) < 40 && Math.abs(y - HEIGHT / 2) < 40;
                if (nearCrosshair && rgb != (y < HEIGHT - HEIGHT / 2 ? SKY : GROUND)) marker.merge(rgb, 1, Integer::sum);
            }
        }
        try {
            File file = new File("screenshots", name + ".png");
            file.getParentFile().mkdirs();
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringBuilder line = new StringBuilder("frame " + name + ": marker pixels");
        marker.forEach((rgb, n) -> line.append(String.format(" #%06x x%d", rgb, n)));
        System.out.println(marker.isEmpty() ? line.append(" none") : line);
        return marker;
    }

    /**
     * Plays a sound event such as hitmarker:hit: its entry in assets/NAMESPACE/sounds.json names the
     * sound, whose file is assets/NAMESPACE/sounds/NAME.ogg on the class path. One that does not
     * resolve is an error.
     */
    public static void play(String event, float volume, float pitch) {
        // An event without a colon throws here; the game reads it as in the minecraft namespace.
        String ns = event.substring(0, event.indexOf(':')), path = event.substring(event.indexOf(':') + 1);
        String file = null;
        try (InputStream in = Host.class.getResourceAsStream("/assets/" + ns + "/sounds.json")) {
            JsonObject entry = in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(path);
            if (entry != null) {
                // Only the first listed sound is taken; the game picks among all entries by
                // weight.
                String name = entry.getAsJsonArray("sounds").get(0).getAsString();
                int colon = name.indexOf(':');
                file = "assets/" + (colon < 0 ? ns : name.substring(0, colon)) + "/sounds/" + name.substring(colon + 1) + ".ogg";
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A sound event with no entry or no file throws here; the game logs a warning and plays
        // nothing.
        if (file == null || Host.class.getResource("/" + file) == null) {
            throw new IllegalStateException("sound " + event + " does not resolve");
        }
        // Nothing is heard: the play is only printed and recorded in SOUNDS.
        String line = "sound " + event + " -> " + file + " volume " + volume + " pitch " + pitch;
        System.out.println(line);
        SOUNDS.add(line);
    }

    /** Whether the marker was drawn, in colours each within 2 per channel of one of those given. */
    public static boolean drawnIn(Map<Integer, Integer> marker, int... colours) {
        return !marker.isEmpty() && marker.keySet().stream().allMatch(rgb -> Arrays.stream(colours).anyMatch(c ->
                Math.abs((rgb >> 16 & 0xFF) - (c >> 16 & 0xFF)) <= 2 && Math.abs((rgb >> 8 & 0xFF) - (c >> 8 & 0xFF)) <= 2
                        && Math.abs((rgb & 0xFF) - (c & 0xFF)) <= 2));
    }

    /**
     * One target: the attack, then client ticks every 50 ms and frames for about 0.6 s. The marker
     * is saved 90 ms after the attack, as damage is done; on a kill it is saved again 200 ms after
     * the kill tick, the first tick after the damage. Returns the saved markers.
     */
    public static List<Map<Integer, Integer>> run(String name, boolean kill, Runnable attack, Runnable damage, Runnable tick,
            Runnable overlay) {
        List<Map<Integer, Integer>> shots = new ArrayList<>();
        long start = System.currentTimeMillis(), nextTick = start + 50, killTick = -1;
        attack.run();
        for (long now = start; now - start < 600 || shots.size() < (kill ? 2 : 1); now = System.currentTimeMillis()) {
            if (now >= nextTick) {
                tick.run();
                nextTick += 50;
                if (!shots.isEmpty() && killTick < 0) killTick = now;
            }
            frame();
            overlay.run();
            if (shots.isEmpty() && now - start >= 90) {
                damage.run();
                shots.add(shot(name + "-hit"));
            } else if (kill && shots.size() == 1 && killTick >= 0 && now - killTick >= 200) {
                shots.add(shot(name + "-kill"));
            }
        }
        return shots;
    }
}
