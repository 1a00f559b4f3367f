package norrizo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Drives the running program in a test: starts it as main does, finds its components by name,
 * presses buttons on the event thread and waits for dialogs.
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
     * Empties the local storage, then starts the program and returns its shown window.
     */
    static JFrame launch() throws Exception {
        File[] old = storage().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        NorriZoApp.main(new String[0]);
        // launch starts the program later on the event thread: this call runs after it.
        return onEdt(new Callable<JFrame>() {
            public JFrame call() {
                return Application.getInstance(NorriZoApp.class).getMainFrame();
            }
        });
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    static <T extends Component> T find(final Container root, final String name) throws Exception {
        return onEdt(new Callable<T>() {
            @SuppressWarnings("unchecked")
            public T call() {
                return (T) search(root, name);
            }
        });
    }

    private static Component search(Container root, String name) {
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

    static void click(final AbstractButton button) throws Exception {
        onEdt(new Callable<Void>() {
            public Void call() {
                button.doClick();
                return null;
            }
        });
    }

    /**
     * Waits up to 30 seconds for the condition, checked on the event thread.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (onEdt(condition))
                return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits up to 30 seconds for a shown dialog with the title.
     */
    static JDialog dialog(final String title) throws Exception {
        for (int i = 0; i < 300; i++) {
            JDialog found = onEdt(new Callable<JDialog>() {
                public JDialog call() {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                            return (JDialog) w;
                    }
                    return null;
                }
            });
            if (found != null)
                return found;
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /**
     * Closes a message dialog by its OK button.
     */
    static void close(JDialog dialog) throws Exception {
        click((AbstractButton) find(dialog, "OptionPane.button"));
    }
}
