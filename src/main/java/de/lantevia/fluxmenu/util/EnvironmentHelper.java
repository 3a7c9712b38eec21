package de.lantevia.fluxmenu.util;

import de.lantevia.environmentdetector.EnvironmentDetectorAPI;
import de.lantevia.environmentdetector.EnvironmentInfo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Helper class to bridge FluxMenu buttons with EnvironmentDetector.
 * Only calls into EnvironmentDetector when that mod is loaded.
 */
@Environment(EnvType.CLIENT)
public class EnvironmentHelper {

    /**
     * Resolves placeholders in the given string using the EnvironmentDetector API.
     * <p>
     * This method checks if the EnvironmentDetector mod is loaded. If it is, it uses
     * EnvironmentDetector's placeholder resolution.
     * If EnvironmentDetector is not present or an error occurs, the original string is returned.
     *
     * @param text The string containing placeholders.
     * @return The string with resolved placeholders, or the original string on failure.
     */
    public static String resolvePlaceholders(String text) {
        // The API call is reached only when the mod reports loaded; every other path returns the
        // text unchanged.
        if (FabricLoader.getInstance().isModLoaded("environmentdetector")) {
            try {
                // NoClassDefFoundError is an Error, not an Exception, so the catch below must name
                // it separately.
                return EnvironmentDetectorAPI.resolvePlaceholders(text);
            } catch (NoClassDefFoundError | Exception e) {
                // EnvironmentDetector is present but the API class is missing
                // or there is an error in resolution.
                return text;
            }
        }
        return text;
    }

    /**
     * Returns the name of the current client environment: the launcher name,
     * followed by ": " and the pack name when a pack name is known.
     * <p>
     * Uses EnvironmentDetector if available to report launcher information.
     * Falls back to a generic "FluxClient" name if EnvironmentDetector is not present
     * or an error occurs.
     *
     * @return The launcher/client name.
     */
    public static String getClientName() {
        // Same guard as resolvePlaceholders; both a missing mod and any failure yield
        // "FluxClient".
        if (FabricLoader.getInstance().isModLoaded("environmentdetector")) {
            try {
                EnvironmentInfo info = EnvironmentDetectorAPI.getEnvironment();
                String packName = info.packName();
                String launcher = info.launcher();

                // A null or empty pack name gives the launcher alone; launcher "A" with pack "B"
                // gives "A: B".
                if (packName != null && !packName.isEmpty()) {
                    return launcher + ": " + packName;
                } else {
                    return launcher;
                }
            } catch (NoClassDefFoundError | Exception e) {
                return "FluxClient";
            }
        }
        return "FluxClient";
    }
}
