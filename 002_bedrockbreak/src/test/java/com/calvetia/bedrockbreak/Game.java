package com.calvetia.bedrockbreak;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Starts the mod once for every test class, as the README's start does, in this process, runs typed commands and ticks. */
class Game {

    static ServerPlayerEntity player;

    static synchronized ServerPlayerEntity start() throws Exception {
        if (player == null) {
            if (Files.exists(Path.of("world"))) {
                try (Stream<Path> files = Files.walk(Path.of("world"))) {
                    files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
            }
            player = Main.start(BedrockBreakMod.class);
        }
        return player;
    }

    /** Runs a typed command line as that source and returns what it was told. */
    static String run(CommandSource source, String line) {
        return told(() -> Main.server.commands.func_197059_a(source, line));
    }

    /** What the players were told while the action ran. */
    static String told(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream told = new ByteArrayOutputStream();
        System.setOut(new PrintStream(told, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return told.toString();
    }

    static String run(String line) {
        return run(player.func_195051_bN(), line);
    }

    /** Ticks the server that many times and returns what the players were told meanwhile. */
    static String tick(int ticks) {
        return told(() -> {
            for (int i = 0; i < ticks; i++) {
                Main.server.tick();
            }
        });
    }
}
