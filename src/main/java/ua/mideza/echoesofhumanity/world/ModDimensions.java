/*
 * Holds the keys for the mod's dimension. The single id echoesofhumanity:echoes_of_humanity names
 * both the level key and the dimension type key, and EchoTeleporter compares a destination's key
 * against ECHOES_LEVEL.
 */
package ua.mideza.echoesofhumanity.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public final class ModDimensions {
   public static final ResourceLocation ECHOES_ID = ResourceLocation.fromNamespaceAndPath("echoesofhumanity", "echoes_of_humanity");
   public static final ResourceKey<Level> ECHOES_LEVEL = ResourceKey.m_135785_(Registries.f_256858_, ECHOES_ID);
   public static final ResourceKey<DimensionType> ECHOES_TYPE = ResourceKey.m_135785_(Registries.f_256787_, ECHOES_ID);

   private ModDimensions() {
   }
}
