/*
 * Holds the per-field description that WidgetFactory reads to fill a widget's label, unit, choices
 * and state and, for number fields, its range limits; FormMetadata finds it by fieldName.
 */
package rss.metadatainfo;

/**
 * Describes one field of a form: its label, unit, help tag, limits and choices.
 */
public class FieldInfo {

    private String fieldName;
    private String label;
    private String unit;
    private String helpTag;
    private int column;
    private int row;
    private int rowCount;
    private boolean enabled;
    private boolean visible;
    /**
     * The choices of a combo box, shown in this order.
     */
    private String[] clist;
    /**
     * The limits are whole numbers counted in units of the field's last decimal place: with one
     * decimal, 15 stands for 1.5 when WidgetFactory checks the range.
     */
    private int minValue;
    private int maxValue;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setHelpTag(String helpTag) { this.helpTag = helpTag; }
    public void setColumn(int column) { this.column = column; }
    public void setRow(int row) { this.row = row; }
    public void setRowCount(int rowCount) { this.rowCount = rowCount; }
    /**
     * Copied onto the widget's enabled and visible state when it is built.
     */
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public String[] getClist() { return clist; }
    public void setClist(String[] clist) { this.clist = clist; }
    public int getMinValue() { return minValue; }
    public void setMinValue(int minValue) { this.minValue = minValue; }
    public int getMaxValue() { return maxValue; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
}
