/*
 * Runs the game as a separate Java process, started with the current Java binary and classpath in
 * a temporary folder. Commands go in on standard input and the output comes back from standard
 * output. A second start in the same folder shows that flags enabled in the first run stay
 * enabled.
 */
package com.calvetia.bedrockbreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs the README's start, the stand-in game's main with this mod, as its own process, and types /richhelp; then starts it again in the same folder. */
class StartTest {

    static String start(Path dir, String input) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "com.calvetia.bedrockbreak.BedrockBreakMod")
                .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        game.getOutputStream().write(input.getBytes());
        // Closing standard input ends the typed session, and readAllBytes then waits for all of
        // the output.
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes());
        // A non-zero exit fails the test and shows the full output.
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    @Test
    void richhelpListsTheCommandsOfServerStartAndTheFlagsSavedByTheLastOne() throws Exception {
        Path dir = Files.createTempDirectory("bedrockbreak-start");
        String out = start(dir, "/richhelp\n/tntwalk\n/richhelp\n/muteplayers\n");
        String[] helps = out.split("\u00a76TNT Walk\u00a7a Enabled\n");
        // Splitting with -1 keeps trailing empty pieces, so pieces minus one counts the 47
        // disabled entries in the first listing.
        assertEquals(47, helps[0].split("\u00a7c Disabled\n", -1).length - 1, out);
        assertFalse(helps[0].contains("/richhelp"), out);
        assertTrue(helps[0].contains("\u00a7c/dropitem   \u00a7aDrop Item    \u00a7c Disabled"), out);
        assertTrue(helps[1].startsWith("\u00a7c/tntwalk   \u00a7aTNT Walk    \u00a7a Enabled\n"), out);

        // The same folder is reused, so the saved flags, TNT Walk and Mute Players on and Drop
        // Item off, are loaded again.
        out = start(dir, "hello\n/richhelp\n");
        assertTrue(out.contains("<Player> hello\n"), out);
        assertTrue(out.contains("\u00a7c/tntwalk   \u00a7aTNT Walk    \u00a7a Enabled\n"), out);
        assertTrue(out.contains("\u00a7c/muteplayers   \u00a7aMute Players    \u00a7a Enabled\n"), out);
        assertTrue(out.contains("\u00a7c/dropitem   \u00a7aDrop Item    \u00a7c Disabled\n"), out);
    }
}
