package dev.cynetor.hitmarker;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

/** hitmarker.cfg: plain key=value lines, re-read on the client tick when the file changes. */
public class HitmarkerConfig {

    /**
     * Defaults apply when a key is missing, and are written when the file is absent.
     */
    public boolean enabled = true;
    public boolean sound = true;

    private final File file;
    /** Last-modified time of the file at the last load. */
    private long loaded;

    public HitmarkerConfig(File file) {
        this.file = file;
    }

    /** Reads both keys; an absent file is written with the current values. */
    public void load() {
        Properties p = new Properties();
        try {
            if (file.exists()) {
                try (Reader in = new FileReader(file)) {
                    p.load(in);
                }
                // A missing key keeps its current value. Any value but "true" (case ignored) reads
                // as false.
                enabled = Boolean.parseBoolean(p.getProperty("enabled", String.valueOf(enabled)));
                sound = Boolean.parseBoolean(p.getProperty("sound", String.valueOf(sound)));
            } else {
                p.setProperty("enabled", String.valueOf(enabled));
                p.setProperty("sound", String.valueOf(sound));
                // The folder must already exist, else FileWriter fails and load throws
                // UncheckedIOException.
                try (Writer out = new FileWriter(file)) {
                    p.store(out, "Hitmarker");
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Taken after writing as well, so the file just written is not read again on the next
        // tick.
        loaded = file.lastModified();
    }

    /** Called on every client tick: loads again only when the file's last-modified time changed. */
    public void tickReload() {
        // Any difference counts, even an older time. A deleted file gives 0 and is written afresh.
        if (file.lastModified() != loaded) load();
    }
}
