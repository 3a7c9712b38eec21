package net.fabricmc.loader.api;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for Fabric Loader's FabricLoader: the mods the launcher found, their entrypoints and the
 * game's folders. The launcher and the mods share this one class.
 */
public final class FabricLoader {
    private static FabricLoader instance;

    private final Path gameDir;
    private final ClassLoader classLoader;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public FabricLoader(Path gameDir, Collection<ModContainer> mods, ClassLoader classLoader) throws IOException {
        this.gameDir = gameDir;
        this.classLoader = classLoader;
        mods.forEach(mod -> this.mods.put(mod.getMetadata().getId(), mod));
        Files.createDirectories(getConfigDir());
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public Collection<ModContainer> getAllMods() {
        return mods.values();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return getEntrypointContainers(key, type).stream().map(EntrypointContainer::getEntrypoint).toList();
    }

    /**
     * Creates each entrypoint that the mods declare under the key, in the game's class loader.
     */
    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> entrypoints = new ArrayList<>();
        for (ModContainer mod : mods.values()) {
            if (mod.entrypoints() == null || !mod.entrypoints().has(key)) continue;
            for (JsonElement name : mod.entrypoints().getAsJsonArray(key)) {
                try {
                    Object entrypoint = Class.forName(name.getAsString(), true, classLoader).getConstructor().newInstance();
                    entrypoints.add(new EntrypointContainer<>(type.cast(entrypoint), mod));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return entrypoints;
    }
}
