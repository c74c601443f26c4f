/*
 * Turns a form's metadata into Swing widgets. A FieldInfo gives a widget its label, unit, choices,
 * limits and enabled and visible state, and a FieldAttribute gives its tooltip, length, decimals,
 * picture and range checking. The number and text fields each get a DefaultFormatter subclass
 * whose stringToValue refuses bad text with a ParseException, so the JFormattedTextField keeps its
 * last good value. createField and setUp then apply the settings every widget shares. The label
 * and unit passed in are filled here, so callers create them first and lay them out next to the
 * returned widget.
 */
package rss.gui.widget;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.DefaultFormatter;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;

/**
 * Builds the widgets of the configuration forms from the field metadata.
 */
public class WidgetFactory {

    /**
     * Built when the class loads, so getInstance needs no locking and always returns this one
     * factory.
     */
    private static WidgetFactory m_instance = new WidgetFactory();

    public static WidgetFactory getInstance() {
        return m_instance;
    }

    public JLabel createLabel(String text) {
        return new JLabel(text);
    }

    /**
     * @return a titled panel, laid out with GridBagLayout.
     */
    public JPanel createGroup(String title) {
        JPanel group = new JPanel(new GridBagLayout());
        group.setBorder(BorderFactory.createTitledBorder(title));
        return group;
    }

    public JComboBox createComboBox(FieldAttribute attr, FieldInfo info, JLabel label, JLabel unit) {
        // setUp returns its argument, so the cast back to JComboBox holds; the choices appear in
        // the order of the field's clist.
        return (JComboBox) setUp(new JComboBox(info.getClist()), attr, info, label, unit);
    }

    /**
     * A number field takes a number with at most the attribute's decimals and length; with range
     * checking, it must lie between the field's limits scaled by the decimals. Other text is not
     * taken, and the field keeps its last good value.
     */
    public JFormattedTextField createNumberField(final FieldAttribute attr, final FieldInfo info, JLabel label, JLabel unit) {
        final int decimals = attr.getNumberOfDecimals();
        DefaultFormatter formatter = new DefaultFormatter() {
            @Override
            public Object stringToValue(String text) throws ParseException {
                // The length counts the sign and the point, so "-1.5" takes four. With one decimal
                // the pattern is -?\d+(\.\d{1,1})?, which takes "12" and "1.5" but refuses "1.55",
                // ".5" and "1."; with zero decimals only whole numbers match.
                if (text.length() > attr.getLength() || !text.matches("-?\\d+" + (decimals > 0 ? "(\\.\\d{1," + decimals + "})?" : ""))) {
                    throw new ParseException(text, 0);
                }
                // The pattern never lets more fraction digits through than decimals, so setScale
                // only pads with zeros and never has to round: "12" becomes 12.0 with one decimal.
                BigDecimal value = new BigDecimal(text).setScale(decimals);
                // The limits are whole numbers in units of the last decimal place: a minValue of
                // 15 and a maxValue of 150 with one decimal mean 1.5 to 15.0.
                if (attr.isRangeCheckingUsed() && (value.compareTo(BigDecimal.valueOf(info.getMinValue(), decimals)) < 0
                        || value.compareTo(BigDecimal.valueOf(info.getMaxValue(), decimals)) > 0)) {
                    throw new ParseException(text, 0);
                }
                return value;
            }
        };
        return createField(formatter, attr, info, label, unit);
    }

    /**
     * A text field takes at most the attribute's length; where the picture is '!', a letter is
     * turned to upper case.
     */
    public JFormattedTextField createStringField(final FieldAttribute attr, FieldInfo info, JLabel label, JLabel unit) {
        DefaultFormatter formatter = new DefaultFormatter() {
            @Override
            public Object stringToValue(String text) throws ParseException {
                if (text.length() > attr.getLength()) {
                    throw new ParseException(text, 0);
                }
                StringBuilder value = new StringBuilder(text);
                // The picture is read at each position of the text, so it needs at least as many
                // characters as the field's length; any other picture character leaves the letter
                // as typed.
                for (int i = 0; i < value.length(); i++) {
                    if (attr.getFieldPicture().charAt(i) == '!') {
                        value.setCharAt(i, Character.toUpperCase(value.charAt(i)));
                    }
                }
                return value.toString();
            }
        };
        return createField(formatter, attr, info, label, unit);
    }

    /**
     * @return a button that opens the help page of the tag, /help/[helpTag].html.
     */
    public JButton createHelpButton(ButtonActionInfo info, final String helpTag) {
        JButton button = new JButton(info.getActionLabel());
        button.setEnabled(info.isActionEnabled());
        button.setVisible(info.isButtonVisible());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // The page is loaded from the classpath when the button is pressed, so each
                    // press opens a new frame.
                    JEditorPane page = new JEditorPane(WidgetFactory.class.getResource("/help/" + helpTag + ".html"));
                    page.setEditable(false);
                    JFrame frame = new JFrame("Help");
                    frame.getContentPane().add(new JScrollPane(page));
                    frame.setSize(500, 400);
                    frame.setLocationRelativeTo(null);
                    frame.setVisible(true);
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, "Unable to open the help page " + helpTag + ".", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        return button;
    }

    private JFormattedTextField createField(DefaultFormatter formatter, FieldAttribute attr, FieldInfo info, JLabel label, JLabel unit) {
        // DefaultFormatter overwrites typed characters by default; insert mode lets a value be
        // edited in the middle.
        formatter.setOverwriteMode(false);
        JFormattedTextField field = new JFormattedTextField(formatter);
        // The width in columns matches the most characters the formatter takes.
        field.setColumns(attr.getLength());
        return (JFormattedTextField) setUp(field, attr, info, label, unit);
    }

    /**
     * Fills the label and unit from the field, and the tooltip from its attributes.
     */
    private JComponent setUp(JComponent widget, FieldAttribute attr, FieldInfo info, JLabel label, JLabel unit) {
        // label must not be null; unit may be, for a field shown without a unit.
        label.setText(info.getLabel());
        if (unit != null) {
            unit.setText(info.getUnit());
        }
        widget.setToolTipText(attr.getToolTip());
        widget.setEnabled(info.isEnabled());
        widget.setVisible(info.isVisible());
        return widget;
    }
}
