/*
 * Writes a Modem to modem.xml with XMLEncoder, the format the framework's storage reads back, then
 * starts the program and checks that the type buttons and the fields follow the file.
 */
package norrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.Test;

/**
 * The settings saved last time, modem.xml in the framework's local storage, are loaded at start.
 */
public class SettingsTest {

    @Test
    public void startLoadsTheSavedModem() throws Exception {
        Modem saved = new Modem();
        saved.setModem("SAGEM");
        saved.setUsername("root");
        saved.setHost("10.0.0.138");
        // The folder does not exist before the program first saves, and FileOutputStream does not
        // create it.
        Gui.storage().mkdirs();
        try (XMLEncoder out = new XMLEncoder(new FileOutputStream(new File(Gui.storage(), "modem.xml")))) {
            out.writeObject(saved);
        }
        // The launch comes after the write, since the settings are read at start.
        JFrame frame = Gui.launch();
        assertTrue(((JToggleButton) Gui.find(frame, "sagemButton")).isSelected());
        assertFalse(((JToggleButton) Gui.find(frame, "bboxButton")).isSelected());
        assertEquals("root", ((JTextField) Gui.find(frame, "usernameField")).getText());
        assertEquals("10.0.0.138", ((JTextField) Gui.find(frame, "modemField")).getText());
    }
}
