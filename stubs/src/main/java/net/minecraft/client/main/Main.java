// Stand-in for the game's launcher and the client's side of play: loads the mods on the class path as
// Forge does, then reads one command a line from standard input and prints a line for each thing the
// client shows. The argument is the game folder.
package net.minecraft.client.main;

import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final double BASE_FOV = 70.0;
    private static List<String> shown = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // The game folder comes as the bare first argument, or "run" when there is none; the real
        // launcher takes it through its --gameDir option.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) execute(line.strip()).forEach(out::println);
        }
    }

    public static void start(Path gameDir) throws Exception {
        ModLoader.load(gameDir);
    }

    /** What the client shows: a screen opened or closed, a chat line, an action-bar message, a link... */
    public static void show(String line) {
        shown.add(line);
    }

    /** Runs one command and answers the lines it showed. */
    public static List<String> execute(String line) {
        shown = new ArrayList<>();
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "join" -> join(rest.split(" ", 3));
                case "move" -> move(rest.split(" "));
                case "latency" -> latency(Integer.parseInt(rest));
                case "press" -> {
                    key(rest, true);
                    key(rest, false);
                }
                case "hold" -> key(rest, true);
                case "release" -> key(rest, false);
                case "scroll" -> {
                    // Only the scroll amount is given; Forge's event also carries the mouse
                    // position and which buttons are held.
                    if (!ModLoader.FORGE_BUS.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(rest))).isCanceled()) {
                        show("scroll passed to the game");
                    }
                }
                case "click" -> click(rest);
                case "frame" -> frame(rest.isEmpty() ? 1 : Integer.parseInt(rest));
                case "nametag" -> nameTag(rest);
                case "metadata" -> send(DisplayServer.metadata(JsonParser.parseString(rest).getAsJsonObject()));
                case "chat" -> send(DisplayServer.chat(JsonParser.parseString(rest).getAsJsonObject()));
                default -> show("unknown command: " + words[0]);
            }
        } catch (Exception e) {
            show("error: " + e.getMessage());
        }
        return shown;
    }

    /** Connects to the stand-in server, unless the client does not take its channel version. */
    private static void join(String[] args) {
        leave();
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(DisplayServer.CHANNEL);
        if (channel != null && !channel.acceptsServer(args[0])) {
            show("refused: the server's " + DisplayServer.CHANNEL + " version " + args[0] + " is not accepted");
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.server = new ServerData(Long.parseLong(args[1]), args.length > 2 ? Component.m_237113_(args[2]) : null);
        minecraft.connection = new ClientPacketListener();
        minecraft.f_91074_ = new LocalPlayer();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91066_.keyMappings.forEach(KeyMapping::release);
        show("joined the server");
    }

    /** Leaves the server and its level, closing any screen. */
    public static void leave() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(null);
        minecraft.server = null;
        minecraft.connection = null;
        minecraft.f_91074_ = null;
        minecraft.f_91073_ = null;
    }

    /** The server reports the player's connection latency in the tab list. */
    private static void latency(int ms) {
        if (!joined()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.connection.players.computeIfAbsent(minecraft.f_91074_.m_20148_(), id -> new PlayerInfo()).latency = ms;
    }

    private static void move(String[] args) {
        if (!joined()) return;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_.pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        String[] id = args[3].split(":", 2);
        ResourceLocation biome = id.length == 2 ? new ResourceLocation(id[0], id[1]) : new ResourceLocation("minecraft", id[0]);
        minecraft.f_91073_.biome = new Holder<>(new ResourceKey<>(biome));
    }

    /** While a screen is open it takes the keyboard, so no mapping goes down; every key still posts its event. */
    private static void key(String name, boolean down) {
        int code = keyCode(name.toUpperCase(Locale.ROOT));
        Minecraft minecraft = Minecraft.m_91087_();
        for (KeyMapping mapping : minecraft.f_91066_.keyMappings) {
            if (mapping.getKey() == code && (minecraft.f_91080_ == null || !down)) mapping.setDown(down);
        }
        // The key event is posted with no key, scancode, action or modifiers, all of which Forge's
        // event carries.
        ModLoader.FORGE_BUS.post(new InputEvent.Key());
    }

    /** A GLFW key name without GLFW_KEY_: a letter, a digit, F1 to F12 or RIGHT_SHIFT. */
    private static int keyCode(String name) {
        if (name.matches("[A-Z]")) return GLFW.GLFW_KEY_A + name.charAt(0) - 'A';
        if (name.matches("[0-9]")) return GLFW.GLFW_KEY_0 + name.charAt(0) - '0';
        if (name.matches("F([1-9]|1[0-2])")) return GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
        if (name.equals("RIGHT_SHIFT")) return GLFW.GLFW_KEY_RIGHT_SHIFT;
        throw new IllegalArgumentException("unknown key " + name);
    }

    private static void click(String label) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        Optional<Button> button = screen == null ? Optional.empty()
                : screen.buttons().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst();
        button.ifPresentOrElse(Button::press, () -> show("no button: " + label));
    }

    /** Runs frames at about 60 a second, then shows the last frame's field of view and what it drew. */
    private static void frame(int count) throws InterruptedException {
        Minecraft minecraft = Minecraft.m_91087_();
        double fov = BASE_FOV;
        GuiGraphics graphics = new GuiGraphics();
        for (int i = 0; i < count; i++) {
            if (i > 0) Thread.sleep(16);
            ModLoader.FORGE_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
            // Each frame starts from a fixed 70 degrees; the real renderer starts from the
            // player's fov option before posting this event.
            fov = ModLoader.FORGE_BUS.post(new ViewportEvent.ComputeFov(BASE_FOV)).getFOV();
            graphics = new GuiGraphics();
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                // Only a Post event is posted for each overlay; Forge also posts a cancellable Pre
                // before each one.
                ModLoader.FORGE_BUS.post(new RenderGuiOverlayEvent.Post(overlay, graphics));
            }
            // The mouse is fixed at 0,0 and the partial tick at 0, where the real client passes
            // the pointer position and the frame's partial tick.
            if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(graphics, 0, 0, 0f);
            ModLoader.FORGE_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        }
        show("fov " + fov);
        graphics.drawn.forEach(Main::show);
    }

    /** Shows each character of the rendered tag with its colour; a character past ASCII as U+XXXX. */
    private static void nameTag(String json) {
        // Only the tag's text goes into the event; Forge's event also carries the entity, its
        // renderer and the render state.
        Component tag = ModLoader.FORGE_BUS.post(new RenderNameTagEvent(Component.Serializer.m_130701_(json))).getContent();
        StringBuilder out = new StringBuilder("name tag:");
        tag.m_7451_((style, text) -> {
            for (char c : text.toCharArray()) {
                out.append(" [").append(c < 0x7F ? String.valueOf(c) : String.format("U+%04X", (int) c));
                if (style.m_131135_() != null) out.append(' ').append(style.m_131135_());
                out.append(']');
            }
            return Optional.empty();
        }, Style.f_131099_);
        show(out.toString());
    }

    /** The stand-in server sends a payload on troutcore:display. */
    private static void send(ByteBuf payload) {
        if (joined()) NetworkRegistry.CHANNELS.get(DisplayServer.CHANNEL).receive(payload);
    }

    private static boolean joined() {
        if (Minecraft.m_91087_().server != null) return true;
        show("not joined");
        return false;
    }

    private Main() {}
}
