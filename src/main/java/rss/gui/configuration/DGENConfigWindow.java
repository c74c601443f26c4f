/*
 * Builds the configuration form for the DGEN settings from the field definitions returned by
 * DGENMetadata. The constructor runs three steps in a fixed order. First, initConfigWindow creates
 * every label, combo box, number or string field and the help button from the metadata entry of
 * the same name. Next, initLayout places them in a GridBagLayout with three group panels. Last,
 * addFieldToConfigWindow registers each widget with the ConfigWindow base class under its field
 * name. Both later steps read the widget fields the first step assigns, so running them earlier
 * would hand null components to the layout and registration calls.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DGENMetadata;

/**
 * Supplies only widget creation and placement; the constraint helpers, getFieldPanel,
 * addComponent, addButton and buttonPanel all come from ConfigWindow.
 */
public class DGENConfigWindow extends ConfigWindow
{
    /**
     * Assigned in the constructor before any widget is built; every factory call looks up its
     * attributes and field entry here by name.
     */
    FormMetadata metaData;
    
    /**
     * Fields with a fixed set of choices, each built by createComboBox with a null unit label.
     */
    private JComboBox voice_repeat, vote_priority, src_base_prior,
        diu_repeat, console_echo_cancel;
    /**
     * Free-entry fields: the hang values and the echo-cancel delay come from createNumberField,
     * and the two address fields come from createStringField.
     */
    private JFormattedTextField console_echo_cancel_delay, ana_rep_hang,
        ana_con_hang, dig_rep_hang, dig_con_hang, dig_datcon_hang,
        def_tx_st_addr, ht_hdlc_address;
        
    /**
     * Every widget has a prompt label, created empty and handed to the factory with it. Only the
     * formatted fields also have a unit label, passed together with the field to getFieldPanel.
     */
    private JLabel voice_repeat_label, vote_priority_label, src_base_prior_label,
    diu_repeat_label, console_echo_cancel_label, console_echo_cancel_delay_label,
    ana_rep_hang_label, ana_con_hang_label, dig_rep_hang_label, dig_con_hang_label,
    dig_datcon_hang_label, def_tx_st_addr_label, ht_hdlc_address_label,
    console_echo_cancel_delay_unit, ana_rep_hang_unit, ana_con_hang_unit, dig_rep_hang_unit,
    dig_con_hang_unit, dig_datcon_hang_unit, def_tx_st_addr_unit, ht_hdlc_address_unit;
    
    /**
     * Sub-panels that hold related fields; widgets placed in them use grid coordinates relative to
     * the group, not to the window.
     */
    private JPanel console_echo_cancel_group, analog_group, digital_group;
    
    private JButton help_button;

    public DGENConfigWindow() {
    
        metaData = DGENMetadata.createInstance();
        
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        
        //Set first focusable component
        setFirstFocusableComponent(voice_repeat);
        
    }
    
    //Register the fields and buttons with this config window
    private void addFieldToConfigWindow()
    {
    	// Each name repeats the metadata key used for the same widget in initConfigWindow; keep
    	// the two in step when adding or renaming a field.
    	addComponent("voice_repeat", voice_repeat);
        addComponent("vote_priority", vote_priority);
        addComponent("src_base_prior", src_base_prior);
        addComponent("diu_repeat", diu_repeat);
        addComponent("console_echo_cancel", console_echo_cancel);
    	addComponent("console_echo_cancel_delay", console_echo_cancel_delay);
        addComponent("ana_rep_hang", ana_rep_hang);
        addComponent("ana_con_hang", ana_con_hang);
        addComponent("dig_rep_hang", dig_rep_hang);
        addComponent("dig_con_hang", dig_con_hang);
        addComponent("dig_datcon_hang", dig_datcon_hang);
        addComponent("def_tx_st_addr", def_tx_st_addr);
        addComponent("ht_hdlc_address", ht_hdlc_address);
        
        // The help button is registered separately from the fields through addButton, under the
        // same "help" name used to fetch its metadata.
        addButton("help", help_button);
    	
    }
    
    private void initLayout() {
        // The window uses one column of label and field-panel pairs running from row 0 to row 13,
        // with each group spanning several rows.
        setLayout(new GridBagLayout());
        GridBagConstraints cons;
        
        // Rows 0 to 3 hold the four choice fields directly on the window, each passed to
        // getFieldPanel with a null unit label.
        cons = getDefaultLabelConstraints(0, 0);
        add(voice_repeat_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 0);
        add(getFieldPanel(voice_repeat, null), cons);
        
        cons = getDefaultLabelConstraints(0, 1);
        add(vote_priority_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 1);
        add(getFieldPanel(vote_priority, null), cons);
        
        cons = getDefaultLabelConstraints(0, 2);
        add(src_base_prior_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 2);
        add(getFieldPanel(src_base_prior, null), cons);
                
        cons = getDefaultLabelConstraints(0, 3);
        add(diu_repeat_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 3);
        add(getFieldPanel(diu_repeat, null), cons);
        
        //--------------------------------------------------------- 
        cons = getDefaultLabelConstraints(0, 0);
        // Coordinates restart at (0, 0) because these cells belong to the group panel; the group
        // itself is placed on the window further down.
        console_echo_cancel_group.add(console_echo_cancel_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 0);
        console_echo_cancel_group.add(getFieldPanel(console_echo_cancel, null), cons);
        
        cons = getDefaultLabelConstraints(0, 1);
        console_echo_cancel_group.add(console_echo_cancel_delay_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 1);
        console_echo_cancel_group.add(getFieldPanel(console_echo_cancel_delay, console_echo_cancel_delay_unit), cons);
        
        cons = getDefaultGroupConstraints(0, 4, 2, 2);
        // The arguments 0, 4, 2, 2 start this group at row 4, and the next group begins at row 6,
        // which is 4 plus the last argument. The analog and digital groups follow the same
        // pattern: 6 + 2 = 8 and 8 + 3 = 11.
        add(console_echo_cancel_group, cons);

        // An empty panel placed in column 2 beside the group; it holds no widget and only fills
        // that grid cell.
        add(new JPanel(), getDefaultGroupConstraints(2, 4, 1, 1));
        // end of console echo cancel
        
        //---------------------------------------------------------
        cons = getDefaultLabelConstraints(0, 0);
        analog_group.add(ana_rep_hang_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 0);
        analog_group.add(getFieldPanel(ana_rep_hang, ana_rep_hang_unit), cons);
        
        cons = getDefaultLabelConstraints(0, 1);
        analog_group.add(ana_con_hang_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 1);
        analog_group.add(getFieldPanel(ana_con_hang, ana_con_hang_unit), cons);
        
        cons = getDefaultGroupConstraints(0, 6, 2, 2);
        add(analog_group, cons); 
        
        add(new JPanel(), getDefaultGroupConstraints(2, 6, 1, 1));
        // end of analog

        //---------------------------------------------------------
        cons = getDefaultLabelConstraints(0, 0);
        digital_group.add(dig_rep_hang_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 0);
        digital_group.add(getFieldPanel(dig_rep_hang, dig_rep_hang_unit), cons);
        
        cons = getDefaultLabelConstraints(0, 1);
        digital_group.add(dig_con_hang_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 1);
        digital_group.add(getFieldPanel(dig_con_hang, dig_con_hang_unit), cons);
        
        cons = getDefaultLabelConstraints(0, 2);
        digital_group.add(dig_datcon_hang_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 2);
        digital_group.add(getFieldPanel(dig_datcon_hang, dig_datcon_hang_unit), cons);
        
        // This group holds three fields, one more than the other groups, which is why its last
        // argument is 3 and the rows after it start at 11.
        cons = getDefaultGroupConstraints(0, 8, 2, 3);
        add(digital_group, cons);  
        
        add(new JPanel(), getDefaultGroupConstraints(2, 8, 1, 1));
        // end of digital
        //---------------------------------------------------------
        
        cons = getDefaultLabelConstraints(0, 11);
        add(def_tx_st_addr_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 11);
        // The address fields are string fields but still carry unit labels, so they use the same
        // two-part field panel as the number fields.
        add(getFieldPanel(def_tx_st_addr, def_tx_st_addr_unit), cons);
        
        cons = getDefaultLabelConstraints(0, 12);
        add(ht_hdlc_address_label, cons);
        cons = getDefaultFieldPanelConstraints(0, 12);
        add(getFieldPanel(ht_hdlc_address, ht_hdlc_address_unit), cons);
        
        // The help button must be put into buttonPanel before that panel is added at row 13, the
        // last row of the window.
        addButtonInPanel(help_button);

        cons = getDefaultButtonPanelConstraints(0, 13);
        add(buttonPanel, cons);
    }
    
    private void initConfigWindow() {
        // Each label is made before its widget because the factory call takes the label as an
        // argument; combo boxes pass null where the other fields pass a unit label.
        voice_repeat_label = WidgetFactory.getInstance().createLabel("");
        voice_repeat = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("voice_repeat"), metaData.getFieldByName("voice_repeat"), voice_repeat_label, null);
        
        vote_priority_label = WidgetFactory.getInstance().createLabel("");
        vote_priority = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("vote_priority"), metaData.getFieldByName("vote_priority"), vote_priority_label, null);
        
        src_base_prior_label = WidgetFactory.getInstance().createLabel("");
        src_base_prior = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("src_base_prior"), metaData.getFieldByName("src_base_prior"), src_base_prior_label, null);
        
        diu_repeat_label = WidgetFactory.getInstance().createLabel("");
        diu_repeat = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("diu_repeat"), metaData.getFieldByName("diu_repeat"), diu_repeat_label, null);
        
        // Panel
        console_echo_cancel_group = WidgetFactory.getInstance().createGroup("Console Echo Cancel");
      
        console_echo_cancel_label = WidgetFactory.getInstance().createLabel("");
        console_echo_cancel = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("console_echo_cancel"), metaData.getFieldByName("console_echo_cancel"), console_echo_cancel_label, null);
        
        console_echo_cancel_delay_label = WidgetFactory.getInstance().createLabel("");
        console_echo_cancel_delay_unit = WidgetFactory.getInstance().createLabel("");
        console_echo_cancel_delay = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("console_echo_cancel_delay"), metaData.getFieldByName("console_echo_cancel_delay"), console_echo_cancel_delay_label, console_echo_cancel_delay_unit);
        // end of console_echo_cancel
        
        analog_group = WidgetFactory.getInstance().createGroup("Analog");
        
        ana_rep_hang_label = WidgetFactory.getInstance().createLabel("");
        ana_rep_hang_unit = WidgetFactory.getInstance().createLabel("");
        ana_rep_hang = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("ana_rep_hang"), metaData.getFieldByName("ana_rep_hang"), ana_rep_hang_label, ana_rep_hang_unit);
        
        ana_con_hang_label = WidgetFactory.getInstance().createLabel("");
        ana_con_hang_unit = WidgetFactory.getInstance().createLabel("");
        ana_con_hang = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("ana_con_hang"), metaData.getFieldByName("ana_con_hang"), ana_con_hang_label, ana_con_hang_unit);
        // end of analog
        
        digital_group = WidgetFactory.getInstance().createGroup("Digital");
        
        dig_rep_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_rep_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_rep_hang = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("dig_rep_hang"), metaData.getFieldByName("dig_rep_hang"), dig_rep_hang_label, dig_rep_hang_unit);
        
        dig_con_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_con_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_con_hang = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("dig_con_hang"), metaData.getFieldByName("dig_con_hang"), dig_con_hang_label, dig_con_hang_unit);
        
        dig_datcon_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_datcon_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_datcon_hang = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("dig_datcon_hang"), metaData.getFieldByName("dig_datcon_hang"), dig_datcon_hang_label, dig_datcon_hang_unit);
        // end of digital
        
        def_tx_st_addr_label = WidgetFactory.getInstance().createLabel("");
        def_tx_st_addr_unit = WidgetFactory.getInstance().createLabel("");
        // Built with createStringField rather than createNumberField, yet held in the same
        // JFormattedTextField type as the numeric fields.
        def_tx_st_addr = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("def_tx_st_addr"), metaData.getFieldByName("def_tx_st_addr"), def_tx_st_addr_label, def_tx_st_addr_unit);
        
        ht_hdlc_address_label = WidgetFactory.getInstance().createLabel("");
        ht_hdlc_address_unit = WidgetFactory.getInstance().createLabel("");
        ht_hdlc_address = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ht_hdlc_address"), metaData.getFieldByName("ht_hdlc_address"), ht_hdlc_address_label, ht_hdlc_address_unit);
        
        // Takes its button entry and the form-level help tag from the metadata, so it depends on
        // no widget created above.
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
    }
  
  
}
