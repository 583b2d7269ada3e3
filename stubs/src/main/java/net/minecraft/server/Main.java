// Stand-in launcher: plays the game's part for the mod, as a client running its own integrated server, reading typed lines; no part of the mod.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.HostCommands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public final class Main {
    private final MinecraftServer server;
    private final PrintStream out;
    private final String localName;
    private ServerPlayer current;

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
        run(gameDir, name, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    /** Boots the game with the mods found, logs the local player in, then plays each line read. */
    public static void run(Path gameDir, String localName, BufferedReader in, PrintStream out) throws IOException {
        Main main = new Main(gameDir, localName, out);
        main.boot();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            if (line.trim().equals("stop")) break;
            main.play(line.trim());
            main.follow();
        }
        main.server.stop();
    }

    // ---- start ----

    private void boot() throws IOException {
        List<Path> roots = new ArrayList<>();
        List<String> modIds = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String text;
            try (InputStream s = url.openStream()) {
                text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            while (m.find()) {
                if (!m.group(1).equals("forge") && !m.group(1).equals("minecraft")) modIds.add(m.group(1));
            }
            roots.add(rootOf(url, "META-INF/mods.toml"));
        }
        modIds.forEach(ModList::addMod);
        // The game's own content comes first, as it does in the game.
        List.of(Blocks.f_50016_, Items.f_41852_, MenuType.f_39961_, RecipeSerializer.f_44076_);
        List<Class<?>> classes = new ArrayList<>();
        for (Path root : roots) classes.addAll(modClasses(root));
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

        HostCommands.register(server.m_129892_().m_82094_());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));

        startLevels();
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        current = server.login(localName);
    }

    private void startLevels() throws IOException {
        Path data = server.m_129843_(net.minecraft.world.level.storage.LevelResource.DATA);
        List<BlockState> ground = new ArrayList<>();
        ground.add(Blocks.f_50752_.m_49966_());
        for (int i = 0; i < 126; i++) ground.add(Blocks.f_50493_.m_49966_());
        ground.add(Blocks.f_50440_.m_49966_());
        server.addLevel(new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld")), -64, ground, data));
        Map<String, String> dimensions = new TreeMap<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            for (String name : list(root)) {
                Matcher m = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json").matcher(name);
                if (m.matches()) dimensions.put(m.group(1) + ":" + m.group(2), read(root, name));
            }
        }
        for (Map.Entry<String, String> dim : dimensions.entrySet()) {
            JsonObject json = JsonParser.parseString(dim.getValue()).getAsJsonObject();
            ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
            String typeJson = resource("data/" + typeId.m_135827_() + "/dimension_type/" + typeId.m_135815_() + ".json");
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

    private static Path rootOf(URL url, String resource) {
        String s = url.toString();
        s = s.substring(0, s.length() - resource.length());
        if (s.startsWith("jar:")) s = s.substring(4, s.length() - 2);
        return Path.of(java.net.URI.create(s));
    }

    /** Every file name under a class path entry (folder or jar), with '/' separators. */
    private static List<String> list(Path root) throws IOException {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        } else if (Files.isRegularFile(root)) {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().forEach(e -> names.add(e.getName()));
            }
        }
        return names;
    }

    private static String read(Path root, String name) throws IOException {
        if (Files.isDirectory(root)) return Files.readString(root.resolve(name));
        try (JarFile jar = new JarFile(root.toFile())) {
            return new String(jar.getInputStream(jar.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream s = Main.class.getClassLoader().getResourceAsStream(name)) {
            return s == null ? null : new String(s.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The mod's classes under a root, the stand-in's own packages left out. */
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

    private void play(String line) {
        String[] w = line.split(" ", 2);
        String rest = w.length > 1 ? w[1].trim() : "";
        switch (w[0]) {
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
                + current.f_8941_.m_9290_().m_46405_());
            case "tab" -> {
                for (ServerPlayer p : server.m_6846_().m_11314_()) {
                    Component shown = p.getTabListDisplayName();
                    out.println("[tab] " + (shown == null ? p.m_36316_().getName() : shown.getString()));
                }
            }
            case "tick" -> {
                int n = rest.isEmpty() ? 1 : Integer.parseInt(rest);
                for (int i = 0; i < n; i++) server.tick();
            }
            case "interact" -> {
                ServerPlayer target = player(rest);
                if (target == null) return;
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
            case "close" -> current.m_6915_();
            default -> {
                if (line.startsWith("/")) {
                    server.m_129892_().m_230957_(server.sourceFor(current), line);
                } else {
                    chat(line);
                }
            }
        }
    }

    /** After a respawn the current player is the new object with the same UUID. */
    private void follow() {
        ServerPlayer same = server.m_6846_().m_11259_(current.m_20148_());
        if (same != null) current = same;
    }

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
