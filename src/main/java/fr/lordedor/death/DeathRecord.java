/*
 * Holds one death as an immutable record and converts it to and from a compound tag, with each
 * field under its own key, so save and load must be kept in step. The cause is stored as JSON text
 * and only turned back into a chat component when it is shown.
 */
package fr.lordedor.death;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record DeathRecord(
        UUID playerId,
        String playerName,
        long timestamp,
        ResourceKey<Level> dimension,
        double x,
        double y,
        double z,
        float yaw,
        float pitch,
        String reasonJson
) {
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("PlayerId", playerId);
        tag.m_128359_("PlayerName", playerName);
        tag.m_128356_("Timestamp", timestamp);
        tag.m_128359_("Dimension", dimension.m_135782_().toString());
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128350_("Yaw", yaw);
        tag.m_128350_("Pitch", pitch);
        tag.m_128359_("Reason", reasonJson);
        return tag;
    }

    public static DeathRecord load(CompoundTag tag) {
        // A stored dimension string that does not parse gives null here. The record then falls
        // back to the location of Level.f_46428_ instead of failing the whole load.
        ResourceLocation dimensionId = ResourceLocation.m_135820_(tag.m_128461_("Dimension"));
        if (dimensionId == null) {
            dimensionId = Level.f_46428_.m_135782_();
        }

        return new DeathRecord(
                tag.m_128342_("PlayerId"),
                tag.m_128461_("PlayerName"),
                tag.m_128454_("Timestamp"),
                ResourceKey.m_135785_(Registries.f_256858_, dimensionId),
                tag.m_128459_("X"),
                tag.m_128459_("Y"),
                tag.m_128459_("Z"),
                tag.m_128457_("Yaw"),
                tag.m_128457_("Pitch"),
                tag.m_128461_("Reason")
        );
    }

    public Component reason() {
        // The text is parsed again on each call, and a null result is replaced with the fixed
        // "Cause inconnue" text instead of being returned.
        Component value = Component.Serializer.m_130701_(reasonJson);
        return value == null ? Component.m_237113_("Cause inconnue") : value;
    }
}
