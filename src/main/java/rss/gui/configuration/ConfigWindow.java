package rss.gui.configuration;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Base panel of the configuration forms. A form lays out a label in column x and its field
 * panel in column x + 1 of a row, so a group spans those two columns and fillers sit in column 2.
 */
public class ConfigWindow extends JPanel {

    /**
     * Right-aligned, so the form's buttons line up at its right edge.
     */
    protected JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    /** The form's widgets, registered by field name. */
    protected Map<String, JComponent> components = new HashMap<String, JComponent>();

    /** The form's buttons, registered by action name. */
    protected Map<String, JButton> buttons = new HashMap<String, JButton>();

    protected GridBagConstraints getDefaultLabelConstraints(int x, int y) {
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridx = x;
        cons.gridy = y;
        cons.anchor = GridBagConstraints.WEST;
        // Two pixels above and below each cell, and five to the left and right.
        cons.insets = new Insets(2, 5, 2, 5);
        return cons;
    }

    protected GridBagConstraints getDefaultFieldPanelConstraints(int x, int y) {
        // Takes the label's row, anchor and insets, one column to its right, and stretches across
        // its cell.
        GridBagConstraints cons = getDefaultLabelConstraints(x + 1, y);
        cons.fill = GridBagConstraints.HORIZONTAL;
        return cons;
    }

    protected GridBagConstraints getDefaultGroupConstraints(int x, int y, int width, int height) {
        GridBagConstraints cons = getDefaultLabelConstraints(x, y);
        cons.gridwidth = width;
        cons.gridheight = height;
        // A group fills all its cells both ways.
        cons.fill = GridBagConstraints.BOTH;
        return cons;
    }

    protected GridBagConstraints getDefaultButtonPanelConstraints(int x, int y) {
        // REMAINDER carries the panel to the end of its row. It stretches only across, keeping one
        // row's height.
        GridBagConstraints cons = getDefaultGroupConstraints(x, y, GridBagConstraints.REMAINDER, 1);
        cons.fill = GridBagConstraints.HORIZONTAL;
        return cons;
    }

    /**
     * @return a panel with the field, followed by its unit label when there is one.
     */
    protected JPanel getFieldPanel(JComponent field, JLabel unit) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        panel.add(field);
        if (unit != null) {
            panel.add(unit);
        }
        return panel;
    }

    protected void addButtonInPanel(JButton button) {
        buttonPanel.add(button);
    }

    protected void addComponent(String fieldName, JComponent component) {
        // A second component under the same name replaces the first.
        components.put(fieldName, component);
    }

    protected void addButton(String actionName, JButton button) {
        // A second button under the same action name replaces the first.
        buttons.put(actionName, button);
    }

    /**
     * The component takes the focus each time the form is shown.
     */
    protected void setFirstFocusableComponent(final JComponent component) {
        // ancestorAdded fires each time the form joins a shown hierarchy, so focus is requested
        // every time, not only the first.
        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent event) {
                component.requestFocusInWindow();
            }

            public void ancestorRemoved(AncestorEvent event) {
            }

            public void ancestorMoved(AncestorEvent event) {
            }
        });
    }
}
