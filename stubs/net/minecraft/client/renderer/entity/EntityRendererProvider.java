// Stand-in for Minecraft's EntityRendererProvider, used only to build and run the mod here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    final class Context {
    }
}
