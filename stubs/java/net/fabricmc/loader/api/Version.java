package net.fabricmc.loader.api;

/**
 * Stand-in for Fabric Loader's Version: the version a mod declares.
 */
public record Version(String getFriendlyString) {
}
