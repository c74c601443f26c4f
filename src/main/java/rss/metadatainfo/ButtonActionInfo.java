package rss.metadatainfo;

/**
 * Describes one button of a form: its action name, label, and whether it is enabled and visible.
 */
public class ButtonActionInfo {

    private String actionName;
    private String actionLabel;
    private boolean actionEnabled;
    private boolean buttonVisible;

    /**
     * actionName is the key getButtonByName matches; actionLabel becomes the button's text.
     */
    public String getActionName() { return actionName; }
    public void setActionName(String actionName) { this.actionName = actionName; }
    public String getActionLabel() { return actionLabel; }
    public void setActionLabel(String actionLabel) { this.actionLabel = actionLabel; }
    public boolean isActionEnabled() { return actionEnabled; }
    public void setActionEnabled(boolean actionEnabled) { this.actionEnabled = actionEnabled; }
    public boolean isButtonVisible() { return buttonVisible; }
    public void setButtonVisible(boolean buttonVisible) { this.buttonVisible = buttonVisible; }
}
