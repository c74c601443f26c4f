/*
 * Checks the DGEN form in three ways. The main window must show it with the labels, group titles
 * and combo box from its metadata. Its number and text fields must take and refuse input as
 * WidgetFactory's formatters decide. Its help button must open the page of the form's help tag.
 */
package rss.gui.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.junit.Test;

import rss.gui.shell.RssMain;
import rss.gui.shell.RssMainTest;

public class DGENConfigWindowTest {

    private final DGENConfigWindow form = new DGENConfigWindow();

    private JFormattedTextField field(String name) {
        // components is protected, so this test reaches it from the same package.
        return (JFormattedTextField) form.components.get(name);
    }

    /** Enters the text; returns the value the field holds afterwards. */
    private Object enter(JFormattedTextField field, String text) {
        field.setText(text);
        try {
            // commitEdit runs the formatter's stringToValue; after a ParseException, getValue
            // still returns the last value taken.
            field.commitEdit();
        } catch (ParseException e) {
            // not taken: the field keeps its last good value
        }
        return field.getValue();
    }

    @Test
    public void mainWindowShowsTheFormFromItsMetadata() {
        DGENConfigWindow shown = RssMainTest.components(RssMain.getInstance().getContentPane(), DGENConfigWindow.class).get(0);
        List<String> labels = new ArrayList<String>();
        for (JLabel label : RssMainTest.components(shown, JLabel.class)) labels.add(label.getText());
        assertTrue(labels.contains("Voice Repeat Operation:"));
        assertTrue(labels.contains("Console Echo Cancel Delay:"));
        assertTrue(labels.contains("msec"));
        assertTrue(labels.contains("hex"));
        List<String> titles = new ArrayList<String>();
        for (JPanel panel : RssMainTest.components(shown, JPanel.class)) {
            if (panel.getBorder() instanceof TitledBorder) titles.add(((TitledBorder) panel.getBorder()).getTitle());
        }
        assertEquals(List.of("Console Echo Cancel", "Analog", "Digital"), titles);

        JComboBox votePriority = (JComboBox) shown.components.get("vote_priority");
        assertEquals(3, votePriority.getItemCount());
        assertEquals("FIRST IN", votePriority.getItemAt(2));
        assertEquals("Use Up/Dn Arrow Keys To Select Vote Priority.", votePriority.getToolTipText());
    }

    @Test
    public void numberFieldsTakeOnlyNumbersInRangeWithTheirDecimalsAndLength() {
        JFormattedTextField hang = field("ana_rep_hang");
        assertEquals(new BigDecimal("15.0"), enter(hang, "15.0"));
        // "15.1" has the same length as the accepted "15.0", so only the range check can refuse
        // it. With one decimal, "1.55" fails the pattern and so does "abc", and 1.5 stays.
        assertEquals(new BigDecimal("15.0"), enter(hang, "15.1"));
        assertEquals(new BigDecimal("1.5"), enter(hang, "1.5"));
        assertEquals(new BigDecimal("1.5"), enter(hang, "1.55"));
        assertEquals(new BigDecimal("1.5"), enter(hang, "abc"));

        JFormattedTextField delay = field("console_echo_cancel_delay");
        assertEquals(new BigDecimal("2000"), enter(delay, "2000"));
        assertEquals(new BigDecimal("2000"), enter(delay, "2001"));
        // 2000 has no decimals, so "1.5" fails the pattern. "2001" has the same length as "2000",
        // so the range refuses it, while "00015" falls to the length or the range check.
        assertEquals(new BigDecimal("2000"), enter(delay, "1.5"));
        assertEquals(new BigDecimal("2000"), enter(delay, "00015"));
    }

    @Test
    public void textFieldsTakeTheirLengthAndUpperCaseByPicture() {
        JFormattedTextField address = field("def_tx_st_addr");
        assertEquals("3F", enter(address, "3f"));
        // The text formatter refuses only on length, so refusing "3f0" shows that the field takes
        // two characters.
        assertEquals("3F", enter(address, "3f0"));
    }

    @Test
    public void helpOpensThePageOfTheFormsTag() {
        JButton help = form.buttons.get("help");
        assertEquals("Help", help.getText());
        // doClick runs the listener on this thread, so the frame is already open when the loop
        // looks for it.
        help.doClick();
        for (Frame frame : Frame.getFrames()) {
            if ("Help".equals(frame.getTitle()) && frame.isShowing()) {
                JEditorPane page = RssMainTest.components(frame, JEditorPane.class).get(0);
                // The page path is built from the form's help tag, here otac_dgen_hlp.
                assertTrue(page.getPage().toString().endsWith("/help/otac_dgen_hlp.html"));
                frame.dispose();
                return;
            }
        }
        fail("no help page");
    }
}
