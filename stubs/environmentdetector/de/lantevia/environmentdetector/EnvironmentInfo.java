package de.lantevia.environmentdetector;

/**
 * Stand-in for the EnvironmentDetector mod's EnvironmentInfo: the launcher and the pack name, null
 * when unknown.
 */
public record EnvironmentInfo(String launcher, String packName) {
}
