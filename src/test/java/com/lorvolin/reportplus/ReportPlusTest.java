package com.lorvolin.reportplus;

import static org.junit.jupiter.api.Assertions.*;

import discord.WebhookServer;
import java.io.*;
import java.net.ServerSocket;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

class ReportPlusTest {
    static final Path CONFIG = Path.of("plugins/ReportPlus/config.yml");
    static String webhook;

    /** Runs the stand-in server on these input lines and returns what it printed. */
    static String run(InputStream lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(lines);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Each player is given as name:permission,permission. Here staff gets both plug-in
        // permissions and bob gets none.
        Bukkit.main(new String[] {"staff:ReportPlus.AdminCommands,ReportPlus.Notification", "bob"});
        System.setOut(console);
        return out.toString("UTF-8");
    }

    static InputStream lines(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @BeforeAll
    static void discord() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        webhook = "webhook: http://localhost:" + socket.getLocalPort() + "/x";
        WebhookServer.main(new String[] {"" + socket.getLocalPort()});
    }

    @BeforeEach
    void clean() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void startWritesConfig() throws Exception {
        assertTrue(run(lines("staff pluginstatus")).contains("Not configured"));
        assertEquals("webhook: null\n", Files.readString(CONFIG));
    }

    @Test
    void reportAfterReloadReachesWebhookAndStaff() throws Exception {
        InputStream edit = new InputStream() { // sets the webhook once the first report has run
            InputStream rest;

            public int read() throws IOException {
                if (rest == null) {
                    Files.writeString(CONFIG, webhook);
                    rest = lines("staff reload-reportplus\nstaff pluginstatus\nstaff report bob spam");
                }
                return rest.read();
            }
        };
        String out = run(new SequenceInputStream(lines("staff report bob spam\n"), edit));
        assertTrue(out.contains("of not configured webhook") && out.contains("- §aConfigured"));
        assertTrue(out.contains(("{'embeds':[{'title':'Report','fields':[{'name':'Sender','value':'staff','inline':true},{'name':'Reported',"
                + "'value':'bob','inline':true},{'name':'Offense','value':'spam','inline':true}]}]}").replace('\'', '"')));
        assertTrue(out.contains("[staff] §2[§cSTAFF§2]§3 staff §7Has reported §3bob §7For §3spam (click: /tp bob)"));
    }

    @Test
    void errorPaths() throws Exception {
        String out = run(lines("console report bob\nstaff report carl x\nbob pluginstatus\nbob reload-reportplus\nstaff reload-reportplus x"));
        assertTrue(out.contains("[console] §2[Report§2] §7Correct Usage") && out.contains("cannot report an offline player"));
        assertTrue(out.contains("Too much arguments!"));
        // Splitting into three pieces means the message was printed exactly twice.
        assertEquals(3, out.split("Insufficient permissions").length);
    }
}
