// Stand-in for Minecraft's FeatureConfiguration, used only to build and run the mod here: only a type.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
