// Stand-in for Forge's loader: finds the mods on the class path, constructs them and wires their listeners.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    public static final EventBus FORGE_BUS = new EventBus();
    /** Each loaded mod's instance, by mod id. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();

    /**
     * Takes each modId of every META-INF/mods.toml, constructs the @Mod class with that id beside it,
     * registers its client subscribers on the bus they name, then loads its config files.
     */
    public static void load(Path gameDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = modsToml.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            List<Class<?>> classes = classesUnder(Path.of(uri).getParent().getParent(), loader);
            List<Config> mods = new TomlParser().parse(modsToml).get("mods");
            for (Config mod : mods) {
                String modId = mod.get("modId");
                ModLoadingContext context = new ModLoadingContext(modId);
                for (Class<?> type : classes) {
                    Mod annotation = type.getAnnotation(Mod.class);
                    if (annotation != null && annotation.value().equals(modId)) MODS.put(modId, type.getDeclaredConstructor().newInstance());
                }
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // A subscriber that leaves modid empty is skipped here, while Forge assigns it
                    // to the mod whose file holds the class.
                    if (subscriber == null || !subscriber.modid().equals(modId) || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modBus : FORGE_BUS).register(type);
                }
                context.modBus.post(new RegisterKeyMappingsEvent());
                context.configs.forEach((type, spec) -> spec.load(gameDir.resolve("config")
                        .resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
            }
        }
    }

    private static List<Class<?>> classesUnder(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                if (!name.endsWith("-info.class")) classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        return classes;
    }

    private ModLoader() {}
}
