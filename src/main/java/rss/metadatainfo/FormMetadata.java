package rss.metadatainfo;

/**
 * Describes a configuration form: its fields, their attributes and its buttons.
 */
public class FormMetadata {

    private String formName;
    private String formLabel;
    private String formHelpTag;
    private boolean formEnabled;
    private FieldInfo[] fields;
    private FieldAttribute[] fieldAttributes;
    private ButtonActionInfo[] buttons;

    public void setFormName(String formName) { this.formName = formName; }
    public void setFormLabel(String formLabel) { this.formLabel = formLabel; }
    public void setFormHelpTag(String formHelpTag) { this.formHelpTag = formHelpTag; }
    public String getFormHelpTag() { return formHelpTag; }
    public void setFormEnabled(boolean formEnabled) { this.formEnabled = formEnabled; }
    public void setFields(FieldInfo[] fields) { this.fields = fields; }
    public void setFieldAttributes(FieldAttribute[] fieldAttributes) { this.fieldAttributes = fieldAttributes; }
    public void setButtons(ButtonActionInfo[] buttons) { this.buttons = buttons; }

    /**
     * @return the field named fieldName, or null.
     */
    public FieldInfo getFieldByName(String fieldName) {
        // The arrays must be set before any lookup, and each entry needs a non-null name. When
        // names repeat, the first entry wins.
        for (FieldInfo field : fields) {
            if (field.getFieldName().equals(fieldName)) return field;
        }
        return null;
    }

    /**
     * @return the attributes of the field named fieldName, or null.
     */
    public FieldAttribute getFieldAttrByName(String fieldName) {
        // Same rules as getFieldByName.
        for (FieldAttribute attribute : fieldAttributes) {
            if (attribute.getFieldName().equals(fieldName)) return attribute;
        }
        return null;
    }

    /**
     * @return the button whose action is actionName, or null.
     */
    public ButtonActionInfo getButtonByName(String actionName) {
        for (ButtonActionInfo button : buttons) {
            if (button.getActionName().equals(actionName)) return button;
        }
        return null;
    }
}
