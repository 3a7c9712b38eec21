package net.fabricmc.loader.api;

/**
 * Stand-in for Fabric Loader's EntrypointContainer: an entrypoint and the mod that declares it.
 */
public record EntrypointContainer<T>(T getEntrypoint, ModContainer getProvider) {
}
