// Stand-in for Minecraft's MinecraftServer: the integrated server's levels, players, commands, ticks and saves; no part of the mod.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final Path worldDir;
    private final PrintStream out;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final GameProfileCache profileCache;
    private final Commands commands = new Commands();
    private final RecipeManager recipes = new RecipeManager();
    private final LootDataManager lootData = new LootDataManager();
    private long tickCount;
    /** The title of the last menu opened, for the client's screen over it. */
    public Component lastMenuTitle;

    public MinecraftServer(Path gameDir, PrintStream out) {
        this.worldDir = gameDir.resolve("world");
        this.out = out;
        this.playerList = new PlayerList(gameDir);
        this.profileCache = new GameProfileCache(gameDir.resolve("usercache.json"));
    }

    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    /** overworld */
    public ServerLevel m_129783_() { return levels.values().iterator().next(); }
    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }
    /** getProfileCache */
    public GameProfileCache m_129927_() { return profileCache; }
    /** getCommands */
    public Commands m_129892_() { return commands; }
    /** getRecipeManager */
    public RecipeManager m_129894_() { return recipes; }
    public LootDataManager getLootData() { return lootData; }
    /** getWorldPath */
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.path()); }

    /** createCommandSourceStack: the console, at level 4. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, null, 4, c -> out.println("[console] " + c.getString()));
    }

    /** The source a player's commands run as. */
    public CommandSourceStack sourceFor(ServerPlayer player) {
        return new CommandSourceStack(this, player, getProfilePermissions(player.m_36316_()), player::m_213846_);
    }

    /** getProfilePermissions: operators have level 4, others 0. */
    public int getProfilePermissions(GameProfile profile) { return playerList.m_11303_(profile) ? 4 : 0; }

    /** What a player is told, as the launcher shows it. */
    public void tell(ServerPlayer player, Component message, boolean actionBar) {
        out.println("[" + player.m_36316_().getName() + (actionBar ? "/bar] " : "] ") + message.getString());
    }

    /** A menu as it opens: its title, then each slot holding something. */
    public void showMenu(ServerPlayer player, AbstractContainerMenu menu, Component title) {
        lastMenuTitle = title;
        out.println("[" + player.m_36316_().getName() + "/menu] " + title.getString() + " (" + menu.f_38839_.size() + " slots)");
        printSlots(menu);
    }

    /** A menu the server closed: no longer valid. */
    public void showMenuClosed(ServerPlayer player) {
        out.println("[" + player.m_36316_().getName() + "/menu] closed");
    }

    public void printSlots(AbstractContainerMenu menu) {
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            ItemStack stack = menu.f_38839_.get(i).m_7993_();
            if (!stack.m_41619_()) out.println("  " + i + ": " + describe(stack));
        }
    }

    public static String describe(ItemStack stack) {
        return BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()) + " x " + stack.m_41613_();
    }

    /** One tick: the tick events around the levels' random ticks, their entities' and the players' ticks. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) {
            level.tickBlocks();
            List.copyOf(level.entities()).forEach(Entity::tick);
        }
        List.copyOf(playerList.m_11314_()).forEach(ServerPlayer::tick);
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** The profile of a name (offline UUID for a new one), cached as the game's lookups do. */
    public GameProfile profileOf(String name) {
        GameProfile profile = profileCache.m_10996_(name).orElseGet(() ->
            new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        profileCache.m_10991_(profile);
        return profile;
    }

    /** A player joins: its profile is cached, its file read back, then the login event. */
    public ServerPlayer login(String name) {
        GameProfile profile = profileOf(name);
        ServerLevel overworld = m_129783_();
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        placeAtSpawn(player, overworld);
        File file = m_129843_(LevelResource.f_78176_).resolve(profile.getId() + ".dat").toFile();
        try {
            if (file.isFile()) player.load(NbtIo.m_128937_(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        player.m_284127_().m_6907_().add(player);
        playerList.m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        player.refreshTabListName();
        return player;
    }

    /** A player leaves: its menu closes, the logout event, then its file is written. */
    public void logout(ServerPlayer player) {
        player.m_6915_();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        savePlayer(player);
        player.setDisconnected();
        playerList.m_11314_().remove(player);
        player.m_284127_().m_6907_().remove(player);
    }

    public void savePlayer(ServerPlayer player) {
        try {
            Path folder = m_129843_(LevelResource.f_78176_);
            java.nio.file.Files.createDirectories(folder);
            NbtIo.m_128944_(player.save(), folder.resolve(player.m_20148_() + ".dat").toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A player dies (unless a listener cancels it) and respawns at once: a new player object that
     * keeps the PlayerPersisted data, as Forge does, at the world spawn.
     */
    public ServerPlayer kill(ServerPlayer player, DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player, source))) return player;
        player.m_6915_();
        playerList.m_11314_().remove(player);
        player.m_284127_().m_6907_().remove(player);
        ServerLevel overworld = m_129783_();
        ServerPlayer respawned = new ServerPlayer(this, overworld, player.m_36316_());
        respawned.m_143403_(player.f_8941_.m_9290_());
        String kept = "PlayerPersisted";
        if (player.getPersistentData().m_128441_(kept)) {
            respawned.getPersistentData().m_128365_(kept, player.getPersistentData().m_128469_(kept));
        }
        placeAtSpawn(respawned, overworld);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        overworld.m_6907_().add(respawned);
        playerList.m_11314_().add(respawned);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));
        respawned.refreshTabListName();
        return respawned;
    }

    /** stop: players leave, saved data is written. */
    public void stop() {
        for (ServerPlayer player : playerList.m_11314_().toArray(new ServerPlayer[0])) logout(player);
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
    }

    private static void placeAtSpawn(ServerPlayer player, ServerLevel level) {
        var spawn = level.m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
    }
}
