package norrizo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Drives the running program in a test: starts it as main does, finds its components by name,
 * presses buttons on the event thread and waits for dialogs; starts the stand-ins of stubs/.
 */
final class Gui {

    private Gui() {
    }

    /**
     * The framework's local storage folder under the tests' user.home.
     */
    static File storage() {
        return new File(System.getProperty("user.home"), ".NorriZo");
    }

    /**
     * Starts the program and returns its shown window.
     */
    static JFrame launch() throws Exception {
        NorriZoApp.main(new String[0]);
        // launch starts the program later on the event thread: this call runs after it.
        return onEdt(() -> Application.getInstance(NorriZoApp.class).getMainFrame());
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        // The FutureTask keeps what the call throws, and get() rethrows it wrapped in an
        // ExecutionException. invokeAndWait throws an Error when called on the event thread, so
        // none of these helpers may run there.
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container root, String name) throws Exception {
        // The search runs on the event thread, where Swing components are read. A missing name
        // gives null; a wrong type fails with a ClassCastException where the caller assigns the
        // result.
        return onEdt(() -> (T) search(root, name));
    }

    private static Component search(Container root, String name) {
        // Depth first, in component order: when a name occurs twice, the first one found wins.
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName()))
                return c;
            if (c instanceof Container) {
                Component found = search((Container) c, name);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    static void click(Container root, String name) throws Exception {
        AbstractButton button = find(root, name);
        onEdt(() -> {
            // doClick runs the listeners before it returns; work that they start on other threads
            // may still be running, hence until.
            button.doClick();
            return null;
        });
    }

    static String text(Container root, String name) throws Exception {
        JLabel label = find(root, name);
        return onEdt(label::getText);
    }

    /**
     * Chooses the modem type by its button, types the password and the address, and presses
     * Connect on the Modem tab.
     */
    static void connect(JFrame frame, String typeButton, String password, String address) throws Exception {
        JTabbedPane tabs = find(frame, "tabPanel");
        JTextField passwordField = find(frame, "passwordField");
        JTextField modemField = find(frame, "modemField");
        // The type button goes first because choosing a type refills the fields; the password and
        // address typed after it stay.
        click(frame, typeButton);
        onEdt(() -> {
            // Tab 0 is the Modem tab, which holds the Connect button.
            tabs.setSelectedIndex(0);
            passwordField.setText(password);
            modemField.setText(address);
            return null;
        });
        click(frame, "connectButton");
    }

    /**
     * Waits up to 30 seconds for the condition, checked on the event thread.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        // 300 checks 100 ms apart make 30 seconds, plus the time the checks themselves take.
        for (int i = 0; i < 300; i++) {
            if (onEdt(condition))
                return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits for a shown dialog with the title and closes it by its OK button.
     */
    static void closeDialog(String title) throws Exception {
        // A lambda can capture only effectively final locals, so the dialog comes out through this
        // array; when several match, the last one wins.
        JDialog[] dialog = new JDialog[1];
        until(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    dialog[0] = (JDialog) w;
            }
            return dialog[0] != null;
        });
        // JOptionPane's basic UI gives its buttons this name.
        click(dialog[0], "OptionPane.button");
    }

    /**
     * A port on this machine that is free now, for a stand-in to listen on.
     */
    static int freePort() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /**
     * Starts a stand-in of stubs/ as the README does, and waits for its line that it listens.
     */
    static Process startStub(String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        command.addAll(Arrays.asList(args));
        Process stub = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String first = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        if (first == null || !first.contains("listening")) {
            stub.destroy();
            throw new AssertionError("the stand-in did not start: " + first);
        }
        return stub;
    }
}
