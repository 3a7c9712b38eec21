package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for Fabric API's FabricDataGenerator: the packs that mods create, and the data
 * generation run that the launcher starts in place of the game.
 */
public class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Writes its data under the output folder and returns how many files it wrote. */
    public interface DataProvider {
        int run(Path output) throws IOException;
    }

    public static class Pack {
        private final List<DataProvider> providers = new ArrayList<>();

        public Pack addProvider(DataProvider provider) {
            providers.add(provider);
            return this;
        }
    }

    /**
     * Runs every mod's "fabric-datagen" entrypoint, then each pack's providers into
     * -Dfabric-api.datagen.output-dir (default: the game folder's "generated").
     */
    public static void main(String[] args) throws IOException {
        Path output = Path.of(System.getProperty("fabric-api.datagen.output-dir",
                FabricLoader.getInstance().getGameDir().resolve("generated").toString()));
        FabricDataGenerator generator = new FabricDataGenerator();
        FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
                .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        int providers = 0;
        int files = 0;
        for (Pack pack : generator.packs) {
            for (DataProvider provider : pack.providers) {
                providers++;
                files += provider.run(output);
            }
        }
        System.out.println("Data generation: " + generator.packs.size() + " pack(s), " + providers + " provider(s), "
                + files + " file(s) written to " + output);
    }
}
