// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<String> RESOURCES = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {}

    public static synchronized void loadMods() throws ReflectiveOperationException, IOException, URISyntaxException {
        if (loaded) return;
        loaded = true;
        // Loading these classes registers the game's own entries first
        List.of(Blocks.f_50016_, Items.AIR, EntityType.PLAYER);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            // One bus is shared by every class under this mods.toml, whereas Forge gives each
            // declared mod its own bus.
            IEventBus modBus = new EventBus();
            modBuses.add(modBus);
            for (String name : entries(modsToml)) {
                if (!name.endsWith(".class")) {
                    RESOURCES.add(name);
                    continue;
                }
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
                }
                // The modid is not checked, unlike Forge, which registers the subscriber only for
                // the mod it names.
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // Only RegisterEvent is posted, whereas Forge also fires setup and other lifecycle events
        // on each mod bus.
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            for (IEventBus modBus : modBuses) modBus.post(new RegisterEvent(registry));
        }
    }

    public static List<String> resources() { return RESOURCES; }

    private static List<String> entries(URL modsToml) throws IOException, URISyntaxException {
        if (modsToml.getProtocol().equals("jar")) {
            String path = modsToml.getPath();
            try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
                return jar.stream().filter(e -> !e.isDirectory()).map(ZipEntry::getName).toList();
            }
        }
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile).map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).toList();
        }
    }
}
