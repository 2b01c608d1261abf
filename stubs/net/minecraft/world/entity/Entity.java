// Stand-in for Minecraft's Entity (with Forge's level move), used only to build and run the mod here.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public float f_19789_;
    public boolean f_19794_;
    public int f_19797_;
    protected Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private boolean removed;

    protected Entity(EntityType<?> entityType, Level level) {
        this.level = level;
        this.m_8097_();
    }

    public Level m_9236_() {
        return this.level;
    }

    public void m_146884_(Vec3 position) {
        this.position = position;
    }

    public void m_6021_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return this.position;
    }

    public double m_20185_() {
        return this.position.f_82479_;
    }

    public double m_20186_() {
        return this.position.f_82480_;
    }

    public double m_20189_() {
        return this.position.f_82481_;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public float m_146908_() {
        return this.yRot;
    }

    // The unit vector the entity looks along: yaw only, as it never pitches here.
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(-this.yRot);
        return new Vec3(Math.sin(yaw), 0.0D, Math.cos(yaw));
    }

    public void m_8119_() {
    }

    // Moves by the delta; collisions are not rebuilt here.
    public void m_6478_(MoverType type, Vec3 delta) {
        this.position = this.position.m_82549_(delta);
    }

    /**
     * Always false here; Minecraft's entity reads it from a flag it stores.
     */
    public boolean m_20068_() {
        return false;
    }

    public void m_146870_() {
        this.removed = true;
    }

    public boolean m_213877_() {
        return this.removed;
    }

    /**
     * Empty here, whereas Minecraft declares this and the two methods below abstract.
     */
    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public abstract Packet<ClientGamePacketListener> m_5654_();
}
