package de.lantevia.environmentdetector;

import java.util.Objects;

/**
 * Stand-in for the EnvironmentDetector mod's API: the launcher from the minecraft.launcher.brand
 * property that launchers set, the pack from the INST_NAME variable that instance-based launchers set.
 */
public class EnvironmentDetectorAPI {
    public static EnvironmentInfo getEnvironment() {
        return new EnvironmentInfo(System.getProperty("minecraft.launcher.brand"), System.getenv("INST_NAME"));
    }

    /** Replaces {launcher} and {pack}; an unknown value becomes empty. */
    public static String resolvePlaceholders(String text) {
        EnvironmentInfo info = getEnvironment();
        return text.replace("{launcher}", Objects.toString(info.launcher(), ""))
                .replace("{pack}", Objects.toString(info.packName(), ""));
    }
}
