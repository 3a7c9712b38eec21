/*
 * Holds every FluxMenu setting as a public field with its default value, shares one lazily created
 * instance, and persists it as pretty-printed JSON in fluxmenu.json inside the loader's config
 * directory. The first getInstance call initializes Holder, which runs load once. Callers then
 * read and write fields directly and call save to write the whole object back.
 */
package de.lantevia.fluxmenu.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class FluxMenuConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("fluxmenu.json");

    // TOP LEVEL
    public boolean enabled = true;
    
    // CONTEXTS
    public boolean activeInMainMenu = true;
    public boolean activeInInventory = true;
    public boolean activeInGameMenu = true;

    // BUTTONS
    public boolean enableButtonAnimations = true;
    public float buttonHoverScale = 1.05f;
    public float buttonClickScale = 0.95f;
    public float buttonAnimSpeed = 0.15f;

    // TRANSITIONS
    public boolean enableScreenTransitions = true;
    public float transitionSpeed = 0.05f;
    public float transitionOffset = 15.0f;

    // BRANDING & TEXT
    public boolean enableTitleScreenAnimations = true;
    public boolean hideVanillaBottomText = true;
    public boolean useCustomClientName = false;
    public String customClientName = "FluxClient";
    public final String brandingText = "FluxMenu";
    public int customBrandingColor = 0xFF00E5FF;

    // SPLASH OVERLAY
    public boolean enableSplashOverlay = true;
    public int splashBarColor = 0xFF00FFFF;

    public static FluxMenuConfig getInstance() {
        return Holder.INSTANCE;
    }

    @Environment(EnvType.CLIENT)
    private static class Holder {
        /**
         * Class initialization of this holder runs load exactly once, on first access, and the JVM
         * guarantees that even when threads race.
         */
        static final FluxMenuConfig INSTANCE = load();
    }

    private static FluxMenuConfig load() {
        if (CONFIG_FILE.toFile().exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE.toFile())) {
                // With the implicit no-arg constructor, Gson starts from the field defaults, so
                // keys absent from the file keep them.
                FluxMenuConfig config = GSON.fromJson(reader, FluxMenuConfig.class);
                // An empty file parses to null; fall back to defaults then
                if (config != null) {
                    return config;
                }
            } catch (Exception e) {
                // Read or parse failures are only printed, then control falls through to a default
                // instance.
                e.printStackTrace();
            }
        }
        return new FluxMenuConfig();
    }

    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE.toFile())) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
