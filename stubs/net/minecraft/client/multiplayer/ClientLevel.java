// Stand-in for Minecraft's ClientLevel, used only to build and run the mod here: the entities the client
// holds and ticks, and the particles added to it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<AddedParticle> particles = new ArrayList<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public ClientLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, true, seed);
    }

    public void m_104627_(int id, Entity entity) {
        this.entities.put(id, entity);
    }

    public Iterable<Entity> m_104735_() {
        return List.copyOf(this.entities.values());
    }

    // One game tick of the entities: each counts the tick and ticks, the removed ones are dropped.
    public void m_104804_() {
        for (Entity entity : List.copyOf(this.entities.values())) {
            entity.f_19797_++;
            entity.m_8119_();
        }
        this.entities.values().removeIf(Entity::m_213877_);
    }

    // Records the particle and creates it through the provider registered for its type, if any.
    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        Particle particle = ParticleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
        this.particles.add(new AddedParticle(options, x, y, z, particle));
    }

    public record AddedParticle(ParticleOptions options, double x, double y, double z, Particle particle) {
    }
}
