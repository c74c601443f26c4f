/*
 * Checks startup: running the main entry point shows a splash frame, and clicking its Continue
 * button on the event thread disposes the splash, shows the main window and, after polling, leaves
 * focus on a component with the expected tooltip.
 */
package rss.gui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RssMainTest {

    /**
     * @return every component of the given type below the container.
     */
    public static <T> List<T> components(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            // Recursion follows the type check, so a matching container is kept and its children
            // are searched too.
            if (c instanceof Container) found.addAll(components((Container) c, type));
        }
        return found;
    }

    @Test
    public void startShowsSplashAndContinueShowsMainWindow() throws Exception {
        RssMain.main(new String[0]);
        SplashScreen splash = null;
        // getFrames can include hidden frames, so only a showing splash is taken.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof SplashScreen && frame.isShowing()) splash = (SplashScreen) frame;
        }
        assertEquals("Radio Service Software", splash.getTitle());
        final JButton continueButton = components(splash.getContentPane(), JButton.class).get(0);
        assertEquals("Continue", continueButton.getText());
        assertTrue(continueButton.isEnabled());
        assertFalse(RssMain.getInstance().isVisible());

        // invokeAndWait blocks until the click's handlers finish on the event thread, so the
        // asserts below see their effect.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                continueButton.doClick();
            }
        });
        assertFalse(splash.isDisplayable());
        assertTrue(RssMain.getInstance().isVisible());

        Component focused = null;
        // Focus arrives asynchronously; up to 100 polls of 50 ms wait about five seconds.
        for (int i = 0; i < 100 && focused == null; i++) {
            Thread.sleep(50);
            focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        }
        assertEquals("Use Up/Dn Arrow Keys To Select Voice Repeat Operation.", ((JComponent) focused).getToolTipText());
    }
}
