package rss.gui.shell;

import javax.swing.JFrame;

import rss.gui.configuration.DGENConfigWindow;

/**
 * The main window of the program, with one instance. main() is the program's start.
 */
public class RssMain extends JFrame {

    private static RssMain m_instance;

    private RssMain() {
        super("Radio Service Software");
        // Closing the main window ends the program.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().add(new DGENConfigWindow());
        pack();
        // Centres the window on the screen. It comes after pack so the size is known.
        setLocationRelativeTo(null);
    }

    /**
     * @return the main window, built on the first call.
     */
    public static synchronized RssMain getInstance() {
        // Synchronized, so threads calling at once still build only one window.
        if (m_instance == null) {
            m_instance = new RssMain();
        }
        return m_instance;
    }

    /**
     * Shows the splash screen, builds the main window while the progress bar moves, then lets
     * the splash screen be closed.
     */
    public static void main(String[] args) {
        SplashScreen splash = new SplashScreen();
        splash.setVisible(true);
        splash.setProgress(10);
        // Builds the window without showing it.
        getInstance();
        splash.setProgress(100);
        splash.enableClose();
    }
}
