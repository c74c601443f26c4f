package rss.metadatainfo;

/**
 * The entry attributes of one field: tooltip, length, picture, decimals and range checking.
 * The picture has one character a position; '!' turns a letter to upper case.
 */
public class FieldAttribute {

    private String fieldName;
    private String toolTip;
    /**
     * length bounds the characters a field takes and sets its width in columns.
     */
    private int length;
    private String fieldPicture;
    /**
     * Decimals a number field allows after the point; they also scale its whole-number limits.
     */
    private int numberOfDecimals;
    /**
     * Without range checking, a number field takes any value its length and decimals allow.
     */
    private boolean rangeCheckingUsed;

    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getToolTip() { return toolTip; }
    public void setToolTip(String toolTip) { this.toolTip = toolTip; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public String getFieldPicture() { return fieldPicture; }
    public void setFieldPicture(String fieldPicture) { this.fieldPicture = fieldPicture; }
    public int getNumberOfDecimals() { return numberOfDecimals; }
    public void setNumberOfDecimals(int numberOfDecimals) { this.numberOfDecimals = numberOfDecimals; }
    public boolean isRangeCheckingUsed() { return rangeCheckingUsed; }
    public void setRangeCheckingUsed(boolean rangeCheckingUsed) { this.rangeCheckingUsed = rangeCheckingUsed; }
}
