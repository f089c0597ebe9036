/*
 * Drives the mod through an in-process server and client objects. The mod is loaded once from a
 * small generated jar. Before each test a server starts, and the hash list it prints is captured
 * and pasted into allowedMods, so players pass the mod list check unless a test changes something.
 * Kick tests share assertOnlyBobKicked: Alice's checks settle, one change is made, Bob joins, and
 * after a wait only Alice is left. Config and jars are real files under the working directory, so
 * each test puts back what it alters.
 */
import com.electronwill.nightconfig.toml.TomlParser;

import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.imageio.ImageIO;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Plays the host as the example does, in the server folder target/test-run. */
class CoreAntiCheatTest {
    /**
     * Relative paths, resolved against the working directory the tests run in.
     */
    private static final Path config = Paths.get("config/coreanticheat-common.toml");
    private static final Path modJar = Paths.get("mods/CoreAntiCheat.jar");
    /**
     * JUnit makes a new test instance per test by default, so every test gets its own server.
     */
    private final MinecraftServer server = new MinecraftServer();
    /**
     * Trimmed text printed during server start, renewed before each test.
     */
    private String report;

    @BeforeAll
    static void loadMod() throws Exception {
        // Removing any old config means no value from an earlier run carries over.
        Files.deleteIfExists(config);
        // The size of this jar is part of the expected hash in serverStartReportsModHashes.
        writeJar(modJar, "[[mods]]\nmodId=\"coreanticheat\"");
        ModLoadingContext.load(CoreAntiCheat.class);
        // Shortens ModListChecker's wait so the kick tests need only about two seconds.
        ModListChecker.timeoutSeconds = 1;
    }

    @BeforeEach
    void startServer() {
        // Reset each time because jarOfOtherSizeIsKicked turns the check off.
        AntiCheatConfig.CONFIG.enableModListCheck.set(true);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only around start, so report holds just what starting printed, such
        // as the line serverStartReportsModHashes expects.
        System.setOut(new PrintStream(printed, true));
        server.start();
        System.setOut(out);
        report = printed.toString().trim();
        // as the admin does: the printed list pasted into allowedMods
        AntiCheatConfig.CONFIG.allowedMods.set(new TomlParser().parse("allowedMods = " + report.substring(report.indexOf('['))).get("allowedMods"));
    }

    /**
     * Creates a jar whose only entry is META-INF/mods.toml with the given text, making parent
     * folders as needed. It returns the path so a call to it can be the body of a Callable lambda.
     */
    private static Path writeJar(Path jar, String descriptor) throws Exception {
        Files.createDirectories(jar.getParent());
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("META-INF/mods.toml"));
            out.write(descriptor.getBytes("UTF-8"));
        }
        return jar;
    }

    /**
     * Writes the text as the config file and registers the config again so it is reloaded and
     * corrected, then returns the file as saved after that.
     */
    private static String reloadConfig(String text) throws Exception {
        Files.write(config, text.getBytes("UTF-8"));
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AntiCheatConfig.spec);
        return new String(Files.readAllBytes(config), "UTF-8");
    }

    /** Alice joins, then Bob after the change; once packetTime has passed, only Alice is online. */
    private void assertOnlyBobKicked(Callable<?> beforeBob) throws Exception {
        // The loop ticks every 50 ms, at most 100 times (about 5 s), until Alice's pending scan
        // entry is gone, so her checks end before the change is made.
        ServerPlayerEntity alice = server.join("Alice", false);
        for (int i = 0; i < 100 && RequestTracker.pendingRequests.containsKey(alice.func_110124_au()); i++) {
            Thread.sleep(50);
            server.tick();
        }
        beforeBob.call();
        server.join("Bob", false);
        // Waits 2.1 s, then one tick lets the pending checks time out.
        Thread.sleep(2100);
        server.tick();
        // Alice stays because her checks finished before the change; Bob, who joined after it,
        // must be gone.
        assertEquals(Arrays.asList(alice), server.players);
    }

    /**
     * Fills the image with random colors seeded with 1, so each call gives the same pixels. Random
     * pixels hardly compress: a 200x150 picture is about 90000 bytes of color data and needs
     * several 30000-byte chunks.
     */
    private static BufferedImage noise(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Index i maps to column i % width and row i / width; with width 200, i = 201 gives (1,
        // 1).
        for (int i = 0; i < width * height; i++) {
            image.setRGB(i % width, i / width, random.nextInt());
        }
        return image;
    }

    @Test
    void configIsWrittenWithDefaultsAndReadBack() throws Exception {
        // Files.delete throws if the file is absent, so this also asserts that the config exists
        // at this point.
        Files.delete(config);
        String written = reloadConfig("");
        for (String line : Arrays.asList("#Make sure you have pasted all of the mods into here.", "allowedMods = []",
                "enableModListCheck = true", "enableActiveAntiCheat = true", "packetTime = 5")) {
            // The line itself is the failure message, naming the default that is missing.
            assertTrue(written.contains(line), line);
        }
        // An empty list becomes ["a"], and packetTime goes from 5 to 30, provided no other written
        // line contains "= 5".
        reloadConfig(written.replace("[]", "[\"a\"]").replace("= 5", "= 30"));
        assertEquals(Arrays.asList("a"), AntiCheatConfig.CONFIG.allowedMods.get());
        assertEquals(30, AntiCheatConfig.CONFIG.packetTime.get());
        // out of its range 1..1800, packetTime is replaced by its default
        assertTrue(reloadConfig(written.replace("= 5", "= 0")).contains("packetTime = 5"));
        assertEquals(5, AntiCheatConfig.CONFIG.packetTime.get());
    }

    @Test
    void serverStartReportsModHashes() throws Exception {
        // Expected hash: SHA-256 of the mod id written twice, then the jar's size in bytes as
        // decimal text, encoded in Base64.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(("coreanticheatcoreanticheat" + Files.size(modJar)).getBytes("UTF-8"));
        assertEquals("CoreAntiCheat - Copy this: [\"" + Base64.getEncoder().encodeToString(hash) + "\"]", report);
    }

    @Test
    void otherModListIsKicked() throws Exception {
        Path extra = Paths.get("mods/extra.jar");
        try {
            // A second jar with another mod id gives Bob a mod list that differs from the one
            // Alice was checked against.
            assertOnlyBobKicked(() -> writeJar(extra, "[[mods]]\nmodId=\"extra\""));
        } finally {
            // Deleted even when the test fails, so later tests see only the mod's own jar.
            Files.delete(extra);
        }
    }

    @Test
    void modListMustBeExactlyAllowedMods() throws Exception {
        ServerPlayerEntity alice = server.join("Alice", false);
        // Both a missing mod ("a") and an extra one ("a", "b", "c") keep Alice in lastSeen, while
        // "b", "a" clears her, so the order of the list does not count.
        AntiCheatConfig.CONFIG.allowedMods.set(Arrays.asList("a", "b"));
        for (String[] mods : new String[][] {{"a"}, {"a", "b", "c"}, {"b", "a"}}) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (String mod : mods) {
                // Each writeUTF puts a two-byte length before the name; a new DataOutputStream per
                // name still appends to the same buffer.
                new DataOutputStream(bytes).writeUTF(mod);
            }
            // Sending inside run makes Alice's client the current one, so the packet goes out as
            // hers.
            alice.client.run(() -> NetworkHandler.sendToServer(new ModListPacket(bytes.toByteArray())));
            server.tick();
            // The joined list is the failure message, naming the case that broke.
            assertEquals(mods.length != 2, ModListChecker.lastSeen.containsKey(alice.func_110124_au()), String.join(",", mods));
        }
    }

    @Test
    void jarOfOtherSizeIsKicked() throws Exception {
        // An extra byte also changes the hash in the report, so the mod list check is switched off
        // to leave the size check as the only cause of the kick.
        AntiCheatConfig.CONFIG.enableModListCheck.set(false);
        byte[] jar = Files.readAllBytes(modJar);
        try {
            // Writing the jar one byte longer changes only its size; the original bytes go back in
            // finally.
            assertOnlyBobKicked(() -> Files.write(modJar, Arrays.copyOf(jar, jar.length + 1)));
        } finally {
            Files.write(modJar, jar);
        }
    }

    @Test
    void cheatProcessIsKicked() throws Exception {
        // A one-element array lets the lambda hand the started process out, since a lambda cannot
        // assign a local variable.
        Process[] cheat = new Process[1];
        try {
            // exec -a gives the sleeping process the name cheat-engine for 30 seconds, long enough
            // for Bob's scan to find it.
            assertOnlyBobKicked(() -> cheat[0] = new ProcessBuilder("bash", "-c", "exec -a cheat-engine sleep 30").start());
        } finally {
            cheat[0].destroy();
            cheat[0].waitFor();
        }
    }

    @Test
    void screenshotOpensOnRequester() {
        ServerPlayerEntity alice = server.join("Alice", true);
        // Bob's screen shows a 200x150 noise picture, which takes several chunks to send.
        server.join("Bob", false).client.func_147110_a().show(noise(200, 150));
        // null means the command ran without a failure message.
        assertNull(alice.command("screenshot Bob"));
        // A single tick is expected to complete the whole round trip.
        server.tick();
        ScreenshotResultScreen screen = (ScreenshotResultScreen) alice.client.field_71462_r;
        assertEquals(200, screen.texture.func_195414_e().func_195702_a());
        assertEquals(150, screen.texture.func_195414_e().func_195714_b());
    }

    @Test
    void screenshotNeedsPermissionAndOnlinePlayer() {
        ServerPlayerEntity alice = server.join("Alice", true);
        // Bob is not an op, so the command is hidden from him and he gets the same answer as for a
        // command that does not exist.
        assertEquals("Unknown command", server.join("Bob", false).command("screenshot Alice"));
        assertEquals("No player was found", alice.command("screenshot Nobody"));
        // Neither failed command opened a channel.
        assertTrue(ChannelRegistry.channels.isEmpty());
    }

    @Test
    void screenshotChunksOutOfOrderRangeOrUnreadable() throws Exception {
        // The chunks are sent to Alice directly, with no request or channel behind them.
        ServerPlayerEntity alice = server.join("Alice", true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(noise(40, 30), "png", png);
        byte[] bytes = png.toByteArray();
        // The 40x30 PNG is cut into two halves sent as separate chunks.
        int half = bytes.length / 2;
        // Nine zero bytes sent as a complete one-chunk picture cannot be read, so no screen opens.
        NetworkHandler.sendToPlayer(new ScreenshotChunkPacket(Unpooled.wrappedBuffer(new byte[9]), 0, 1), alice);
        NetworkHandler.sendToPlayer(new ScreenshotChunkPacket(Unpooled.wrappedBuffer(bytes, half, bytes.length - half), 1, 2), alice);
        // Index 2 is out of range when the total is 2.
        NetworkHandler.sendToPlayer(new ScreenshotChunkPacket(Unpooled.wrappedBuffer(bytes), 2, 2), alice);
        // Neither the second half alone nor the bad chunks have opened a screen.
        assertNull(alice.client.field_71462_r);
        // The first half completes the pair with the second half sent earlier, and the joined
        // bytes read as the 40x30 picture.
        NetworkHandler.sendToPlayer(new ScreenshotChunkPacket(Unpooled.wrappedBuffer(bytes, 0, half), 0, 2), alice);
        assertEquals(40, ((ScreenshotResultScreen) alice.client.field_71462_r).texture.func_195414_e().func_195702_a());
    }
}
