/*
 * Keeps the client shared by every test class and puts it back to a known state before each test.
 * The first reset wipes target/test-game and calls Main.start. Every reset after that restores
 * each ClientConfig value to its default, leaves the server, releases all key mappings and clears
 * f_92062_. run concatenates the lines Main.execute reports for each command in turn. config reads
 * the saved TOML file, and fov parses the first reported line.
 */
package com.talvira.troutclient;

import com.talvira.troutclient.client.ClientConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.BeforeEach;

/** Starts the client with the mod once per test run, as the start does, and types commands at it. */
abstract class StandInClient {
    static final Path GAME_DIR = Path.of("target", "test-game");
    static final Path CONFIG = GAME_DIR.resolve("config/troutclient-client.toml");
    /**
     * Static, so the directory wipe and Main.start happen once per JVM, for whichever test runs
     * first, however many subclasses run.
     */
    private static boolean started;

    static List<String> run(String... commands) {
        List<String> shown = new ArrayList<>();
        for (String command : commands) shown.addAll(Main.execute(command));
        return shown;
    }

    /**
     * Expects the first line to be "fov <number>". Any other first line makes parsing throw.
     */
    static double fov(List<String> shown) {
        return Double.parseDouble(shown.get(0).substring("fov ".length()));
    }

    /** Every setting back to its default, no server, no key held and the GUI shown. */
    @BeforeEach
    void reset() throws Exception {
        if (!started) {
            if (Files.exists(GAME_DIR)) {
                try (Stream<Path> files = Files.walk(GAME_DIR)) {
                    // Reverse order visits files before their parent directories, so each
                    // directory is already empty when it is deleted.
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
            Main.start(GAME_DIR);
            started = true;
        }
        // Every public static field holding a ConfigValue is reset, so a newly added setting is
        // covered without editing this method. Fields of other types are skipped.
        for (var field : ClientConfig.class.getFields()) {
            if (field.get(null) instanceof ForgeConfigSpec.ConfigValue<?> value) setDefault(value);
        }
        Main.leave();
        Minecraft.m_91087_().f_91066_.keyMappings.forEach(KeyMapping::release);
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
    }

    /**
     * The type parameter captures the wildcard, so getDefault's value can be passed back to set.
     */
    private static <T> void setDefault(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    static String config() {
        try {
            return Files.readString(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
