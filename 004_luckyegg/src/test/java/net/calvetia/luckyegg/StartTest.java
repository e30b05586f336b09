package net.calvetia.luckyegg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs the README's start, the stand-in game's main with this mod, as its own process. */
class StartTest {

    @Test
    void startLoadsTheModAndReachesTheConsole() throws Exception {
        Path dir = Files.createTempDirectory("luckyegg-start");
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "net.calvetia.luckyegg.LuckyEgg")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write("hello\n/nothing\n".getBytes());
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), out);
        assertTrue(out.contains("<Player> hello\nUnknown command."), out);
        assertTrue(new File(dir.toFile(), "config/luckyegg.cfg").isFile());
    }
}
