// Stand-in for the host (Minecraft 1.18.2): the key of an entry in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
