/*
 * Runs the program against the HTTP stub of a Fritz!Box, started once for the class on a free port
 * with a line file written here, and checks the read values and the failed login. The stub reads
 * the file on each request, and the wrong-password test compares against whatever the labels held
 * before.
 */
package norrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
 * Reads a Fritz!Box line over HTTP from the stand-in stubs/FritzBox.java.
 */
public class ConnectFritzTest {

    private static final File LINE = new File("target/fritz-line.properties");
    private static JFrame frame;
    private static Process fritzBox;
    private static String address;

    @BeforeClass
    public static void start() throws Exception {
        String line = "downPayloadRate = 50999\nupPayloadRate = 5999\nmaxDownRate = 71200\nmaxUpRate = 12000\n"
                + "profile = 17a\nattenuation = 14.5\ntrainingMargin = 6.1\n";
        Files.write(LINE.toPath(), line.getBytes(StandardCharsets.ISO_8859_1));
        // The port is chosen here and passed both to the stub and, inside the address, to the
        // program.
        int port = Gui.freePort();
        address = "127.0.0.1:" + port;
        fritzBox = Gui.startStub("stubs/FritzBox.java", LINE.getPath(), "secret", String.valueOf(port));
        frame = Gui.launch();
    }

    @AfterClass
    public static void stop() {
        fritzBox.destroy();
    }

    @Test
    public void connectShowsTheLine() throws Exception {
        Gui.connect(frame, "fritzButton", "secret", address);
        JTabbedPane tabs = Gui.find(frame, "tabPanel");
        Gui.until(() -> tabs.getSelectedIndex() == 1);
        assertEquals("50999 kbps", Gui.text(frame, "downLabel"));
        assertEquals("5999 kbps", Gui.text(frame, "upLabel"));
        // The Fritz page names the profile directly, unlike the band plan number of the telnet
        // modem.
        assertEquals("17a", Gui.text(frame, "profileLabel"));
        // estimated from the max down rate: (100000 - 71200) / 41.6667
        assertEquals("691 m", Gui.text(frame, "distanceLabel"));
        assertEquals("6.1 dB", Gui.text(frame, "trainingMargin"));
        assertEquals("54891 kbps ", Gui.text(frame, "maxdownLabel"));
        assertEquals("11500 kbps", Gui.text(frame, "maxupLabel"));
        // Taken straight from the page's capacity row, where the telnet modem gives n/a.
        assertEquals("12000 kbps", Gui.text(frame, "mupLabel"));
        assertEquals("14.5 dB", Gui.text(frame, "attDown"));
        assertNotNull(((JLabel) Gui.find(frame, "profile506")).getIcon());
    }

    @Test
    public void wrongPasswordBringsTheErrorDialog() throws Exception {
        String before = Gui.text(frame, "downLabel");
        // The stub answers the wrong login response with status 403, which the program reports in
        // this dialog.
        Gui.connect(frame, "fritzButton", "wrong", address);
        Gui.closeDialog("Error in connecting");
        assertEquals(before, Gui.text(frame, "downLabel"));
    }
}
