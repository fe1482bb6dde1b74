/*
 * Tests HitmarkerConfig against a file in a JUnit temporary directory. A first load with no file
 * must write both keys as true. tickReload must skip an unchanged file but read one whose
 * timestamp moved.
 */
package dev.cynetor.hitmarker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HitmarkerConfigTest {

    @Test
    void absentFileIsWrittenWithDefaults(@TempDir Path dir) throws IOException {
        File file = dir.resolve("hitmarker.cfg").toFile();
        HitmarkerConfig config = new HitmarkerConfig(file);
        config.load();
        Properties written = new Properties();
        try (FileReader in = new FileReader(file)) {
            written.load(in);
        }
        assertEquals("true", written.getProperty("enabled"));
        assertEquals("true", written.getProperty("sound"));
        assertTrue(config.enabled && config.sound);
    }

    @Test
    void tickReloadReadsOnlyAChangedFile(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("hitmarker.cfg");
        Files.writeString(file, "enabled=true\nsound=true\n");
        HitmarkerConfig config = new HitmarkerConfig(file.toFile());
        config.load();
        // Set by hand so that a re-read, which would restore true from the file, can be detected.
        config.enabled = false;
        config.tickReload();
        assertFalse(config.enabled, "an unchanged file is not read again");
        Files.writeString(file, "enabled=true\nsound=false\n");
        // Moved two seconds ahead because tickReload compares only last-modified times. A rewrite
        // within the file system's timestamp resolution could leave that time unchanged.
        file.toFile().setLastModified(file.toFile().lastModified() + 2000);
        config.tickReload();
        assertTrue(config.enabled);
        assertFalse(config.sound);
    }
}
