package net.fabricmc.loader.api;

import com.google.gson.JsonObject;

import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Stand-in for Fabric Loader's ModContainer: a mod's metadata and the entrypoints of its fabric.mod.json.
 */
public record ModContainer(ModMetadata getMetadata, JsonObject entrypoints) {
}
