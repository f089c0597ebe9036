/*
 * Demonstrates the screenshot flow and the timeout check from the command line. It copies the
 * built jar into mods, loads the mod and starts a server. Op Alice then screenshots Bob, whose
 * screen shows the given picture. The program prints the screen Alice's client opened and the
 * picture's size, waits one second past packetTime, ticks once and prints who is still online.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoadingContext;

/** Plays the host in the working directory. Arguments: the project folder, the picture (PNG) on Bob's screen. */
public class Example {
    public static void main(String[] args) throws Exception {
        // The project folder must already contain the built target/CoreAntiCheat.jar.
        Path project = Paths.get(args[0]);
        Files.createDirectories(Paths.get("mods"));
        // The copy replaces any jar left by an earlier run.
        Files.copy(project.resolve("target/CoreAntiCheat.jar"), Paths.get("mods/CoreAntiCheat.jar"), StandardCopyOption.REPLACE_EXISTING);
        ModLoadingContext.load(CoreAntiCheat.class);
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayerEntity alice = server.join("Alice", true);
        ServerPlayerEntity bob = server.join("Bob", false);
        // Bob's framebuffer takes the picture, so the screenshot has the picture's size.
        bob.client.func_147110_a().show(ImageIO.read(project.resolve(args[1]).toFile()));
        alice.command("screenshot Bob");
        // One tick is enough for the screenshot to reach Alice's client.
        server.tick();
        ScreenshotResultScreen screen = (ScreenshotResultScreen) alice.client.field_71462_r;
        NativeImage image = screen.texture.func_195414_e();
        System.out.println("Alice's client shows " + screen.getClass().getName() + " with an image of " + image.func_195702_a() + "x" + image.func_195714_b());
        // packetTime plus one second in milliseconds: with the default of 5 this waits 6000 ms;
        // the L keeps the product a long.
        Thread.sleep((AntiCheatConfig.CONFIG.packetTime.get() + 1) * 1000L);
        server.tick();
        // Players still listed after the wait are those who passed every check in time.
        System.out.print("Online after " + AntiCheatConfig.CONFIG.packetTime.get() + " seconds:");
        for (ServerPlayerEntity player : server.players) {
            System.out.print(" " + player.name);
        }
        System.out.println();
    }
}
