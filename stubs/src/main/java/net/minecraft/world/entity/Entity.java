// Stand-in for Minecraft's Entity: position, level, identity and persistent data; no part of the mod.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    protected Level level;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    protected float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    /** fallDistance */
    public float f_19789_;
    private boolean removed;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private CompoundTag persistentData;

    protected Entity(Level level) {
        this.level = level;
    }

    /** level() */
    public Level m_9236_() { return level; }
    /** setLevel */
    public void m_284535_(Level level) { this.level = level; }
    /** getServer */
    public MinecraftServer m_20194_() { return level instanceof ServerLevel server ? server.m_7654_() : null; }
    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getId */
    public int m_19879_() { return id; }
    /** getName */
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }
    /** sendSystemMessage: an entity that is not a player hears nothing. */
    public void m_213846_(Component message) {
    }
    /** hasPermissions */
    public boolean m_20310_(int level) { return false; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** getYRot */
    public float m_146908_() { return yRot; }
    /** getXRot */
    public float m_146909_() { return xRot; }
    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    /** moveTo with rotations */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    /** getBbWidth */
    public float m_20205_() { return 0.6f; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    /** onGround: the stand-in's entities stand on what is below them. */
    public boolean m_20096_() { return true; }
    /** isInvisible */
    public boolean m_20145_() { return false; }
    /** isSpectator */
    public boolean m_5833_() { return false; }
    /** isAlive */
    public boolean m_6084_() { return !removed; }
    /** The direction the entity faces, from its yaw. */
    public net.minecraft.core.Direction m_6350_() { return net.minecraft.core.Direction.m_122364_(yRot); }

    /** tick: one game tick of the entity; most here do nothing. */
    public void tick() {
    }

    /** Forge: data kept across deaths and saves, saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    protected void setPersistentData(CompoundTag tag) { persistentData = tag; }
}
