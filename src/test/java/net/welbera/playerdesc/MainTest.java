/*
 * Drives the plugin end to end through the stub server. Each test feeds console lines on standard
 * input, runs Server.main and checks the captured output. Before each test the plugins folder is
 * deleted, so every run starts without an existing config.
 */
package net.welbera.playerdesc;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    @Before
    public void clean() throws Exception {
        // Without this, the config rewritten with version 0.9 in console() would stay on disk for
        // later runs.
        Runtime.getRuntime().exec("rm -r plugins").waitFor();
    }

    String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Server.main returns once the input lines run out, so the captured text spans enable,
        // every reply and disable.
        Server.main(null);
        return out.toString("UTF-8");
    }

    @Test
    public void console() throws Exception {
        assertTrue(run("/playerdesc\n/playerinformation\n/setdescription x").equals("§7PlayerDesc §aenabled\n§aPlayerDesc §7version §a1.0 §7by §a[welbera]\n/playerinformation [player]\n/setdescription <description>\n§7PlayerDesc §adisabled\n"));
        // The first run has already created this file; downgrading its version means the next
        // start is expected to report an update.
        new FileWriter("plugins/PlayerDesc/config.yml").append("configversion: 0.9").close();
        assertTrue(run("").contains("Updating"));
    }

    @Test
    public void players() throws Exception {
        String out = run("join A\nA /playerinformation\nA /setdescription &aHi &zyou\njoin A\n/playerinformation a\n/playerinformation C\nA /setdescription");
        assertTrue(out.contains("[A] §aA: §7Hi, I'm A!"));
        // Lowercase a still finds player A, &a becomes a colour code while &z stays literal, C is
        // unknown, and a bare setdescription shows A its usage.
        assertTrue(out.contains("§aA: §7§aHi &zyou\n§cThat user doesn't exist!\n[A] /setdescription <description>"));
    }
}
