// Stand-in launcher: plays the game's part for the mod, as a client running its own integrated server, reading typed lines; no part of the mod.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.CommandDispatcher;
import io.netty.buffer.Unpooled;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.HostCommands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's server Main, which starts a dedicated server, this runs the mods' client and
 * an integrated server in one process, driven by typed lines, and copies state between them
 * directly instead of sending packets.
 */
public final class Main {
    /** Blocks a tick at full forward input, as walking does. */
    private static final double WALK_SPEED = 0.2;
    /** The keys `hold` and `release` take: movement, jump, sneak and sprint. */
    private static final Set<String> MOVE_KEYS = Set.of("forward", "back", "left", "right", "jump", "sneak", "sprint");
    /** Packed light of a fully lit place. */
    private static final int FULL_LIGHT = 15728880;
    private static final Map<String, Integer> KEYS = Map.of("ENTER", GLFW.GLFW_KEY_ENTER, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE,
        "DELETE", GLFW.GLFW_KEY_DELETE, "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "TAB", GLFW.GLFW_KEY_TAB, "LEFT", GLFW.GLFW_KEY_LEFT,
        "RIGHT", GLFW.GLFW_KEY_RIGHT, "UP", GLFW.GLFW_KEY_UP, "DOWN", GLFW.GLFW_KEY_DOWN);

    private final MinecraftServer server;
    private final PrintStream out;
    private final String localName;
    private ServerPlayer current;
    private final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    private Minecraft minecraft;
    private UUID localId;
    private Screen shownScreen;
    private AbstractContainerMenu shownMenu;
    private final Set<ItemEntity> seenDrops = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<String, KeyMapping> keyMappings = new HashMap<>();
    /** The keys held down. */
    private final Set<String> held = new HashSet<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<BlockEntity>> blockEntityRenderers = new HashMap<>();
    /** What the frame is drawing, printed before the first thing it asks for. */
    private String frameHeader;

    private Main(Path gameDir, String localName, PrintStream out) {
        this.out = out;
        this.localName = localName;
        FMLPaths.setGameDir(gameDir);
        this.server = new MinecraftServer(gameDir, out);
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        String name = "Dev";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[++i]);
            else if (args[i].equals("--username")) name = args[++i];
        }
        Main main = start(gameDir, name, System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) main.play(line);
        main.stop();
    }

    /** Boots the game with the mods found and logs the local player in. */
    public static Main start(Path gameDir, String localName, PrintStream out) throws IOException {
        Main main = new Main(gameDir, localName, out);
        main.boot();
        return main;
    }

    /** Plays one typed line. */
    public void play(String line) {
        if (line.isBlank()) return;
        try {
            play(line.trim().split(" ", 2)[0], line.trim());
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException | ClassCastException e) {
            // A word where a number goes, a name nothing answers to, a missing part: the game goes on.
            out.println("[launcher] cannot read: " + line.trim());
        }
        showDrops();
        ServerPlayer same = server.m_6846_().m_11259_(current.m_20148_());
        if (same != null) current = same;
        syncClient();
    }

    public MinecraftServer server() { return server; }

    /** Players log out, their data and the saved data are written. */
    public void stop() {
        server.stop();
    }

    // ---- start ----

    private void boot() throws IOException {
        List<String> modIds = new ArrayList<>();
        // Mods are found by pulling modId entries out of each mods.toml with a pattern, not
        // through Forge's mod loader, and each @Mod class is built with its no-argument
        // constructor.
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String text;
            try (InputStream s = url.openStream()) {
                text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            while (m.find()) {
                if (!m.group(1).equals("forge") && !m.group(1).equals("minecraft")) modIds.add(m.group(1));
            }
        }
        modIds.forEach(ModList::addMod);
        // The game's own content comes first, as it does in the game.
        List.of(Blocks.f_50016_, Items.f_41852_, MenuType.f_39961_, RecipeSerializer.f_44076_);
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : classPathFolders()) classes.addAll(modClasses(root));
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value())) continue;
            IEventBus bus = new EventBus();
            ModList.setModBus(mod.value(), bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            try {
                c.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build mod " + mod.value(), e);
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            boolean forClient = sub.value().length == 0 || List.of(sub.value()).contains(Dist.CLIENT);
            if (!forClient) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? ModList.modBus(sub.modid()) : MinecraftForge.EVENT_BUS;
            if (bus != null) bus.register(c);
        }
        ModList.fireRegistration();

        // The client's setup and registration events, then a resource reload.
        minecraft = new Minecraft();
        postToMods(new FMLClientSetupEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        postToMods(keys);
        keys.mappings.forEach(mapping -> keyMappings.put(mapping.name, mapping));
        postToMods(new EntityRenderersEvent.RegisterRenderers());
        postToMods(new EntityRenderersEvent.AddLayers());
        postToMods(new RegisterColorHandlersEvent.Item(minecraft.m_91291_().itemColors));
        RegisterClientReloadListenersEvent reload = new RegisterClientReloadListenersEvent();
        postToMods(reload);
        reload.listeners.forEach(listener -> listener.m_6213_(ResourceManager.CLASS_PATH));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));

        HostCommands.register(server.m_129892_().m_82094_());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));

        startLevels();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        // This process is the local player's client: the channel hands it what is sent to that player.
        localId = server.profileOf(localName).getId();
        SimpleChannel.localPlayer = () -> server.m_6846_().m_11259_(localId);
        current = server.login(localName);
        minecraft.f_91073_ = new ClientLevel(current.m_9236_());
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, current.m_36316_());
        minecraft.f_91074_.messageSink = (message, bar) -> out.println("[" + localName + (bar ? "/bar] " : "] ") + message.getString());
        syncClient();
    }

    private void startLevels() throws IOException {
        Path data = server.m_129843_(net.minecraft.world.level.storage.LevelResource.DATA);
        List<BlockState> ground = new ArrayList<>();
        // The overworld is a flat column of fixed layers from y -64 (one block, 126 of a second,
        // one of a third) rather than terrain the game generates.
        ground.add(Blocks.f_50752_.m_49966_());
        for (int i = 0; i < 126; i++) ground.add(Blocks.f_50493_.m_49966_());
        ground.add(Blocks.f_50440_.m_49966_());
        server.addLevel(new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld")), -64, ground, data));
        Map<String, String> dimensions = new TreeMap<>();
        Map<ResourceLocation, JsonElement> recipes = new TreeMap<>(), lootTables = new TreeMap<>();
        for (Path root : classPathFolders()) {
            for (String name : list(root)) {
                Matcher m = Pattern.compile("data/([^/]+)/(dimension|recipes|loot_tables)/(.+)\\.json").matcher(name);
                if (!m.matches()) continue;
                if (m.group(2).equals("dimension")) dimensions.put(m.group(1) + ":" + m.group(3), Files.readString(root.resolve(name)));
                else (m.group(2).equals("recipes") ? recipes : lootTables).put(new ResourceLocation(m.group(1), m.group(3)), JsonParser.parseString(Files.readString(root.resolve(name))));
            }
        }
        server.m_129894_().load(recipes);
        server.getLootData().load(lootTables);
        for (Map.Entry<String, String> dim : dimensions.entrySet()) {
            JsonObject json = JsonParser.parseString(dim.getValue()).getAsJsonObject();
            ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
            String typeJson = resource("data/" + typeId.m_135827_() + "/dimension_type/" + typeId.m_135815_() + ".json");
            // A dimension with no type file starts at y 0, and only a flat generator's layers are
            // built; a dimension with any other generator gets no blocks, where the game would
            // generate its terrain.
            int minY = typeJson == null ? 0 : JsonParser.parseString(typeJson).getAsJsonObject().get("min_y").getAsInt();
            List<BlockState> layers = new ArrayList<>();
            JsonObject generator = json.getAsJsonObject("generator");
            if (generator != null && generator.has("settings") && generator.getAsJsonObject("settings").has("layers")) {
                for (JsonElement e : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
                    JsonObject layer = e.getAsJsonObject();
                    BlockState state = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(layer.get("block").getAsString())).m_49966_();
                    for (int i = 0; i < layer.get("height").getAsInt(); i++) layers.add(state);
                }
            }
            server.addLevel(new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dim.getKey())), minY, layers, data));
        }
    }

    private static void postToMods(Event event) {
        for (String id : ModList.get().getModIds()) ModList.modBus(id).post(event);
    }

    /** The folders on the class path the game was started with. */
    private static List<Path> classPathFolders() throws IOException {
        List<Path> folders = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources(""))) {
            if (url.getProtocol().equals("file")) folders.add(Path.of(java.net.URI.create(url.toString())));
        }
        return folders;
    }

    /** Every file name under a class path folder, with '/' separators. */
    private static List<String> list(Path root) throws IOException {
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(Files::isRegularFile).map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).toList();
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream s = Main.class.getClassLoader().getResourceAsStream(name)) {
            return s == null ? null : new String(s.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The classes under a class path folder, the game's own packages left out. */
    private static List<Class<?>> modClasses(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : list(root)) {
            if (!name.endsWith(".class") || name.contains("-") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            try {
                classes.add(Class.forName(className, false, Main.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // A class that can't load here (a mixin's target) is no subscriber.
            }
        }
        return classes;
    }

    // ---- lines ----

    private void play(String word, String line) {
        String rest = line.substring(word.length()).trim();
        switch (word) {
            case "console" -> server.m_129892_().m_230957_(server.m_129893_(), rest);
            case "login" -> current = server.login(rest);
            case "logout" -> {
                ServerPlayer p = player(rest);
                if (p != null) server.logout(p);
            }
            case "as" -> {
                ServerPlayer p = player(rest);
                if (p != null) current = p;
            }
            case "where" -> out.println("[" + name() + "/where] " + current.m_9236_().m_46472_().m_135782_()
                + String.format(java.util.Locale.ROOT, " %.2f %.2f %.2f ", current.m_20185_(), current.m_20186_(), current.m_20189_())
                + current.f_8941_.m_9290_().m_46405_() + " food " + current.m_36324_().m_38702_()
                + (!current.effects().isEmpty() ? " effects " + String.join(",", current.effects()) : ""));
            case "tab" -> {
                for (ServerPlayer p : server.m_6846_().m_11314_()) {
                    Component shown = p.getTabListDisplayName();
                    out.println("[tab] " + (shown == null ? p.m_36316_().getName() : shown.getString()));
                }
            }
            case "tick" -> {
                // Each tick runs the client's tick and then the server's, in step on this thread;
                // the game runs the integrated server on a thread of its own.
                int n = rest.isEmpty() ? 1 : Integer.parseInt(rest);
                for (int i = 0; i < n; i++) {
                    clientTick();
                    server.tick();
                }
            }
            case "interact" -> {
                ServerPlayer target = player(rest);
                if (target == null) return;
                // Both hands get the event whatever the first one answered; the game stops at the
                // first hand whose interaction consumes the click.
                for (InteractionHand hand : InteractionHand.values()) {
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(current, hand, target));
                }
            }
            case "click" -> {
                String[] a = rest.split(" ");
                ClickType type = a.length > 1 && a[1].equals("shift") ? ClickType.QUICK_MOVE : ClickType.PICKUP;
                int button = a.length > 1 && a[1].equals("right") ? 1 : 0;
                current.f_36096_.m_150399_(Integer.parseInt(a[0]), button, type, current);
                out.println("[" + name() + "/menu] carried: " + (current.f_36096_.m_142621_().m_41619_() ? "nothing" : MinecraftServer.describe(current.f_36096_.m_142621_())));
                server.printSlots(current.f_36096_);
            }
            case "close" -> {
                if (minecraft.f_91080_ != null) minecraft.f_91080_.m_7379_();
                if (minecraft.f_91080_ == null || !(minecraft.f_91080_ instanceof AbstractContainerScreen<?>)) current.m_6915_();
            }
            case "type" -> {
                String[] a = rest.split(" ", 2);
                GuiEventListener widget = widget(Integer.parseInt(a[0]));
                minecraft.f_91080_.m_7522_(widget);
                for (char c : (a.length > 1 ? a[1] : "").toCharArray()) minecraft.f_91080_.m_5534_(c, 0);
            }
            case "press" -> {
                for (GuiEventListener widget : minecraft.f_91080_.m_6702_()) {
                    if (widget instanceof Button button && button.m_6035_().getString().equals(rest)) {
                        button.m_5691_();
                        break;
                    }
                }
            }
            case "slide" -> {
                String[] a = rest.split(" ");
                ((AbstractSliderButton) widget(Integer.parseInt(a[0]))).m_93611_(Double.parseDouble(a[1]));
            }
            case "key" -> minecraft.f_91080_.m_7933_(KEYS.get(rest), 0, 0);
            case "resize" -> {
                // The window takes its new GUI size, and the open screen is laid out again at it.
                String[] a = rest.split(" ");
                minecraft.window.guiScaledWidth = Integer.parseInt(a[0]);
                minecraft.window.guiScaledHeight = Integer.parseInt(a[1]);
                if (minecraft.f_91080_ != null) {
                    minecraft.f_91080_.m_6575_(minecraft, minecraft.window.guiScaledWidth, minecraft.window.guiScaledHeight);
                    showScreen(minecraft.f_91080_);
                }
            }
            case "keymap" -> keyMappings.get(rest).press();
            case "hold", "release" -> {
                List<String> keys = List.of(rest.split(" "));
                // A registered key mapping, such as the mod's, stays down until released.
                for (String key : keys) if (!MOVE_KEYS.contains(key) && !keyMappings.containsKey(key)) throw new IllegalArgumentException(rest);
                for (String key : keys) if (keyMappings.containsKey(key)) keyMappings.get(key).m_7249_(word.equals("hold"));
                if (word.equals("hold")) held.addAll(keys);
                else held.removeAll(keys);
            }
            case "look" -> {
                String[] a = rest.split(" ");
                if (a.length == 3) {
                    BlockPos pos = new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    // The aim is set directly, to the block's centre facing up or to the player's
                    // position; the game traces it from the player's view.
                    minecraft.f_91077_ = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
                    return;
                }
                ServerPlayer target = player(rest);
                if (target != null) minecraft.f_91077_ = new EntityHitResult(target, target.m_20182_());
            }
            case "creative" -> creative();
            case "render" -> render();
            case "craft" -> craft(rest.split(" "));
            case "select" -> current.m_150109_().f_35977_ = Integer.parseInt(rest);
            case "inv" -> {
                out.println("[" + name() + "/inv] selected " + current.m_150109_().f_35977_);
                for (int i = 0; i < current.m_150109_().m_6643_(); i++) {
                    ItemStack stack = current.m_150109_().m_8020_(i);
                    if (!stack.m_41619_()) out.println("  " + i + ": " + MinecraftServer.describe(stack) + (stack.m_41768_() ? ", damage " + stack.m_41773_() : ""));
                }
            }
            case "recipes" -> out.println("[" + name() + "/recipes] " + String.join(", ", current.knownRecipes().stream().map(ResourceLocation::toString).toList()));
            case "use" -> use();
            case "useon" -> {
                String[] a = rest.split(" ");
                useOn(new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])),
                    Direction.valueOf(a[3].toUpperCase(java.util.Locale.ROOT)));
            }
            case "hit" -> {
                String[] a = rest.split(" ");
                hit(new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])));
            }
            default -> {
                boolean local = current.m_36316_().getName().equals(localName);
                if (line.startsWith("/") && local && clientCommands.getRoot().getChild(word.substring(1)) != null) {
                    Commands.run(clientCommands, server.sourceFor(current), line.substring(1));
                } else if (line.startsWith("/")) {
                    server.m_129892_().m_230957_(server.sourceFor(current), line);
                } else {
                    chat(line);
                }
            }
        }
    }

    private GuiEventListener widget(int index) {
        return minecraft.f_91080_.m_6702_().get(index);
    }

    /**
     * The client follows the server: the local player's level, place and inventory are copied to
     * it, a menu the server opened gets its screen, and a screen that opened is shown.
     */
    private void syncClient() {
        ServerPlayer local = server.m_6846_().m_11259_(localId);
        LocalPlayer client = minecraft.f_91074_;
        if (local == null) return;
        if (minecraft.f_91073_.source != local.m_9236_()) minecraft.f_91073_ = new ClientLevel(local.m_9236_());
        client.m_284535_(minecraft.f_91073_);
        client.m_7678_(local.m_20185_(), local.m_20186_(), local.m_20189_(), local.m_146908_(), local.m_146909_());
        // Inventory, position and abilities are copied straight from the server player after every
        // line instead of arriving in packets.
        for (int i = 0; i < local.m_150109_().m_6643_(); i++) client.m_150109_().m_6836_(i, local.m_150109_().m_8020_(i).m_41777_());
        client.m_150109_().f_35977_ = local.m_150109_().f_35977_;
        client.m_150110_().f_35937_ = local.m_150110_().f_35937_;
        AbstractContainerMenu menu = local.f_36096_;
        if (menu != shownMenu) {
            shownMenu = menu;
            if (menu != local.f_36095_ && MenuScreens.SCREENS.containsKey(menu.m_6772_())) {
                // The extra open data is whatever NetworkHooks last recorded, or an empty buffer;
                // the game reads it from the packet that opened the menu.
                FriendlyByteBuf data = NetworkHooks.lastOpenData == null ? new FriendlyByteBuf(Unpooled.buffer()) : NetworkHooks.lastOpenData;
                NetworkHooks.lastOpenData = null;
                AbstractContainerMenu clientMenu = menu.m_6772_().create(menu.f_38840_, client.m_150109_(), data);
                minecraft.m_91152_(MenuScreens.create(menu.m_6772_(), clientMenu, client.m_150109_(), server.lastMenuTitle));
            } else if (minecraft.f_91080_ instanceof AbstractContainerScreen<?>) {
                minecraft.m_91152_(null);
            }
        }
        if (minecraft.f_91080_ != shownScreen) {
            shownScreen = minecraft.f_91080_;
            if (shownScreen != null) showScreen(shownScreen);
        }
    }

    /** A screen as it opens: its title, then each widget with its index, kind and label or value. */
    private void showScreen(Screen screen) {
        out.println("[" + localName + "/screen] " + screen.m_96636_().getString());
        List<GuiEventListener> widgets = screen.m_6702_();
        for (int i = 0; i < widgets.size(); i++) {
            GuiEventListener w = widgets.get(i);
            String shown = w instanceof EditBox box ? "edit " + box.m_94155_()
                : w instanceof MultiLineEditBox box ? "text " + box.m_239618_().replace("\n", "\\n")
                : w instanceof AbstractSliderButton slider ? "slider " + slider.m_6035_().getString()
                : w instanceof Button button ? "button " + button.m_6035_().getString()
                : w.getClass().getSimpleName();
            out.println("  " + i + ": " + shown);
        }
    }

    /**
     * One client tick: the tick events around the movement input, read from the held keys, which
     * the local player then moves by; its sneaking and sprinting reach the server.
     */
    private void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        LocalPlayer client = minecraft.f_91074_;
        ServerPlayer local = server.m_6846_().m_11259_(localId);
        if (local != null) {
            // Where the server moved the player (a teleport, a respawn) reaches the client first.
            client.m_6034_(local.m_20185_(), local.m_20186_(), local.m_20189_());
            Input input = client.f_108618_ = new Input();
            // Opposite keys cancel out; sneaking moves at 0.3 of the input.
            float slow = held.contains("sneak") ? 0.3f : 1f;
            input.f_108567_ = ((held.contains("forward") ? 1 : 0) - (held.contains("back") ? 1 : 0)) * slow;
            input.f_108566_ = ((held.contains("left") ? 1 : 0) - (held.contains("right") ? 1 : 0)) * slow;
            input.f_108572_ = held.contains("jump");
            client.m_20260_(held.contains("sneak"));
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(client, input));
            // Sprinting starts with the key and enough forward input (0.8), and stops without any.
            if (held.contains("sprint") && input.f_108567_ >= 0.8f) client.m_6858_(true);
            else if (input.f_108567_ <= 0) client.m_6858_(false);
            double yaw = Math.toRadians(client.m_146908_()), speed = WALK_SPEED * (client.m_20142_() ? 1.3 : 1);
            double forward = input.f_108567_ * speed, left = input.f_108566_ * speed;
            double dx = left * Math.cos(yaw) - forward * Math.sin(yaw), dz = forward * Math.cos(yaw) + left * Math.sin(yaw);
            // The player moves straight by the input with no gravity, collision, friction or jump,
            // all of which the game's movement physics applies.
            client.m_7678_(client.m_20185_() + dx, client.m_20186_(), client.m_20189_() + dz, client.m_146908_(), client.m_146909_());
            // The server takes the client's position as it is, where the game's server checks the
            // moves a client reports.
            local.m_7678_(client.m_20185_(), client.m_20186_(), client.m_20189_(), client.m_146908_(), client.m_146909_());
            local.m_20260_(client.m_6144_());
            local.m_6858_(client.m_20142_());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * One frame of the local player's client, in the game's order: the other players within 64
     * blocks with their layers, the block entities within their renderer's view distance, the
     * outline of the block aimed at, then the items in hand. Each line the mod's code asks to draw
     * is printed under the thing being drawn; a thing that draws nothing prints nothing.
     */
    private void render() {
        LocalPlayer local = minecraft.f_91074_;
        ClientLevel level = minecraft.f_91073_;
        String prefix = "[" + localName + "/render] ";
        RenderSystem.drawn = line -> {
            if (frameHeader != null) out.println(prefix + frameHeader);
            frameHeader = null;
            out.println(prefix + "  " + line);
        };
        // A buffer names its render type's texture once something is drawn into it.
        MultiBufferSource buffers = type -> new VertexConsumer() {
            private boolean named;

            @Override
            public void m_5752_() {
                if (!named && type.texture != null) RenderSystem.drawn.accept("texture " + type.texture);
                named = true;
            }
        };
        // Other players are drawn within a fixed 64 blocks, where the game's distance depends on
        // the entity and the settings; other entities and the level's blocks are not drawn at all.
        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof ServerPlayer other) || other.m_20148_().equals(localId)
                || other.m_20275_(local.m_20185_(), local.m_20186_(), local.m_20189_()) > 64 * 64) continue;
            RemotePlayer seen = new RemotePlayer(level, other.m_36316_());
            seen.m_7678_(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_(), other.m_146909_());
            for (int i = 0; i < other.m_150109_().m_6643_(); i++) seen.m_150109_().m_6836_(i, other.m_150109_().m_8020_(i).m_41777_());
            seen.m_150109_().f_35977_ = other.m_150109_().f_35977_;
            frameHeader = "player " + other.m_36316_().getName() + " at " + at(other.m_20183_());
            // Every player is drawn with the "default" model renderer, whatever model that
            // player's skin uses.
            minecraft.m_91290_().m_114473_().get("default").render(seen, new PoseStack(), buffers, FULL_LIGHT);
        }
        List<BlockEntity> blockEntities = level.blockEntities();
        blockEntities.sort(Comparator.comparingLong(be -> be.m_58899_().m_121878_()));
        for (BlockEntity be : blockEntities) {
            BlockEntityRenderer<BlockEntity> renderer = blockEntityRenderers.computeIfAbsent(be.m_58903_(),
                type -> BlockEntityRenderers.create(type, new BlockEntityRendererProvider.Context()));
            BlockPos pos = be.m_58899_();
            if (renderer == null || local.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > Math.pow(renderer.m_142163_(), 2)) continue;
            frameHeader = "block " + BuiltInRegistries.f_256975_.m_7981_(be.m_58900_().m_60734_()) + " at " + at(pos);
            // Block entities are drawn in the order of their packed position, at partial tick 0,
            // full light and no overlay; the game uses the frame's partial tick and the light at
            // the block.
            renderer.m_6922_(be, 0f, new PoseStack(), buffers, FULL_LIGHT, OverlayTexture.f_118083_);
        }
        frameHeader = null;
        if (minecraft.f_91077_ instanceof BlockHitResult hit && !MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(hit))) out.println(prefix + "outline");
        for (InteractionHand hand : InteractionHand.values()) {
            boolean left = hand == InteractionHand.OFF_HAND;
            frameHeader = left ? "off hand" : "main hand";
            minecraft.m_91291_().m_269491_(local, local.m_21120_(hand), left ? ItemDisplayContext.FIRST_PERSON_LEFT_HAND : ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                left, new PoseStack(), buffers, level, FULL_LIGHT, OverlayTexture.f_118083_, local.m_19879_());
        }
        frameHeader = null;
        RenderSystem.drawn = line -> { };
    }

    private static String at(BlockPos pos) {
        return pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
    }

    /** Right-click in the air: each hand's item is used until one consumes the action. */
    private void use() {
        // No RightClickItem event is posted before the items are used, unlike Forge, which posts
        // one.
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResultHolder<ItemStack> result = current.m_21120_(hand).m_41682_(current.m_9236_(), current, hand);
            if (result.m_19095_() != current.m_21120_(hand)) current.m_21008_(hand, result.m_19095_());
            if (result.m_19089_().m_19077_()) return;
        }
    }

    /** Right-click on a block face: the event, then the block's use, then the item's use on it. */
    private void useOn(BlockPos pos, Direction face) {
        Level level = current.m_9236_();
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos).m_82549_(new Vec3(face.m_122429_() * 0.5, face.m_122430_() * 0.5, face.m_122431_() * 0.5)), face, pos, false);
        boolean local = current.m_20148_().equals(localId);
        for (InteractionHand hand : InteractionHand.values()) {
            // The client fires the event first; the click reaches the server whatever it answered.
            if (local) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(minecraft.f_91074_, hand, pos, face));
            PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(current, hand, pos, face);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            // Forge's onItemUseFirst step is left out, and the block is used even while the player
            // sneaks with an item in hand, a case in which the game skips the block.
            if (event.getUseBlock() != Event.Result.DENY && level.m_8055_(pos).m_60664_(level, current, hand, hit).m_19077_()) return;
            if (event.getUseItem() != Event.Result.DENY) {
                ItemStack stack = current.m_21120_(hand);
                if (stack.m_41661_(new UseOnContext(current, hand, pos, face)).m_19077_()) return;
            }
        }
    }

    /** Breaking a block: the event, then the block goes, dropping what it drops outside creative. */
    private void hit(BlockPos pos) {
        Level level = current.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, current))) return;
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, current);
        level.m_7471_(pos, false);
        // Drops come whatever tool is held, and the tool takes no wear; the game drops only with a
        // tool that is right for the block, and it damages the tool.
        if (!current.m_7500_()) state.m_60734_().m_6240_(level, current, pos, state, blockEntity, current.m_21205_());
    }

    /** Items that came to lie in a level since the last line, as a player would see them fall. */
    private void showDrops() {
        for (ServerLevel level : server.m_129785_()) {
            for (Entity entity : level.entities()) {
                if (entity instanceof ItemEntity drop && seenDrops.add(drop)) {
                    out.println("[drop] " + MinecraftServer.describe(drop.m_32055_()) + " at " + drop.m_20183_().m_123341_() + " " + drop.m_20183_().m_123342_() + " " + drop.m_20183_().m_123343_());
                }
            }
        }
    }

    /**
     * The crafting grid: each cell takes one of that item from the player's inventory, row by row;
     * the first matching recipe gives its result, and its remaining items go back to the player.
     */
    private void craft(String[] cells) {
        // Items are taken one per named cell and matched at once, not through a crafting menu; no
        // crafted event is posted, and items that fit no recipe go back to the player.
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        Inventory inventory = current.m_150109_();
        for (int i = 0; i < cells.length && i < 9; i++) {
            if (cells[i].equals("-")) continue;
            ResourceLocation id = new ResourceLocation(cells[i].contains(":") ? cells[i] : "minecraft:" + cells[i]);
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                ItemStack stack = inventory.m_8020_(slot);
                if (!stack.m_41619_() && BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).equals(id)) {
                    grid.m_6836_(i, inventory.m_7407_(slot, 1));
                    break;
                }
            }
        }
        var recipe = server.m_129894_().m_44015_(RecipeType.f_44107_, grid, current.m_9236_());
        if (recipe.isEmpty()) {
            out.println("[" + name() + "/craft] nothing");
            for (int i = 0; i < 9; i++) current.m_36356_(grid.m_8020_(i));
            return;
        }
        ItemStack result = recipe.get().m_5874_(grid, RegistryAccess.EMPTY);
        out.println("[" + name() + "/craft] " + MinecraftServer.describe(result));
        current.m_36356_(result);
        for (ItemStack remaining : recipe.get().m_7457_(grid)) {
            if (!remaining.m_41619_()) current.m_36356_(remaining);
        }
    }

    /** The creative tabs as the client builds them, each with its items. */
    private void creative() {
        for (ResourceLocation id : BuiltInRegistries.f_279662_.m_6566_()) {
            CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(id);
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false), entries -> {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, id));
                event.getEntries().addAll(entries);
                postToMods(event);
                return event.getEntries();
            });
            StringBuilder items = new StringBuilder();
            for (ItemStack stack : tab.m_260957_()) items.append(items.length() == 0 ? "" : ", ").append(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
            out.println("[creative] " + tab.m_40786_().getString() + " (" + tab.m_260957_().size() + "): " + items);
        }
    }

    /**
     * The message is neither signed nor given a chat type, both of which the game's chat has; it
     * goes to each online player unless the event is canceled.
     */
    private void chat(String text) {
        Component message = Component.m_237113_("<" + name() + "> " + text);
        ServerChatEvent event = new ServerChatEvent(current, text, message);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        for (ServerPlayer p : server.m_6846_().m_11314_()) p.m_213846_(event.getMessage());
    }

    private ServerPlayer player(String name) {
        ServerPlayer p = server.m_6846_().m_11255_(name);
        if (p == null) out.println("[launcher] no player " + name + " online");
        return p;
    }

    private String name() { return current.m_36316_().getName(); }
}
