/*
 * Builds the main window of a Swing application that reads line statistics from a home modem and
 * shows them across five tabs above an animated background. Connection settings (type, username,
 * password, host) live in one Modem object: it is loaded from local storage at start-up, edited
 * through the type actions and the form, and saved again on every connect. The connect action
 * returns a background Task that either runs three telnet commands or performs an HTTP
 * challenge/response login, depending on the type. The task's succeeded method then runs on the
 * event thread, parses the raw text into the shared data field and calls printdata, which fills
 * the result labels, lights one profile LED and may show a warning dialog. A TaskMonitor drives
 * the status bar's message, busy icon and progress bar from the running task's property changes.
 */
package norrizo;

import de.welvalor.telnet.TelnetWrapper;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;

import norrizo.util.FritzHelper;

/**
 * The application's main frame.
 */
public class NorriZoView extends FrameView {

    /**
     * Name under which the application context's local storage keeps the Modem settings; the
     * constructor loads from it and connect saves to it, so both must use this same name or saved
     * settings are not found on the next start.
     */
    private final String file = "modem.xml";
    /**
     * Divisor applied in printdata to the modem-reported maximum downstream whenever
     * data.isFritz() is false; a reported 60000 gives (int)(60000 / 1.2179487...) = 49263 kbps.
     */
    private final Double DOWNFACTORBBOX = 1.2179487179487178;
    /**
     * Divisor used instead when data.isFritz() is true; a reported 60000 gives (int)(60000 /
     * 1.2971014...) = 46256 kbps.
     */
    private final Double DOWNFACTORFRITZ = 1.2971014492753623;
    /**
     * Ratio from the calculated maximum downstream to the calculated maximum upstream in
     * printdata: 49263 / 4.7727867... = 10321.6, shown as 10321 kbps after the int cast.
     */
    private final Double DOWNUP = 4.772786742259049;
    /**
     * Parsed results of the latest connection. connect replaces it with a fresh Data before each
     * task, and the task's succeeded method fills it before printdata reads it. Only code running
     * on the event thread touches this field, because neither doInBackground method writes to it.
     */
    private Data data = new Data();
    /**
     * Current connection settings, never null once the constructor finishes because a failed or
     * empty load is replaced by a new Modem; the setType actions and connect write into it, and
     * updateButton and updateSettings read it.
     */
    private Modem modem;

    /**
     * Starts a repeating Swing timer that fires every 50 ms on the event thread, about 20 ticks a
     * second. Each tick stretches the curves panel to the main panel's size and keeps the tab pane
     * 80 pixels smaller in both directions; with the tab pane's (40, 41) origin this leaves a
     * border of curves around it. The panel is then animated and repainted. The timer is kept only
     * in a local variable, so nothing in this class stops it and it runs for the life of the
     * window.
     */
    private void startAnimation() {
      Timer animator = new Timer(50, new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
          curvesPanel.setSize(mainPanel.getSize());
          // Resizing on every tick, not once, keeps the tab pane in step with mainPanel if its
          // size changes after construction; the layered pane has no layout manager to do this.
          tabPanel.setSize(new Dimension(mainPanel.getSize().width - 80, mainPanel.getSize().height - 80));
          // animate is called before repaint so that the repaint request made here draws the
          // panel's updated state.
          curvesPanel.animate();
          curvesPanel.repaint();
        }
      });

      animator.start();
    }

  /**
   * Sets up the frame, builds the components, starts the animation, restores the saved settings
   * and wires the status bar. The order matters. initComponents must run before startAnimation,
   * updateButton and updateSettings, because all three use the components. modem must be non-null
   * before the two update calls read it. The status bar timers and icons must exist before any
   * task can fire the started event.
   */
  public NorriZoView(SingleFrameApplication app) {
    super(app);

    // The icon path is relative to this class's package, so the image must sit in a resources
    // folder beside the class.
    getFrame().setIconImage(new ImageIcon(getClass().getResource("resources/modem.png")).getImage());
    getFrame().setResizable(false);
    // The frame has a fixed 640x480 size and cannot be resized; the absolute bounds given to the
    // tab pane and curves panel in initComponents are set against that size.
    getFrame().setPreferredSize(new java.awt.Dimension(640, 480));

    initComponents();

    startAnimation();

    // The window opens on the settings tab at index 0; printdata later switches to index 1 after a
    // successful read.
    tabPanel.setSelectedIndex(0);
    try {
        // Restores the Modem saved by an earlier connect. An IOException is only logged and leaves
        // modem null, and the null check below then supplies a fresh Modem, so start-up never
        // fails on missing settings.
        modem = (Modem) getContext().getLocalStorage().load(file);
    } catch (IOException ex) {
        Logger.getLogger(NorriZoView.class.getName()).log(Level.SEVERE, null, ex);
    }
    if(modem == null)
        modem = new Modem();
    // Syncs the type buttons and the text fields with the loaded settings, replacing the
    // bboxButton selection that initComponents sets by default.
    updateButton();
    updateSettings();
    // status bar initialization - message timeout, idle icon and busy animation, etc
    ResourceMap resourceMap = getResourceMap();
    // The message timeout comes from the resource map. setRepeats(false) below makes this a
    // one-shot timer, so each status message is cleared once, messageTimeout milliseconds after it
    // was last shown.
    int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
    messageTimer = new Timer(messageTimeout, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            statusMessageLabel.setText("");
        }
    });
    messageTimer.setRepeats(false);
    int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
    // The loop bound is the array length of 15, so it reads resource keys StatusBar.busyIcons[0]
    // through StatusBar.busyIcons[14]. Changing the array size requires matching resource keys.
    for (int i = 0; i < busyIcons.length; i++) {
        busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
    }
    busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // Cycles through the frames with wrap-around: from index 14 the next is (14 + 1) % 15
            // = 0.
            busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
            statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
        }
    });
    // The idle icon is shown at start and again after each done event, whenever no task is
    // animating the label.
    idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
    statusAnimationLabel.setIcon(idleIcon);
    // The progress bar stays hidden until a task fires started or progress.
    progressBar.setVisible(false);

    // connecting action tasks to status bar via TaskMonitor
    TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
    // Relays the monitored task's property changes to the status bar. Both connect tasks call
    // setMessage and the tasks call setProgress, so they reach the status bar through this
    // listener without holding a reference to it.
    taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            String propertyName = evt.getPropertyName();
            // On start the busy animation restarts from frame 0 only if it is not already running.
            // The bar shows as indeterminate until the first progress event arrives.
            if ("started".equals(propertyName)) {
                if (!busyIconTimer.isRunning()) {
                    statusAnimationLabel.setIcon(busyIcons[0]);
                    busyIconIndex = 0;
                    busyIconTimer.start();
                }
                progressBar.setVisible(true);
                progressBar.setIndeterminate(true);
            } else if ("done".equals(propertyName)) {
                // done stops the animation, restores the idle icon, hides the bar and zeroes it,
                // so the next task's bar starts empty.
                busyIconTimer.stop();
                statusAnimationLabel.setIcon(idleIcon);
                progressBar.setVisible(false);
                progressBar.setValue(0);
            } else if ("message".equals(propertyName)) {
                String text = (String) (evt.getNewValue());
                // A null message becomes an empty label. Restarting messageTimer gives each new
                // message the full timeout, even if an earlier message had not yet been cleared.
                statusMessageLabel.setText((text == null) ? "" : text);
                messageTimer.restart();
            } else if ("progress".equals(propertyName)) {
                // ConnectTaskBBox's setProgress calls with 0.25, 0.5, 0.75 and 1.0 arrive here as
                // the integer progress values 25, 50, 75 and 100.
                int value = (Integer) (evt.getNewValue());
                progressBar.setVisible(true);
                // Any progress value switches the bar from indeterminate to a determinate fill at
                // that percentage.
                progressBar.setIndeterminate(false);
                progressBar.setValue(value);
            }
        }
    });
  }

    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        layerPanel = new javax.swing.JLayeredPane();
        tabPanel = new javax.swing.JTabbedPane();
        modemPanel = new javax.swing.JPanel();
        bboxButton = new javax.swing.JToggleButton();
        sagemButton = new javax.swing.JToggleButton();
        fritzButton = new javax.swing.JToggleButton();
        jPanel2 = new javax.swing.JPanel();
        connectButton = new javax.swing.JButton();
        modemField = new javax.swing.JTextField();
        passwordField = new javax.swing.JPasswordField();
        usernameField = new javax.swing.JTextField();
        usernameLabel = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        dslPanel = new javax.swing.JPanel();
        modemLabel = new javax.swing.JLabel();
        networkLabel = new javax.swing.JLabel();
        downLabel = new javax.swing.JLabel();
        upLabel = new javax.swing.JLabel();
        profileLabel = new javax.swing.JLabel();
        distanceLabel = new javax.swing.JLabel();
        maxdownLabel = new javax.swing.JLabel();
        maxupLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        trainingMargin = new javax.swing.JLabel();
        clipboardButton = new javax.swing.JButton();
        profilePanel = new javax.swing.JPanel();
        profile306 = new javax.swing.JLabel();
        profile256 = new javax.swing.JLabel();
        profile202 = new javax.swing.JLabel();
        profile162 = new javax.swing.JLabel();
        profile141 = new javax.swing.JLabel();
        profile905 = new javax.swing.JLabel();
        profile206 = new javax.swing.JLabel();
        profile144 = new javax.swing.JLabel();
        profileunkown = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        profile506 = new javax.swing.JLabel();
        profile121 = new javax.swing.JLabel();
        profile1005 = new javax.swing.JLabel();
        profile705 = new javax.swing.JLabel();
        profile1205 = new javax.swing.JLabel();
        profile307 = new javax.swing.JLabel();
        profile308 = new javax.swing.JLabel();
        profile309 = new javax.swing.JLabel();
        profile310 = new javax.swing.JLabel();
        profile311 = new javax.swing.JLabel();
        extraPanel = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        cdownLabel = new javax.swing.JLabel();
        cupLabel = new javax.swing.JLabel();
        mdownLabel = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        mupLabel = new javax.swing.JLabel();
        ccupLabel = new javax.swing.JLabel();
        ccdownLabel = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        trainingDown = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        attDown = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        bandDown = new javax.swing.JLabel();
        bandUp = new javax.swing.JLabel();
        aboutPanel = new javax.swing.JPanel();
        // These about-tab labels are locals rather than fields because no other code in the class
        // updates them after creation.
        javax.swing.JLabel homepageLabel = new javax.swing.JLabel();
        javax.swing.JLabel appHomepageLabel = new javax.swing.JLabel();
        javax.swing.JLabel vendorLabel = new javax.swing.JLabel();
        javax.swing.JLabel appVersionLabel = new javax.swing.JLabel();
        javax.swing.JLabel versionLabel = new javax.swing.JLabel();
        javax.swing.JLabel appDescLabel = new javax.swing.JLabel();
        javax.swing.JLabel appTitleLabel = new javax.swing.JLabel();
        javax.swing.JLabel appVendorLabel = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        curvesPanel = new norrizo.util.CurvesPanel();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        modemButtonGroup = new javax.swing.ButtonGroup();
        jLabel16 = new javax.swing.JLabel();

        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(640, 350));

        layerPanel.setName("layerPanel"); // NOI18N

        tabPanel.setName("tabPanel"); // NOI18N

        modemPanel.setName("modemPanel"); // NOI18N
        modemPanel.setOpaque(false);

        // The action map is keyed by @Action method name, so each string passed to actionMap.get
        // must match a method of this class: setTypeBBox, setTypeSagem, setTypeFritz, connect or
        // toClipBoard. setAction is called before setIcon and setText, so the resource values set
        // afterwards replace what the action supplies.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(norrizo.NorriZoApp.class).getContext().getActionMap(NorriZoView.class, this);
        bboxButton.setAction(actionMap.get("setTypeBBox")); // NOI18N
        // All three type buttons share modemButtonGroup, so selecting one deselects the other two.
        modemButtonGroup.add(bboxButton);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(norrizo.NorriZoApp.class).getContext().getResourceMap(NorriZoView.class);
        bboxButton.setIcon(resourceMap.getIcon("bboxButton.icon")); // NOI18N
        // This is only the initial selection; the constructor's updateButton call replaces it with
        // the saved type.
        bboxButton.setSelected(true);
        bboxButton.setToolTipText(resourceMap.getString("bboxButton.toolTipText")); // NOI18N
        bboxButton.setName("bboxButton"); // NOI18N

        sagemButton.setAction(actionMap.get("setTypeSagem")); // NOI18N
        modemButtonGroup.add(sagemButton);
        sagemButton.setIcon(resourceMap.getIcon("sagemButton.icon")); // NOI18N
        sagemButton.setToolTipText(resourceMap.getString("sagemButton.toolTipText")); // NOI18N
        sagemButton.setName("sagemButton"); // NOI18N

        fritzButton.setAction(actionMap.get("setTypeFritz")); // NOI18N
        modemButtonGroup.add(fritzButton);
        fritzButton.setIcon(resourceMap.getIcon("fritzButton.icon")); // NOI18N
        fritzButton.setToolTipText(resourceMap.getString("fritzButton.toolTipText")); // NOI18N
        fritzButton.setName("fritzButton"); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setOpaque(false);

        // The connect action returns a Task, which the application framework runs in the
        // background when this button is pressed.
        connectButton.setAction(actionMap.get("connect")); // NOI18N
        connectButton.setText(resourceMap.getString("connectButton.text")); // NOI18N
        connectButton.setToolTipText(resourceMap.getString("connectButton.toolTipText")); // NOI18N
        connectButton.setName("connectButton"); // NOI18N

        modemField.setName("modemField"); // NOI18N

        // This resource text is a placeholder only; updateSettings overwrites it with the stored
        // password during construction.
        passwordField.setText(resourceMap.getString("passwordField.text")); // NOI18N
        passwordField.setName("passwordField"); // NOI18N

        usernameField.setName("usernameField"); // NOI18N

        usernameLabel.setText(resourceMap.getString("usernameLabel.text")); // NOI18N
        usernameLabel.setName("usernameLabel"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        // The form's labels sit in one column and their fields in a second column 29 pixels to the
        // right. The connect button spans the full width beneath them. The field column can
        // stretch from 398 pixels upward.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 566, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(connectButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.LEADING, jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(usernameLabel)
                                .addComponent(jLabel4)
                                .addComponent(jLabel5))
                            .addGap(29, 29, 29)
                            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(modemField)
                                .addComponent(passwordField)
                                .addComponent(usernameField, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE))))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 173, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(usernameLabel)
                        .addComponent(usernameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel5)
                        .addComponent(modemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(connectButton)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        // The three type buttons are 170 by 80 pixels and sit side by side, 24 pixels from the
        // top. The login form sits 61 pixels below them.
        GroupLayout modemPanelLayout = new GroupLayout(modemPanel);
        modemPanel.setLayout(modemPanelLayout);
        modemPanelLayout.setHorizontalGroup(
            modemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modemPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(modemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(modemPanelLayout.createSequentialGroup()
                        .addComponent(bboxButton, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sagemButton, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fritzButton, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        modemPanelLayout.setVerticalGroup(
            modemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(modemPanelLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(modemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(fritzButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sagemButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bboxButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(61, 61, 61)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Tab indices follow the order of addTab: settings 0, line summary 1, profiles 2, extra 3,
        // about 4. The constructor selects 0 and printdata selects 1, so inserting a tab ahead of
        // dslPanel means those indices must change too.
        tabPanel.addTab(resourceMap.getString("modemPanel.TabConstraints.tabTitle"), modemPanel); // NOI18N

        dslPanel.setName("dslPanel"); // NOI18N
        // The panels are non-opaque so the curves panel underneath shows through the tab content.
        dslPanel.setOpaque(false);

        // modemLabel starts with a resource icon; printdata swaps it for a type-specific picture
        // after a successful read for two of the three types.
        modemLabel.setIcon(resourceMap.getIcon("modemLabel.icon")); // NOI18N
        modemLabel.setText(resourceMap.getString("modemLabel.text")); // NOI18N
        modemLabel.setName("modemLabel"); // NOI18N

        networkLabel.setIcon(resourceMap.getIcon("networkLabel.icon")); // NOI18N
        networkLabel.setName("networkLabel"); // NOI18N

        downLabel.setIcon(resourceMap.getIcon("downLabel.icon")); // NOI18N
        downLabel.setText(resourceMap.getString("downLabel.text")); // NOI18N
        downLabel.setName("downLabel"); // NOI18N

        upLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        upLabel.setIcon(resourceMap.getIcon("upLabel.icon")); // NOI18N
        upLabel.setText(resourceMap.getString("upLabel.text")); // NOI18N
        upLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        upLabel.setName("upLabel"); // NOI18N

        profileLabel.setText(resourceMap.getString("profileLabel.text")); // NOI18N
        profileLabel.setName("profileLabel"); // NOI18N

        distanceLabel.setText(resourceMap.getString("distanceLabel.text")); // NOI18N
        distanceLabel.setName("distanceLabel"); // NOI18N

        maxdownLabel.setIcon(resourceMap.getIcon("maxdownLabel.icon")); // NOI18N
        maxdownLabel.setText(resourceMap.getString("maxdownLabel.text")); // NOI18N
        maxdownLabel.setName("maxdownLabel"); // NOI18N

        maxupLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        maxupLabel.setIcon(resourceMap.getIcon("maxupLabel.icon")); // NOI18N
        maxupLabel.setText(resourceMap.getString("maxupLabel.text")); // NOI18N
        maxupLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        maxupLabel.setName("maxupLabel"); // NOI18N

        jLabel1.setIcon(resourceMap.getIcon("jLabel1.icon")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel2.setIcon(resourceMap.getIcon("jLabel2.icon")); // NOI18N
        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        jLabel12.setIcon(resourceMap.getIcon("jLabel12.icon")); // NOI18N
        jLabel12.setName("jLabel12"); // NOI18N

        trainingMargin.setText(resourceMap.getString("trainingMargin.text")); // NOI18N
        trainingMargin.setName("trainingMargin"); // NOI18N

        // The copy button reads the result labels as they are displayed, so it copies placeholder
        // texts if pressed before any connect.
        clipboardButton.setAction(actionMap.get("toClipBoard")); // NOI18N
        clipboardButton.setText(resourceMap.getString("clipboardButton.text")); // NOI18N
        clipboardButton.setName("clipboardButton"); // NOI18N

        GroupLayout dslPanelLayout = new GroupLayout(dslPanel);
        dslPanel.setLayout(dslPanelLayout);
        dslPanelLayout.setHorizontalGroup(
            dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dslPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, dslPanelLayout.createSequentialGroup()
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(GroupLayout.Alignment.LEADING, dslPanelLayout.createSequentialGroup()
                                .addComponent(modemLabel)
                                .addGap(103, 103, 103)
                                .addComponent(downLabel)
                                .addGap(22, 22, 22))
                            .addComponent(upLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 107, Short.MAX_VALUE)
                        .addComponent(networkLabel)
                        .addGap(29, 29, 29))
                    .addGroup(GroupLayout.Alignment.LEADING, dslPanelLayout.createSequentialGroup()
                        .addGap(206, 206, 206)
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel12))
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(dslPanelLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(trainingMargin))
                            .addGroup(dslPanelLayout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(dslPanelLayout.createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addComponent(profileLabel))
                                    .addComponent(distanceLabel))))
                        .addContainerGap(237, Short.MAX_VALUE))))
            .addGroup(dslPanelLayout.createSequentialGroup()
                .addGap(208, 208, 208)
                .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(clipboardButton)
                    .addGroup(dslPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(maxupLabel))
                    .addComponent(maxdownLabel))
                .addContainerGap(206, Short.MAX_VALUE))
        );
        dslPanelLayout.setVerticalGroup(
            dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dslPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(networkLabel)
                    .addGroup(dslPanelLayout.createSequentialGroup()
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(dslPanelLayout.createSequentialGroup()
                                .addComponent(downLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(upLabel))
                            .addComponent(modemLabel))
                        .addGap(26, 26, 26)
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(distanceLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(profileLabel)
                            .addComponent(jLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(dslPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(trainingMargin)
                            .addComponent(jLabel12))))
                .addGap(33, 33, 33)
                .addComponent(maxdownLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(maxupLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clipboardButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tabPanel.addTab(resourceMap.getString("dslPanel.TabConstraints.tabTitle"), dslPanel); // NOI18N

        profilePanel.setName("profilePanel"); // NOI18N
        profilePanel.setOpaque(false);

        // Each profile LED label is named after its own resource prefix. printdata restores the
        // icons by looking up getName() + ".icon", so renaming one of these labels or its resource
        // key breaks that reset.
        profile306.setIcon(resourceMap.getIcon("profile306.icon")); // NOI18N
        profile306.setText(resourceMap.getString("profile306.text")); // NOI18N
        profile306.setName("profile306"); // NOI18N

        profile256.setIcon(resourceMap.getIcon("profile256.icon")); // NOI18N
        profile256.setText(resourceMap.getString("profile256.text")); // NOI18N
        profile256.setName("profile256"); // NOI18N

        profile202.setIcon(resourceMap.getIcon("profile202.icon")); // NOI18N
        profile202.setText(resourceMap.getString("profile202.text")); // NOI18N
        profile202.setName("profile202"); // NOI18N

        profile162.setIcon(resourceMap.getIcon("profile162.icon")); // NOI18N
        profile162.setText(resourceMap.getString("profile162.text")); // NOI18N
        profile162.setName("profile162"); // NOI18N

        profile141.setIcon(resourceMap.getIcon("profile141.icon")); // NOI18N
        profile141.setText(resourceMap.getString("profile141.text")); // NOI18N
        profile141.setName("profile141"); // NOI18N

        profile905.setIcon(resourceMap.getIcon("profile905.icon")); // NOI18N
        profile905.setText(resourceMap.getString("profile905.text")); // NOI18N
        profile905.setName("profile905"); // NOI18N

        profile206.setIcon(resourceMap.getIcon("profile206.icon")); // NOI18N
        profile206.setText(resourceMap.getString("profile206.text")); // NOI18N
        profile206.setName("profile206"); // NOI18N

        profile144.setIcon(resourceMap.getIcon("profile144.icon")); // NOI18N
        profile144.setText(resourceMap.getString("profile144.text")); // NOI18N
        profile144.setName("profile144"); // NOI18N

        profileunkown.setIcon(resourceMap.getIcon("profileunkown.icon")); // NOI18N
        profileunkown.setText(resourceMap.getString("profileunkown.text")); // NOI18N
        profileunkown.setName("profileunkown"); // NOI18N

        jLabel27.setText(resourceMap.getString("jLabel27.text")); // NOI18N
        jLabel27.setName("jLabel27"); // NOI18N

        profile506.setIcon(resourceMap.getIcon("profile506.icon")); // NOI18N
        profile506.setText(resourceMap.getString("profile506.text")); // NOI18N
        profile506.setName("profile506"); // NOI18N

        profile121.setIcon(resourceMap.getIcon("profile121.icon")); // NOI18N
        profile121.setText(resourceMap.getString("profile121.text")); // NOI18N
        profile121.setName("profile121"); // NOI18N

        profile1005.setIcon(resourceMap.getIcon("profile1005.icon")); // NOI18N
        profile1005.setText(resourceMap.getString("profile1005.text")); // NOI18N
        profile1005.setName("profile1005"); // NOI18N

        profile705.setIcon(resourceMap.getIcon("profile705.icon")); // NOI18N
        profile705.setText(resourceMap.getString("profile705.text")); // NOI18N
        profile705.setName("profile705"); // NOI18N

        profile1205.setIcon(resourceMap.getIcon("profile1205.icon")); // NOI18N
        profile1205.setText(resourceMap.getString("profile1205.text")); // NOI18N
        profile1205.setName("profile1205"); // NOI18N

        // profile307 and profile309 both take the dummy resource's name and text, and profile307
        // through profile311 get no icon. None of these five is in printdata's LED list, so
        // nothing changes them after construction.
        profile307.setText(resourceMap.getString("dummy.text")); // NOI18N
        profile307.setName("dummy"); // NOI18N

        profile308.setText(resourceMap.getString("dummy111.text")); // NOI18N
        profile308.setName("dummy111"); // NOI18N

        profile309.setText(resourceMap.getString("dummy.text")); // NOI18N
        profile309.setName("dummy"); // NOI18N

        profile310.setText(resourceMap.getString("profile310.text")); // NOI18N
        profile310.setName("profile310"); // NOI18N

        profile311.setText(resourceMap.getString("profile311.text")); // NOI18N
        profile311.setName("profile311"); // NOI18N

        GroupLayout profilePanelLayout = new GroupLayout(profilePanel);
        profilePanel.setLayout(profilePanelLayout);
        profilePanelLayout.setHorizontalGroup(
            profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(profilePanelLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(profile308)
                    .addGroup(profilePanelLayout.createSequentialGroup()
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(profile506)
                            .addComponent(profile306)
                            .addComponent(profile144)
                            .addComponent(profile206)
                            .addComponent(profile256)
                            .addComponent(profileunkown)
                            .addComponent(profile307))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(profile310)
                            .addGroup(profilePanelLayout.createSequentialGroup()
                                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(profile162)
                                    .addComponent(profile202)
                                    .addComponent(profile141)
                                    .addComponent(profile905))
                                .addGap(22, 22, 22)
                                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(profile1205, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(profile1005)
                                    .addComponent(profile121, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                                    .addComponent(profile309)
                                    .addComponent(profile311))
                                .addGap(241, 241, 241)
                                .addComponent(profile705))
                            .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 318, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        profilePanelLayout.setVerticalGroup(
            profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(profilePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(profilePanelLayout.createSequentialGroup()
                        .addComponent(profile506)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(profile306)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(profile307)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(profilePanelLayout.createSequentialGroup()
                                .addGap(51, 51, 51)
                                .addComponent(profile705))
                            .addGroup(profilePanelLayout.createSequentialGroup()
                                .addComponent(profile256)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(profile206)
                                    .addComponent(profile905))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(profile144)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(profile308)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(profileunkown)
                                    .addComponent(jLabel27)))))
                    .addGroup(profilePanelLayout.createSequentialGroup()
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(profile202)
                            .addComponent(profile121))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(profile162)
                            .addComponent(profile309))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(profile310)
                            .addComponent(profile311))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(profilePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(profile141)
                            .addComponent(profile1005))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(profile1205)))
                .addContainerGap(92, Short.MAX_VALUE))
        );

        tabPanel.addTab(resourceMap.getString("profilePanel.TabConstraints.tabTitle"), profilePanel); // NOI18N

        extraPanel.setName("extraPanel"); // NOI18N
        extraPanel.setOpaque(false);

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        jLabel9.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N

        cdownLabel.setText(resourceMap.getString("cdownLabel.text")); // NOI18N
        cdownLabel.setName("cdownLabel"); // NOI18N

        cupLabel.setText(resourceMap.getString("cupLabel.text")); // NOI18N
        cupLabel.setName("cupLabel"); // NOI18N

        mdownLabel.setText(resourceMap.getString("mdownLabel.text")); // NOI18N
        mdownLabel.setName("mdownLabel"); // NOI18N

        jLabel10.setText(resourceMap.getString("jLabel10.text")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N

        mupLabel.setText(resourceMap.getString("mupLabel.text")); // NOI18N
        mupLabel.setName("mupLabel"); // NOI18N

        ccupLabel.setText(resourceMap.getString("ccupLabel.text")); // NOI18N
        ccupLabel.setName("ccupLabel"); // NOI18N

        ccdownLabel.setText(resourceMap.getString("ccdownLabel.text")); // NOI18N
        ccdownLabel.setName("ccdownLabel"); // NOI18N

        jLabel11.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N

        jLabel13.setText(resourceMap.getString("jLabel13.text")); // NOI18N
        jLabel13.setName("jLabel13"); // NOI18N

        trainingDown.setText(resourceMap.getString("trainingDown.text")); // NOI18N
        trainingDown.setName("trainingDown"); // NOI18N

        jLabel14.setText(resourceMap.getString("jLabel14.text")); // NOI18N
        jLabel14.setName("jLabel14"); // NOI18N

        attDown.setText(resourceMap.getString("attDown.text")); // NOI18N
        attDown.setName("attDown"); // NOI18N

        jLabel18.setText(resourceMap.getString("jLabel18.text")); // NOI18N
        jLabel18.setName("jLabel18"); // NOI18N

        bandDown.setText(resourceMap.getString("bandDown.text")); // NOI18N
        bandDown.setName("bandDown"); // NOI18N

        bandUp.setText(resourceMap.getString("bandUp.text")); // NOI18N
        bandUp.setName("bandUp"); // NOI18N

        // The extra tab is laid out in three columns: captions, downstream values and upstream
        // values. They are aligned row by row to the pairs that printdata writes: current, modem
        // maximum, calculated maximum, training margin, attenuation and band counts.
        GroupLayout extraPanelLayout = new GroupLayout(extraPanel);
        extraPanel.setLayout(extraPanelLayout);
        extraPanelLayout.setHorizontalGroup(
            extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10)
                    .addComponent(jLabel11)
                    .addComponent(jLabel13)
                    .addComponent(jLabel14)
                    .addComponent(jLabel18))
                .addGap(36, 36, 36)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(cdownLabel)
                    .addComponent(ccdownLabel)
                    .addComponent(mdownLabel)
                    .addComponent(trainingDown)
                    .addComponent(attDown)
                    .addComponent(bandDown))
                .addGap(36, 36, 36)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bandUp)
                    .addComponent(ccupLabel)
                    .addComponent(cupLabel)
                    .addComponent(jLabel8)
                    .addComponent(mupLabel))
                .addContainerGap(224, Short.MAX_VALUE))
        );
        extraPanelLayout.setVerticalGroup(
            extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(cdownLabel)
                    .addComponent(cupLabel))
                .addGap(3, 3, 3)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(mdownLabel)
                    .addComponent(mupLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(ccdownLabel)
                        .addComponent(ccupLabel))
                    .addComponent(jLabel11))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel13)
                    .addComponent(trainingDown))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel14)
                    .addComponent(attDown))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel18)
                    .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(bandDown)
                        .addComponent(bandUp)))
                .addContainerGap(71, Short.MAX_VALUE))
        );

        tabPanel.addTab(resourceMap.getString("extraPanel.TabConstraints.tabTitle"), extraPanel); // NOI18N

        aboutPanel.setName("aboutPanel"); // NOI18N
        aboutPanel.setOpaque(false);

        homepageLabel.setFont(homepageLabel.getFont().deriveFont(homepageLabel.getFont().getStyle() | java.awt.Font.BOLD));
        homepageLabel.setText(resourceMap.getString("homepageLabel.text")); // NOI18N
        homepageLabel.setName("homepageLabel"); // NOI18N

        appHomepageLabel.setText(resourceMap.getString("appHomepageLabel.text")); // NOI18N
        appHomepageLabel.setName("appHomepageLabel"); // NOI18N

        vendorLabel.setFont(vendorLabel.getFont().deriveFont(vendorLabel.getFont().getStyle() | java.awt.Font.BOLD));
        vendorLabel.setText(resourceMap.getString("vendorLabel.text")); // NOI18N
        vendorLabel.setName("vendorLabel"); // NOI18N

        // Version, description and title come straight from the NorriZoApp ResourceBundle rather
        // than from the view's resource map.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("norrizo/resources/NorriZoApp");
        appVersionLabel.setText(bundle.getString("Application.version")); // NOI18N
        appVersionLabel.setName("appVersionLabel"); // NOI18N

        versionLabel.setFont(versionLabel.getFont().deriveFont(versionLabel.getFont().getStyle() | java.awt.Font.BOLD));
        versionLabel.setText(resourceMap.getString("versionLabel.text")); // NOI18N
        versionLabel.setName("versionLabel"); // NOI18N

        appDescLabel.setText(bundle.getString("Application.description")); // NOI18N
        appDescLabel.setName("appDescLabel"); // NOI18N

        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(appTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, appTitleLabel.getFont().getSize()+4));
        appTitleLabel.setText(bundle.getString("Application.name")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N

        appVendorLabel.setText(resourceMap.getString("appVendorLabel.text")); // NOI18N
        appVendorLabel.setName("appVendorLabel"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        jLabel15.setText(resourceMap.getString("jLabel15.text")); // NOI18N
        jLabel15.setName("jLabel15"); // NOI18N

        jLabel17.setText(resourceMap.getString("jLabel17.text")); // NOI18N
        jLabel17.setName("jLabel17"); // NOI18N

        jLabel19.setText(resourceMap.getString("jLabel19.text")); // NOI18N
        jLabel19.setName("jLabel19"); // NOI18N

        GroupLayout aboutPanelLayout = new GroupLayout(aboutPanel);
        aboutPanel.setLayout(aboutPanelLayout);
        aboutPanelLayout.setHorizontalGroup(
            aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel19)
                    .addComponent(appTitleLabel)
                    .addComponent(appDescLabel, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                    .addGroup(aboutPanelLayout.createSequentialGroup()
                        .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(homepageLabel)
                            .addComponent(versionLabel)
                            .addComponent(vendorLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(appVendorLabel)
                            .addComponent(appVersionLabel)
                            .addComponent(appHomepageLabel)))
                    .addComponent(jLabel6)
                    .addComponent(jLabel15)
                    .addComponent(jLabel17))
                .addContainerGap())
        );
        aboutPanelLayout.setVerticalGroup(
            aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(aboutPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(appTitleLabel)
                .addGap(18, 18, 18)
                .addComponent(appDescLabel)
                .addGap(18, 18, 18)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel17)
                .addGap(29, 29, 29)
                .addComponent(jLabel19)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(versionLabel)
                    .addComponent(appVersionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vendorLabel)
                    .addComponent(appVendorLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(aboutPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(homepageLabel)
                    .addComponent(appHomepageLabel))
                .addContainerGap())
        );

        tabPanel.addTab(resourceMap.getString("aboutPanel.TabConstraints.tabTitle"), aboutPanel); // NOI18N

        // A JLayeredPane has no layout manager, so the tab pane needs absolute bounds. The
        // animation timer later overrides the size on every tick but leaves this origin.
        tabPanel.setBounds(40, 41, 560, 310);
        // Both panes share DEFAULT_LAYER. Within one layer the component added first is on top, so
        // tabPanel paints over curvesPanel, which is added after it.
        layerPanel.add(tabPanel, javax.swing.JLayeredPane.DEFAULT_LAYER);

        curvesPanel.setName("curvesPanel"); // NOI18N

        // The curves panel's GroupLayout only sets its preferred size to 660x460. Its real size
        // comes from setBounds below and, afterwards, from the animation timer.
        GroupLayout curvesPanelLayout = new GroupLayout(curvesPanel);
        curvesPanel.setLayout(curvesPanelLayout);
        curvesPanelLayout.setHorizontalGroup(
            curvesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 660, Short.MAX_VALUE)
        );
        curvesPanelLayout.setVerticalGroup(
            curvesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 460, Short.MAX_VALUE)
        );

        curvesPanel.setBounds(0, 0, 660, 460);
        layerPanel.add(curvesPanel, javax.swing.JLayeredPane.DEFAULT_LAYER);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The layered pane fills mainPanel in both directions. startAnimation reads mainPanel's
        // size on each tick to size the inner panes.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(layerPanel, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(layerPanel, GroupLayout.DEFAULT_SIZE, 442, Short.MAX_VALUE)
        );

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The status bar places the message on the left and the progress bar and busy icon on the
        // right. A stretchable gap of at least 465 pixels keeps them apart.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 465, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        jLabel16.setText(resourceMap.getString("jLabel16.text")); // NOI18N
        jLabel16.setName("jLabel16"); // NOI18N

        // These calls install the finished main panel and status bar in the FrameView's frame;
        // both must be fully built before this point.
        setComponent(mainPanel);
        setStatusBar(statusPanel);
    }

  /**
   * Selects the toggle button matching the stored type, compared case-insensitively.
   * setSelected(false) on a button in a ButtonGroup does not clear it. Only the true call takes
   * effect, so a type matching none of the three keeps whatever was selected before. getModem must
   * not return null here.
   */
  private void updateButton() {
    bboxButton.setSelected(modem.getModem().equalsIgnoreCase("BBOX2"));
    sagemButton.setSelected(modem.getModem().equalsIgnoreCase("SAGEM"));
    fritzButton.setSelected(modem.getModem().equalsIgnoreCase("FRITZBOX"));
  }

  /**
   * Copies the stored credentials and host into the form. For the type set by setTypeFritz it
   * disables the username field and its label, because ConnectTaskFritz sends no username. Every
   * change to modem must be followed by this call, as in the setType actions, because connect
   * reads the settings back from these fields.
   */
  private void updateSettings() {
    usernameField.setText(modem.getUsername());
    passwordField.setText(modem.getPassword());
    modemField.setText(modem.getHost());
    usernameField.setEnabled(modem.getModem().equalsIgnoreCase("FRITZBOX")==false);
    usernameLabel.setEnabled(modem.getModem().equalsIgnoreCase("FRITZBOX")==false);
  }

    /**
     * Applies a preset type, username, password and host for this modem type and refreshes the
     * form, replacing whatever the user had typed. Nothing is saved until connect runs.
     */
    @Action
    public void setTypeBBox(){
        modem.setModem("BBOX2");
        modem.setUsername("admin");
        modem.setPassword("BGCVDSL2");
        modem.setHost("192.168.1.1");
        updateSettings();
    }

    /**
     * Follows the same preset pattern as setTypeBBox with a different type and password. connect
     * sends this type down the telnet path as well, because only the type set by setTypeFritz
     * takes the HTTP path.
     */
    @Action
    public void setTypeSagem(){
        modem.setModem("SAGEM");
        modem.setUsername("admin");
        modem.setPassword("OLOVDSL2");
        modem.setHost("192.168.1.1");
        updateSettings();
    }

    /**
     * Clears the username and password and sets a different default host. updateSettings then
     * disables the username field for this type.
     */
    @Action
    public void setTypeFritz(){
        modem.setModem("FRITZBOX");
        modem.setPassword("");
        modem.setUsername("");
        modem.setHost("192.168.178.1");
        updateSettings();
    }

    /**
     * Copies the form back into modem, so edits made after choosing a type are kept. It then
     * resets data, saves the settings and returns the Task for the framework to run. A failed save
     * is only logged and the connection still goes ahead. The type set by setTypeFritz gets
     * ConnectTaskFritz; every other type, including the one set by setTypeSagem, gets
     * ConnectTaskBBox.
     */
    @Action
    public Task connect(){
        //store the settings and proceed
        modem.setUsername(usernameField.getText());
        // getPassword returns a char array; String.valueOf turns it into the String that Modem
        // stores and that the tasks send.
        modem.setPassword(String.valueOf(passwordField.getPassword()));
        modem.setHost(modemField.getText());
        // A fresh Data is created before the task starts, so the task's succeeded method fills
        // empty values instead of adding to the previous run's figures.
        data = new Data();
        try {
            // The settings are saved before the task is created, so they persist even if the
            // connection then fails.
            getContext().getLocalStorage().save(modem, file);
        } catch (IOException ex) {
            Logger.getLogger(NorriZoView.class.getName()).log(Level.SEVERE, null, ex);
        }
        if(modem.getModem().equalsIgnoreCase("FRITZBOX")){
            return new ConnectTaskFritz(getApplication(),modem);
        }else{
            return new ConnectTaskBBox(getApplication(),modem);
        }
    }

    /**
     * Background task for the telnet-based types. doInBackground runs off the event thread and
     * collects the raw text of three shell commands. succeeded runs back on the event thread,
     * parses that text into data and refreshes the labels. A null result marks failure, and
     * succeeded then skips all parsing.
     */
    private class ConnectTaskBBox extends Task<List<String>, Void> {

        /**
         * Holds the same Modem object that connect passed in, which shadows the outer field inside
         * this task.
         */
        private Modem modem;
        ConnectTaskBBox(Application app, Modem modem) {
            super(app);
            this.modem = modem;
        }

        @Override
        protected List<String> doInBackground() {
            List<String> results = new ArrayList<String>();
            TelnetWrapper telnet = new TelnetWrapper();
            try {
                setMessage("Connecting to modem...");
                // Connects to telnet port 23 on the configured host. Any IOException from here on
                // jumps to the catch and discards everything collected so far.
                telnet.connect(modem.getHost(), 23);
                setMessage("Login");
                telnet.login(modem.getUsername(), modem.getPassword());
                telnet.setPrompt("# ");
                // The prompt is set before shell is sent, and every later send runs inside the
                // session this command opens.
                telnet.send("shell");
                setMessage("Reading data...");
                //run commands
                setProgress(0.25f);
                // The order of these adds fixes the indices that succeeded relies on: 0 for
                // uptime, 1 for vdsl pstatex, 2 for vdsl getsnr.
                results.add(telnet.send("uptime"));
                // Each setProgress call reaches the status bar's listener, which switches the bar
                // to a determinate fill.
                setProgress(0.50f);
                setMessage("Get vdsl line data");
                results.add(telnet.send("vdsl pstatex"));
                setProgress(0.75f);
                setMessage("Get signal info");
                results.add(telnet.send("vdsl getsnr"));
                setProgress(1.0f);
                setMessage("Done");

            } catch (IOException ex) {
                // doInBackground runs off the event thread, so the error dialog is posted with
                // invokeLater instead of being shown here. The dialog has no parent frame.
                SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, "Error in connecting to your modem, please check address,username, password and network.","Error in connecting",JOptionPane.ERROR_MESSAGE));
                Logger.getLogger(NorriZoView.class.getName()).log(Level.SEVERE, null, ex);
                // Returning null signals failure to succeeded, which then leaves data and every
                // label untouched.
                results = null;
            }
            return results;
        }
        /**
         * data.setModem is called first so that printdata's isFritz and isSagem checks see this
         * task's type. The three outputs are parsed into data before printdata runs, because
         * printdata reads fields filled by all of them.
         */
        @Override protected void succeeded(List<String> results) {
            // Runs on the EDT.  Update the GUI based on
            // the result computed by doInBackground().
            if(results != null){
                data.setModem(modem.getModem());
                // The pstatex output at index 1 is parsed first, even though uptime was collected
                // first, because printdata needs its rates and lengths.
                datahandleVDSL(results.get(1));
                datahandleUptime(results.get(0));
                datahandleSNR(results.get(2));
                printdata();
            }
        }

    }
    /**
     * Background task for the type set by setTypeFritz, which reads line figures over HTTP. It
     * fetches a page to find a login challenge, then posts a response that FritzHelper computes
     * from the password and that challenge. The response page comes back as a list of lines.
     * succeeded scans those lines for known element ids and fills data. Any exception yields a
     * null result, which succeeded skips.
     */
    private class ConnectTaskFritz extends Task<List<String>, Void> {

        private Modem modem;
        ConnectTaskFritz(Application app, Modem modem) {
            super(app);
            this.modem = modem;
        }

        @Override
        protected List<String> doInBackground() {
            // Lines are collected in page order; succeeded finds values at fixed offsets after
            // marker lines, so the order must be kept.
            List<String> results = new ArrayList<String>();
            try {
                setMessage("Connecting to modem...");
                //first get a challenge
                URL url = null;
                URLConnection  conn = null;
                BufferedReader  in = null;
                String str;
                // The challenge stays empty if no line starts with var challenge, and the login
                // then goes ahead with an empty challenge.
                String challenge = "";
                url = new URL("http://" + modem.getHost() + "/cgi-bin/webcm?getpage=../html/de/internet/adsldaten.xml");
                conn = url.openConnection();
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((str = in.readLine()) != null) {
                    if(str.startsWith("var challenge")){
                        // Takes the text between the first pair of double quotes: a line such as
                        // var challenge = "a1b2"; gives a1b2. If several lines match, the last one
                        // wins. A matching line with no quote throws, and the catch below handles
                        // it.
                        challenge = str.split("\"")[1].split("\"")[0];
                    }
                }
                in.close();
                //now login
                setMessage("Login");
                // This local String named data shadows the outer data field for the rest of
                // doInBackground and holds the POST body. The body is four key=value pairs joined
                // with &, each side URL-encoded as UTF-8; for example, the first key becomes
                // login%3Acommand%2Fresponse.
                String data = URLEncoder.encode("login:command/response", "UTF-8") + "=" + URLEncoder.encode(FritzHelper.getResponse(modem.getPassword(), challenge), "UTF-8");
                data += "&" + URLEncoder.encode("getpage", "UTF-8") + "=" + URLEncoder.encode("../html/de/menus/menu2.html", "UTF-8");
                data += "&" + URLEncoder.encode("var:menu", "UTF-8") + "=" + URLEncoder.encode("internet", "UTF-8");
                data += "&" + URLEncoder.encode("var:pagename", "UTF-8") + "=" + URLEncoder.encode("adsl", "UTF-8");
                //login now
                url = new URL("http://" + modem.getHost() + "/cgi-bin/webcm");
                conn = url.openConnection();
                // setDoOutput(true) must come before getOutputStream. With an HTTP URL, writing to
                // that stream turns the request into a POST that carries the body.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                // Flushing before getInputStream makes sure the whole body has been sent when the
                // response is read.
                wr.flush();

                //read the data back
                setMessage("Reading data...");
                // Every response line is stored in order, without filtering, because succeeded
                // locates values by their position relative to marker lines.
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = rd.readLine()) != null) {
                    results.add(line);
                   System.out.println(line);
                }
                wr.close();
                rd.close();
                setMessage("Done");
            } catch (Exception ex) {
                SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, "Error in connecting to your modem, please check address,username, password and network.","Error in connecting",JOptionPane.ERROR_MESSAGE));
                Logger.getLogger(NorriZoView.class.getName()).log(Level.SEVERE, null, ex);
                results = null;
            }
            return results;
        }
        /**
         * Each value sits a fixed number of lines below its marker line and is wrapped in a tag; a
         * line like <td>51200</td> gives 51200 via split at > and then at <. The rate and capacity
         * rows take downstream at +3 and upstream at +4. The profile row uses +2, and the loss and
         * signal-noise rows use +3. If a marker is absent from the page, its setters are never
         * called.
         */
        @Override protected void succeeded(List<String> results) {
            // Runs on the EDT.  Update the GUI based on
            // the result computed by doInBackground().
            if(results != null){
                data.setModem(modem.getModem());
               for(int i = 0; i< results.size();i++){
                   // The branches are tested in order for each line; a line containing several
                   // markers sets only the first one matched.
                   if(results.get(i).contains("id=\"DslAtmRate")){
                        //synch
                        data.setDownPayload(results.get(i+3).split(">")[1].split("<")[0]);
                        data.setUpPayload(results.get(i+4).split(">")[1].split("<")[0]);
                   }else if(results.get(i).contains("id=\"DslCableCapacity")){
                        //fritz gives us max bandwidth as well
                        data.setMaxDown(results.get(i+3).split(">")[1].split("<")[0]);
                        data.setMaxUp(results.get(i+4).split(">")[1].split("<")[0]);
                   }else if(results.get(i).contains("id=\"Profile\"")){
                        data.setProfile(results.get(i+2).split(">")[1].split("<")[0]);
                   }else if(results.get(i).contains("id=\"DslLineLoss")){
                      //get the attenuation
                      data.setAtt(Double.valueOf(results.get(i+3).split(">")[1].split("<")[0]));
                   }else if(results.get(i).contains("id=\"DslSignalNoiseDistance")){
                      //get training margin
                      data.setTraining(Double.valueOf(results.get(i+3).split(">")[1].split("<")[0]));
                   }
               }
              //estimate the line length from the max downstream rate
              int l = (int)((100000 - Integer.valueOf(data.getMaxDown()))/41.6667);
              // Estimates the line length from the maximum downstream as (100000 − maxDown) /
              // 41.6667, truncated: a maximum of 60000 gives 40000 / 41.6667 = 959.999, so 959 m.
              // The same estimate goes into all three length fields. Integer.valueOf needs
              // getMaxDown to hold a plain integer string, which the DslCableCapacity marker
              // supplies.
              data.setLength(l);
              data.setLengthFar(l);
              data.setLengthNear(l);
              // printdata runs only after the length fields are set, because it displays
              // getLengthAVG.
              printdata();
            }
        }
    }
    /**
     * Writes data into the summary, extra and profile tabs, then selects the summary tab. For
     * profiles flagged below, it shows the repair dialog. It runs on the event thread from either
     * task's succeeded method. getDownPayload, getUpPayload and getMaxDown must hold integer
     * strings, because each one goes through Integer.valueOf.
     */
    private void printdata(){
        downLabel.setText(data.getDownPayload() + " kbps");
        upLabel.setText(data.getUpPayload() + " kbps");
        profileLabel.setText(data.getProfile());
        distanceLabel.setText(data.getLengthAVG() + " m");
        trainingMargin.setText(data.getTraining() + " dB");
        // The calculated maximum divides the modem-reported maximum by the factor for its type.
        // The upstream maximum is derived from that result, not from any reported upstream figure.
        int maxdown = 0;
        if(data.isFritz()){
           maxdown = (int) (Integer.valueOf(data.getMaxDown())/DOWNFACTORFRITZ);
        }else{
           maxdown = (int) (Integer.valueOf(data.getMaxDown())/DOWNFACTORBBOX);
        }
        maxdownLabel.setText(maxdown + " kbps ");
        // With a calculated downstream of 49263 the upstream label shows (int)(49263 / 4.7727...)
        // = 10321 kbps, followed by a trailing space on the downstream text.
        maxupLabel.setText((int) (maxdown/DOWNUP) + " kbps");
        //images
        if(data.isSagem()){
            modemLabel.setIcon(new ImageIcon(getClass().getResource("resources/bbox2.png")));
        }else if(data.isFritz()){
            modemLabel.setIcon(new ImageIcon(getClass().getResource("resources/fritz.png")));
        }
        //extra
        cdownLabel.setText(downLabel.getText());
        cupLabel.setText(upLabel.getText());
        mdownLabel.setText(data.getMaxDown() + " kbps");
        // Only ConnectTaskFritz calls setMaxUp in this class, so on the telnet path the modem
        // maximum upstream shows as n/a when the value is null.
        if(data.getMaxUp() == null){
            mupLabel.setText("n/a");
        }else{
            mupLabel.setText(data.getMaxUp() + " kbps");
        }
        ccdownLabel.setText(maxdownLabel.getText());
        ccupLabel.setText(maxupLabel.getText());
        trainingDown.setText(data.getTraining() + " dB");
        attDown.setText(data.getAtt() + " dB");
        // Band counts are set only by datahandleVDSL, so on the HTTP path these show whatever a
        // fresh Data holds.
        bandDown.setText(String.valueOf(data.getDownbands()));
        bandUp.setText(String.valueOf(data.getUpbands()));


        //green light on the right profile + profile detection
        int down = Integer.valueOf(data.getDownPayload())/1000;
        int up = Integer.valueOf(data.getUpPayload())/1000;
        System.out.println("Profile detect: " + down + " -  " + up);
        boolean repair = false;
        // Resets each of these 14 LEDs to its resource icon, found by component name, before one
        // is lit. Without this, a green LED from an earlier run would stay lit.
        for(JLabel led : new JLabel[]{profile506, profile306, profile256, profile206, profile202, profile162, profile144, profile141, profile121, profile1205, profile1005, profile905, profile705, profileunkown}){
            led.setIcon(getResourceMap().getIcon(led.getName() + ".icon"));
        }
        // The branches are tested in order and the first match wins, so overlapping bounds go to
        // the earlier branch. A down value of 16 lights profile162 and never reaches the 14 to 16
        // branch, and 8 lights profile905, so profile705 is reached only for 7. Exactly one LED
        // turns green; a value outside every range lights profileunkown.
        if(down >= 49 && down <= 51){
            profile506.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
        }else if(down >= 29 && down <= 31){
            profile306.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
        }else if(down >= 24 && down <= 26){
            profile256.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            repair = true;
        }else if(down >= 19 && down <= 21){
            // At 19 to 21 Mbps downstream the upstream picks the LED. An upstream of 5 to 7 lights
            // profile206 and flags repair; anything else lights profile202. For example,
            // 20000/6000 kbps gives 20 and 6, which selects profile206.
            if(up >= 5 && up <= 7){
                profile206.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
                repair = true;
            }else{
                profile202.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));

            }
        }else if(down >= 16 && down <= 17){
            profile162.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
        }else if(down >= 14 && down <= 16){
            //profile141 or profile144, depends on the upstream rate
            //if up is 3-5 then profile 144
            repair = true;
            // Both LEDs in this range flag repair; the upstream only decides which one lights,
            // with 3 to 5 selecting profile144.
            if(up >= 3 && up <= 5){
                profile144.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            }else{
                profile141.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            }
        }else if(down >= 12 && down <= 13){
            // A downstream of 12 or 13 with an upstream of 1 or 2 lights profile121 without
            // repair. Any other upstream lights profile1205 and flags repair.
            if(up >= 1 && up <= 2){
                profile121.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            }else{
                    profile1205.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
                repair = true;
            }
        }else if (down >= 10 && down <= 11){
            profile1005.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            repair = true;
        }else if (down >= 8 && down <= 9){
            profile905.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            repair = true;
        }else if (down >= 7 && down <= 8){
            profile705.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
            repair = true;
        }else{
            profileunkown.setIcon(new ImageIcon(getClass().getResource("resources/greenled.png")));
        }

        //automatically switch to the DSL pagemask

        tabPanel.setSelectedIndex(1);
        // The dialog comes after the switch to index 1, so the summary tab is already showing
        // behind the modal dialog.
        if(repair){
            repairProfile();
        }
    }

    /**
     * Reads the vdsl pstatex output by fixed positions after splitting it on \n. Entries 5 and 6
     * are the line rates, 8 and 10 the payload, and 11 and 12 the maxima. Entry 13 is the training
     * margin, and 18 and 19 are the delays. Entries 22 to 24 are the lengths, with near at 23 and
     * far at 24. Entry 26 is the bandplan, and entries 27 and 28 are the band counts, upstream
     * first. Any change in the command's output layout shifts these indices.
     */
    private void datahandleVDSL(String result){
        data.setDownLine(getValueKB(result.split("\n")[5]));
        data.setUpLine(getValueKB(result.split("\n")[6]));

        // The payload rates are stored as strings; printdata later turns them into whole Mbps for
        // the profile LEDs.
        data.setDownPayload(getValueKB(result.split("\n")[8]));
        data.setUpPayload(getValueKB(result.split("\n")[10]));

        data.setLength(getValueMeter(result.split("\n")[22]));
        data.setLengthFar(getValueMeter(result.split("\n")[24]));
        data.setLengthNear(getValueMeter(result.split("\n")[23]));

        data.setMaxDown(getValueKB(result.split("\n")[11]));
        data.setMaxLine(getValueKB(result.split("\n")[12]));

        data.setTraining(getValueDB(result.split("\n")[13]));

        data.setDowndelay(getValueTime(result.split("\n")[18]));
        data.setUpdelay(getValueTime(result.split("\n")[19]));

        data.setDownbands(getValue(result.split("\n")[28]));
        data.setUpbands(getValue(result.split("\n")[27]));

        // A bandplan value of 0 records profile 17a; any other value records 8d.
        int bandplan = getValue(result.split("\n")[26]);

        if(bandplan == 0){
            data.setProfile("17a");
        }else{
            data.setProfile("8d");
        }

    }
    /**
     * Entries 4 to 7 of the split vdsl getsnr output hold the SNR margin, attenuation, average
     * margin and average SNR. Each is the number in front of dB.
     */
    private void datahandleSNR(String result){
        data.setSnrmargin(getValueDB(result.split("\n")[4]));
        data.setAtt(getValueDB(result.split("\n")[5]));
        data.setAvgsnrmargin(getValueDB(result.split("\n")[6]));
        data.setAvgsnr(getValueDB(result.split("\n")[7]));
    }

    /**
     * Uses the second line of the uptime output: the text between " up" and ", load", trimmed. For
     * example, " 10:00:00 up 3 days, 2:00, load average: 0.00, 0.01, 0.05" gives "3 days, 2:00".
     */
    private void datahandleUptime(String result){
        data.setModemuptime(result.split("\n")[1].split(" up")[1].split(", load")[0].trim());
        // The load is taken from the whole result, not one line: everything after "load average:
        // ", which in the example above is "0.00, 0.01, 0.05".
        data.setModemload(result.split("load average: ")[1].trim());
    }

    /**
     * Shows a modal error dialog with no parent frame. It is called on the event thread from
     * printdata and blocks until dismissed.
     */
    private void repairProfile(){
        JOptionPane.showMessageDialog(null, "Your line is currently running a repair profile, somethings wrong!\n\nPlease check your cabling and call 0800 22424.","Repair profile",JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Returns the integer after the first ": ", so "Bands: 3" gives 3. A line without ": " throws
     * ArrayIndexOutOfBoundsException.
     */
    private int getValue(String line){
        return Integer.valueOf(line.split(": ")[1].trim());
    }
    /**
     * Returns the text between ": " and kbps, trimmed and kept as a string, so "Payload: 50000
     * kbps" gives "50000". printdata converts it later with Integer.valueOf.
     */
    private String getValueKB(String line){
        return line.split(": ")[1].split("kbps")[0].trim();
    }
    /**
     * Returns the number between ": " and dB, so "Margin: 6.2 dB" gives 6.2.
     */
    private double getValueDB(String line){
        return Double.valueOf(line.split(": ")[1].split("dB")[0].trim());
    }
    private String getValueFeet(String line){
        return line.split(":")[1].split("ft")[0].trim();
    }
    /**
     * Splits on ":" without the space and relies on Double.valueOf ignoring surrounding
     * whitespace. The foot value is multiplied by 0.3048 and truncated, so " 1000 ft" gives 304 m.
     */
    private int getValueMeter(String line){
        return (int)(Double.valueOf(line.split(":")[1].split("ft")[0])*0.3048);
    }
    /**
     * Returns the number between ": " and ms, so "Delay: 8.5 ms" gives 8.5.
     */
    private double getValueTime(String line){
        return Double.valueOf(line.split(": ")[1].split("ms")[0].trim());
    }
    private String getMBfromKB(String kb){
        return String.format("%.1f",Double.valueOf(kb)/1024);
    }


    /**
     * Builds a fixed-width text block from the label texts as currently displayed, wrapped in
     * [code] tags and using the platform line separator, and puts it on the system clipboard.
     * Before any connect, the block holds the resource placeholder texts. The null owner means
     * this class is not told when another program replaces the clipboard contents.
     */
    @Action
    public void toClipBoard(){
        String text = "";
        text += "[code]" + System.getProperty("line.separator");
        text += "**************************************"+ System.getProperty("line.separator");
        text += "* NorriZo 2.3 - http://vdsl.example/ *"+ System.getProperty("line.separator");
        text += "**************************************"+ System.getProperty("line.separator");
        text += "                        download          upload" + System.getProperty("line.separator");
        // Each row pairs a downstream label with its upstream label; the rows come from the labels
        // printdata wrote, so their units and spacing are already included.
        text += "Line:                  " + downLabel.getText() + "        " + upLabel.getText() + System.getProperty("line.separator");
        text += "Modem max:             " + mdownLabel.getText() + "        " + mupLabel.getText() + " Estimated!"  + System.getProperty("line.separator");
        text += "Calculated max:        " + maxdownLabel.getText() + "        " + maxupLabel.getText() + " Estimated!"  + System.getProperty("line.separator");
        text += "Profile:               " + profileLabel.getText() + System.getProperty("line.separator");
        text += "Line length:           " + distanceLabel.getText() + " Estimated!" + System.getProperty("line.separator");
        text += "Training margin:       " + trainingMargin.getText()+ System.getProperty("line.separator");
        text += "Attenuation:           " + attDown.getText()+ System.getProperty("line.separator");
        text += "[/code]" + System.getProperty("line.separator");
        // setContents replaces the whole clipboard with this single plain-text selection.
        Toolkit.getDefaultToolkit().
        getSystemClipboard().setContents(
              new StringSelection(text),
              null
        );
    }

    /**
     * Component fields are assigned in initComponents. The labels read later must keep their
     * component names, because printdata and the resource map look up icons and texts by those
     * names.
     */
    private javax.swing.JPanel aboutPanel;
    private javax.swing.JLabel attDown;
    private javax.swing.JLabel bandDown;
    private javax.swing.JLabel bandUp;
    private javax.swing.JToggleButton bboxButton;
    private javax.swing.JLabel ccdownLabel;
    private javax.swing.JLabel ccupLabel;
    private javax.swing.JLabel cdownLabel;
    private javax.swing.JButton clipboardButton;
    private javax.swing.JButton connectButton;
    private javax.swing.JLabel cupLabel;
    private norrizo.util.CurvesPanel curvesPanel;
    private javax.swing.JLabel distanceLabel;
    private javax.swing.JLabel downLabel;
    private javax.swing.JPanel dslPanel;
    private javax.swing.JPanel extraPanel;
    private javax.swing.JToggleButton fritzButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLayeredPane layerPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel maxdownLabel;
    private javax.swing.JLabel maxupLabel;
    private javax.swing.JLabel mdownLabel;
    private javax.swing.ButtonGroup modemButtonGroup;
    private javax.swing.JTextField modemField;
    private javax.swing.JLabel modemLabel;
    private javax.swing.JPanel modemPanel;
    private javax.swing.JLabel mupLabel;
    private javax.swing.JLabel networkLabel;
    private javax.swing.JPasswordField passwordField;
    private javax.swing.JLabel profile1005;
    private javax.swing.JLabel profile1205;
    private javax.swing.JLabel profile121;
    private javax.swing.JLabel profile141;
    private javax.swing.JLabel profile144;
    private javax.swing.JLabel profile162;
    private javax.swing.JLabel profile202;
    private javax.swing.JLabel profile206;
    private javax.swing.JLabel profile256;
    private javax.swing.JLabel profile306;
    private javax.swing.JLabel profile307;
    private javax.swing.JLabel profile308;
    private javax.swing.JLabel profile309;
    private javax.swing.JLabel profile310;
    private javax.swing.JLabel profile311;
    private javax.swing.JLabel profile506;
    private javax.swing.JLabel profile705;
    private javax.swing.JLabel profile905;
    private javax.swing.JLabel profileLabel;
    private javax.swing.JPanel profilePanel;
    private javax.swing.JLabel profileunkown;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JToggleButton sagemButton;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JTabbedPane tabPanel;
    private javax.swing.JLabel trainingDown;
    private javax.swing.JLabel trainingMargin;
    private javax.swing.JLabel upLabel;
    private javax.swing.JTextField usernameField;
    private javax.swing.JLabel usernameLabel;
    // End of variables declaration

    private final Timer messageTimer;
    /**
     * Animates statusAnimationLabel while a task runs. The started event starts it, done stops it,
     * and each tick advances busyIconIndex.
     */
    private final Timer busyIconTimer;
    /**
     * Shown in statusAnimationLabel whenever no task is animating it.
     */
    private final Icon idleIcon;
    /**
     * Holds the 15 frames loaded in the constructor; its length sets the wrap-around in the busy
     * timer.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Index of the busy frame currently shown, reset to 0 when a task starts while the animation
     * is idle.
     */
    private int busyIconIndex = 0;

}
