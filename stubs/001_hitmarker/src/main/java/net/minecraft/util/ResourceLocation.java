// Stand-in for Minecraft 1.7.10's ResourceLocation.
package net.minecraft.util;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
