/*
 * Starts the program with no saved settings and checks the window, its five tabs, how the type
 * buttons fill the fields, and the About tab labels.
 */
package norrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start with no saved settings, the modem type choice and the About tab.
 */
public class NorriZoAppTest {

    private static JFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        // A successful connect in another test class saves modem.xml, so deleting it makes the
        // start use the values of a new Modem, whose BBox2 button is selected; delete just returns
        // false when there is no file.
        new File(Gui.storage(), "modem.xml").delete();
        frame = Gui.launch();
    }

    @Test
    public void startShowsTabsAndChoosingATypeFillsTheFields() throws Exception {
        assertTrue(frame.isShowing());
        assertFalse(frame.isResizable());
        JTabbedPane tabs = Gui.find(frame, "tabPanel");
        String[] titles = {"Modem", "DSL", "Profiles", "Extra", "About"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleAt(i));
        }
        assertTrue(((JToggleButton) Gui.find(frame, "bboxButton")).isSelected());
        JTextField username = Gui.find(frame, "usernameField");
        JTextField address = Gui.find(frame, "modemField");

        // The Fritz!Box type replaces the address and disables the user field and its label, as
        // the Fritz login takes only a password.
        Gui.click(frame, "fritzButton");
        assertEquals("192.168.178.1", address.getText());
        assertFalse(username.isEnabled());
        assertFalse(((JLabel) Gui.find(frame, "usernameLabel")).isEnabled());

        Gui.click(frame, "bboxButton");
        // Choosing BBox2 again brings back its user and address, the same values a new Modem
        // holds.
        assertEquals("admin", username.getText());
        assertEquals("192.168.1.1", address.getText());
        assertTrue(username.isEnabled());
    }

    @Test
    public void aboutTabNamesTheProgram() throws Exception {
        assertEquals("NorriZo", ((JLabel) Gui.find(frame, "appTitleLabel")).getText());
        assertEquals("2.3", ((JLabel) Gui.find(frame, "appVersionLabel")).getText());
        assertTrue(((JLabel) Gui.find(frame, "appDescLabel")).getText().startsWith("Reads the line data"));
        assertEquals("http://vdsl.example/", ((JLabel) Gui.find(frame, "appHomepageLabel")).getText());
        assertEquals("The NorriZo developers", ((JLabel) Gui.find(frame, "appVendorLabel")).getText());
    }
}
