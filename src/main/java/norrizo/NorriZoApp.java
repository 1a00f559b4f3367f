package norrizo;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class NorriZoApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // The main view is created with this application and shown as the single frame when the
        // application starts.
        show(new NorriZoView(this));
    }

    /**
     * Performs no additional configuration of the window.
     */
    @Override
    protected void configureWindow(java.awt.Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     *
     * @return the instance of NorriZoApp
     */
    public static NorriZoApp getApplication() {
        // Returns the instance registered by launch, so it is meaningful only after main has run.
        return Application.getInstance(NorriZoApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Starts the application framework, which then calls startup.
        launch(NorriZoApp.class, args);
    }
}
