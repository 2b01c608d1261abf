/*
 * Defines a short-lived entity that create places at a position with a starting velocity. Each
 * call to m_8119_ moves it by its current m_20184_() vector until f_19797_ reaches LIFETIME_TICKS,
 * and then m_146870_ is called instead. Its overrides keep no synched data and read or write
 * nothing to CompoundTag. Clients receive it through Forge's entity spawning packet.
 */
package ua.mideza.echoesofhumanity.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import ua.mideza.echoesofhumanity.registry.ModEntities;

public final class SkyRocketEntity extends Entity {
    /**
     * Checked in m_8119_ against f_19797_: at 150 the entity is removed and does not move that
     * call.
     */
    private static final int LIFETIME_TICKS = 150;

    public SkyRocketEntity(EntityType<? extends SkyRocketEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    public static SkyRocketEntity create(Level level, Vec3 position, Vec3 velocity) {
        // Reads ModEntities.SKY_ROCKET, so this works only after the entity registry has been
        // filled.
        SkyRocketEntity rocket = new SkyRocketEntity(ModEntities.SKY_ROCKET.get(), level);
        rocket.m_146884_(position);
        rocket.m_20256_(velocity);
        return rocket;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.f_19797_ >= LIFETIME_TICKS) {
            this.m_146870_();
            return;
        }

        // Nothing in this class changes the velocity after create sets it.
        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
