/*
 * Checks that RssJFileChooser refuses reserved Windows device names with an error dialog owned by
 * the main window, and that other names are approved and reported to action listeners with
 * APPROVE_SELECTION.
 */
package rss.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import rss.gui.shell.RssMain;
import rss.gui.shell.RssMainTest;

public class RssJFileChooserTest {

    private final RssJFileChooser chooser = new RssJFileChooser();
    /**
     * The listener writes to this list on the event thread while the test thread reads it, hence a
     * thread-safe list.
     */
    private final List<String> approved = new CopyOnWriteArrayList<String>();

    /**
     * Approves the name on the event thread; returns the error shown, after closing it, or null
     * when the name was approved.
     */
    private String approve(String name) throws Exception {
        chooser.setSelectedFile(new File(name));
        // invokeLater leaves the test thread free to poll for a dialog or an approval while
        // approveSelection runs on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                chooser.approveSelection();
            }
        });
        // Polls for up to 200 × 50 ms, ten seconds.
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    assertSame(RssMain.getInstance(), window.getOwner());
                    JOptionPane pane = RssMainTest.components(((JDialog) window).getContentPane(), JOptionPane.class).get(0);
                    window.dispose();
                    return (String) pane.getMessage();
                }
            }
            if (!approved.isEmpty()) return null;
            Thread.sleep(50);
        }
        fail("neither approved nor refused: " + name);
        return null;
    }

    @Test
    public void refusesReservedNamesAndApprovesOthers() throws Exception {
        chooser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                approved.add(e.getActionCommand());
            }
        });
        for (String reserved : new String[] { "con", "Aux.txt" }) {
            // Neither a capital letter nor an extension gets a reserved name through, and the
            // listener stays empty.
            assertTrue(approve(reserved).contains("registered Windows name"));
            assertTrue(approved.isEmpty());
        }
        // console.txt only starts with a reserved name, so it is approved and the listener sees
        // one event.
        assertNull(approve("console.txt"));
        assertEquals(JFileChooser.APPROVE_SELECTION, approved.get(0));
    }
}
