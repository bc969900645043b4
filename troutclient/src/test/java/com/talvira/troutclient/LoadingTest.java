/*
 * Checks what mod loading left in place once StandInClient has started the client. The mod
 * instance is registered under MOD_ID, the six TroutKeybinds mappings sit in this order under one
 * category, and the two packet types are registered on the display channel as ids 0 and 1. The
 * test then edits the written config file and reloads it. The out-of-range zoom factor is put back
 * to its default and written back to the file, while the in-range HUD x value is kept. A second
 * test requires an English language entry for every key mapping name and category.
 */
package com.talvira.troutclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvira.troutclient.client.ClientConfig;
import com.talvira.troutclient.client.TroutKeybinds;
import com.talvira.troutclient.network.DisplayMetadataPacket;
import com.talvira.troutclient.network.StructuredChatPacket;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.DisplayServer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest extends StandInClient {
    @Test
    void loaderConstructsTheModRegistersKeysAndChannelAndKeepsTheConfig() throws Exception {
        assertInstanceOf(TroutClient.class, ModLoader.MODS.get(TroutClient.MOD_ID));
        List<KeyMapping> keys = Minecraft.m_91087_().f_91066_.keyMappings;
        // assertEquals on lists compares order too, so registering the keys in a different order
        // fails this check.
        assertEquals(List.of(TroutKeybinds.GUIDE, TroutKeybinds.MAP, TroutKeybinds.SCREENSHOT_MODE,
                TroutKeybinds.PERFORMANCE, TroutKeybinds.ZOOM, TroutKeybinds.DASHBOARD), keys);
        keys.forEach(key -> assertEquals(TroutKeybinds.CATEGORY, key.getCategory()));
        assertEquals(Map.of(0, DisplayMetadataPacket.class, 1, StructuredChatPacket.class),
                NetworkRegistry.CHANNELS.get(DisplayServer.CHANNEL).messageTypes());

        String written = config();
        assertTrue(written.contains("factor = 4.0") && written.contains("x = 6"), written);
        // A factor of 99.0 is rejected on load and replaced with the default 4.0. An x of 40 is
        // accepted as written.
        Files.writeString(CONFIG, written.replace("factor = 4.0", "factor = 99.0").replace("x = 6", "x = 40"));
        ClientConfig.SPEC.load(CONFIG);
        assertEquals(4.0, ClientConfig.ZOOM_FACTOR.get());
        assertEquals(40, ClientConfig.HUD_X.get());
        // The corrected factor is written back to the file as well as held in memory.
        assertTrue(config().contains("factor = 4.0"));
    }

    @Test
    void everyKeyMappingAndTheCategoryHaveAnEnglishName() throws Exception {
        JsonObject lang;
        // The language file is read from the test classpath as UTF-8 JSON. Only the presence of
        // each key is checked, not its text.
        try (var in = getClass().getResourceAsStream("/assets/troutclient/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (KeyMapping key : Minecraft.m_91087_().f_91066_.keyMappings) {
            assertTrue(lang.has(key.getName()), key.getName());
            assertTrue(lang.has(key.getCategory()), key.getCategory());
        }
    }
}
