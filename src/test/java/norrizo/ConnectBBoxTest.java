/*
 * Runs the program against the telnet stub, a child process answering from a properties file, and
 * checks the DSL labels, the clipboard report, the repair dialog, the failed login and the saved
 * settings. The window and the stub live for the whole class, and the stub rereads the file for
 * each command, so each reading test rewrites the file first instead of relying on what an earlier
 * test left.
 */
package norrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads a BBox2 line over telnet from the modem stand-in stubs/TelnetModem.java.
 */
public class ConnectBBoxTest {

    private static final File LINE = new File("target/bbox-line.properties");
    private static JFrame frame;
    private static Process modem;

    @BeforeClass
    public static void start() throws Exception {
        writeLine(50999, 0);
        // The stub binds port 23 before it prints its listening line, so a failed bind leaves that
        // line unprinted and startStub fails here rather than in a test.
        modem = Gui.startStub("stubs/TelnetModem.java", LINE.getPath(), "admin", "secret");
        frame = Gui.launch();
    }

    @AfterClass
    public static void stop() {
        // Without this the stub keeps port 23 bound after the class, and the next class that
        // starts one would fail.
        modem.destroy();
    }

    private static void writeLine(int downPayload, int bandPlan) throws Exception {
        String line = "uptime = 1 day, 2:03\nload = 0.20, 0.10, 0.05\n"
                + "downLineRate = 52000\nupLineRate = 6400\ndownPayloadRate = " + downPayload + "\n"
                + "upPayloadRate = 5999\nmaxDownRate = 71200\nmaxLineRate = 72000\ntrainingMargin = 6.1\n"
                + "downDelay = 8.0\nupDelay = 4.0\nloopLength = 1000\nnearLength = 980\nfarLength = 1020\n"
                + "bandPlan = " + bandPlan + "\nupBands = 2\ndownBands = 3\n"
                + "snrMargin = 6.2\nattenuation = 14.5\navgSnrMargin = 6.0\navgSnr = 38.5\n";
        Files.write(LINE.toPath(), line.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String text(String name) throws Exception {
        return Gui.text(frame, name);
    }

    private static void connect(String password) throws Exception {
        // No port is given, since the stub listens only on port 23, the telnet default.
        Gui.connect(frame, "bboxButton", password, "127.0.0.1");
    }

    private static void read() throws Exception {
        connect("secret");
        JTabbedPane tabs = Gui.find(frame, "tabPanel");
        // A successful read switches to the DSL tab, index 1, and the wait is on that switch
        // because the labels may still hold values from an earlier read.
        Gui.until(() -> tabs.getSelectedIndex() == 1);
    }

    @Test
    public void connectShowsTheLine() throws Exception {
        writeLine(50999, 0);
        read();
        // The rate labels show the payload rates, not the line rates 52000 and 6400 that the file
        // also holds.
        assertEquals("50999 kbps", text("downLabel"));
        assertEquals("5999 kbps", text("upLabel"));
        // Band plan 0 is expected as profile 17a, and its icon on the Profiles tab is checked
        // below.
        assertEquals("17a", text("profileLabel"));
        // (1000 + 980 + 1020 ft) in whole metres: (304 + 298 + 310) / 3
        assertEquals("304 m", text("distanceLabel"));
        assertEquals("6.1 dB", text("trainingMargin"));
        assertEquals("58458 kbps ", text("maxdownLabel"));
        assertEquals("12248 kbps", text("maxupLabel"));
        assertEquals("71200 kbps", text("mdownLabel"));
        // The stub's pstatex lines carry no max up rate, so the program shows n/a here.
        assertEquals("n/a", text("mupLabel"));
        assertEquals("14.5 dB", text("attDown"));
        assertEquals("3", text("bandDown"));
        assertEquals("2", text("bandUp"));
        assertEquals("Done", text("statusMessageLabel"));
        assertNotNull(((JLabel) Gui.find(frame, "profile506")).getIcon());
        String saved = new String(Files.readAllBytes(new File(Gui.storage(), "modem.xml").toPath()), StandardCharsets.UTF_8);
        // A successful connect saves the settings through XMLEncoder, which writes each string
        // property as a string element.
        assertTrue(saved, saved.contains("<string>127.0.0.1</string>"));
    }

    @Test
    public void clipboardHoldsTheReport() throws Exception {
        writeLine(50999, 0);
        read();
        Gui.click(frame, "clipboardButton");
        String report = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        String n = System.getProperty("line.separator");
        assertTrue(report, report.contains("Line:                  50999 kbps        5999 kbps" + n));
        // Unlike the labels, the report marks this row and the line length row with Estimated!.
        assertTrue(report, report.contains("Modem max:             71200 kbps        n/a Estimated!" + n));
        assertTrue(report, report.contains("Profile:               17a" + n));
        assertTrue(report, report.contains("Line length:           304 m Estimated!" + n));
        assertTrue(report, report.contains("Attenuation:           14.5 dB" + n));
    }

    @Test
    public void repairProfileBringsTheWarning() throws Exception {
        // Band plan 1 brings a dialog, so this test waits for it rather than for the DSL tab.
        writeLine(25000, 1);
        connect("secret");
        Gui.closeDialog("Repair profile");
        assertNotNull(((JLabel) Gui.find(frame, "profile256")).getIcon());
        assertEquals("8d", text("profileLabel"));
    }

    @Test
    public void readAfterAFritzBoxKeepsNoneOfItsValues() throws Exception {
        int port = Gui.freePort();
        Process fritzBox = Gui.startStub("stubs/FritzBox.java", "stubs/line.properties", "secret", String.valueOf(port));
        try {
            Gui.connect(frame, "fritzButton", "secret", "127.0.0.1:" + port);
            JLabel mup = Gui.find(frame, "mupLabel");
            // Waiting for the Fritz!Box's max up rate proves that its read finished before its
            // stub is stopped.
            Gui.until(() -> mup.getText().equals("12000 kbps"));
        } finally {
            fritzBox.destroy();
        }
        writeLine(50999, 0);
        read();
        assertEquals("n/a", text("mupLabel"));
    }

    @Test
    public void wrongPasswordBringsTheErrorDialog() throws Exception {
        String before = text("downLabel");
        connect("wrong");
        Gui.closeDialog("Error in connecting");
        assertEquals(before, text("downLabel"));
        // connect selects tab 0 before pressing Connect, so index 0 means the failed login did not
        // switch to the DSL tab.
        assertEquals(0, ((JTabbedPane) Gui.find(frame, "tabPanel")).getSelectedIndex());
    }
}
