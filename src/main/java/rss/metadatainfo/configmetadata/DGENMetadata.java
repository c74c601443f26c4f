/*
 * Builds the description of the DGEN configuration form: its name and help tag, thirteen field
 * definitions, thirteen matching input attributes and one Help button. createInstance fills two
 * parallel arrays. Each slot index in them always carries the same field name, so fieldInfos[n]
 * and attributes[n] together describe one control. The choice fields get a value list. The delay
 * and hangtime fields get numeric bounds, and their attributes turn on range checking. Every call
 * builds a new FormMetadata from scratch.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

public class DGENMetadata {

    /**
     * These thirteen names tie each FieldInfo to its FieldAttribute. Each one is used once in each
     * array, at the same index.
     */
    public static final String VOICE_REPEAT = "voice_repeat";
    public static final String VOTE_PRIORITY = "vote_priority";
    public static final String SRC_BASE_PRIOR = "src_base_prior";
    public static final String DIU_REPEAT = "diu_repeat";
    public static final String CONSOLE_ECHO_CANCEL = "console_echo_cancel";
    public static final String CONSOLE_ECHO_CANCEL_DELAY = "console_echo_cancel_delay";
    public static final String ANA_REP_HANG = "ana_rep_hang";
    public static final String ANA_CON_HANG = "ana_con_hang";
    public static final String DIG_REP_HANG = "dig_rep_hang";
    public static final String DIG_CON_HANG = "dig_con_hang";
    public static final String DIG_DATCON_HANG = "dig_datcon_hang";
    public static final String DEF_TX_ST_ADDR = "def_tx_st_addr";
    public static final String HT_HDLC_ADDRESS = "ht_hdlc_address";
    /**
     * Action name of the single button. It is not a field name.
     */
    public static final String HELP = "help";
    
    public static FormMetadata createInstance() {
        // set up the information about the form.
        FormMetadata formMetadata = new FormMetadata();
        formMetadata.setFormName("DGEN");
        formMetadata.setFormLabel("");
        formMetadata.setFormHelpTag("otac_dgen_hlp");
        formMetadata.setFormEnabled(true);

        // set up the information about the fields.
        FieldInfo[] fieldInfos = new FieldInfo[13];
        formMetadata.setFields(fieldInfos);

        // DGEN.voice_repeat
        fieldInfos[0] = new FieldInfo();
        fieldInfos[0].setFieldName(VOICE_REPEAT);
        fieldInfos[0].setLabel("Voice Repeat Operation:");
        fieldInfos[0].setUnit("");
        fieldInfos[0].setHelpTag("otac_voice_rpt_hlp");
        // All thirteen fields set column, row and row count to -1. None of them sets an explicit
        // position.
        fieldInfos[0].setColumn(-1);
        fieldInfos[0].setRow(-1);
        fieldInfos[0].setRowCount(-1);
        fieldInfos[0].setEnabled(true);
        fieldInfos[0].setVisible(true);
        // The value list for this field. Its attribute allows 8 characters, which is the length of
        // the longer choice, DISABLED.
        fieldInfos[0].setClist(new String[] { "ENABLED", "DISABLED" });

        // DGEN.vote_priority
        fieldInfos[1] = new FieldInfo();
        fieldInfos[1].setFieldName(VOTE_PRIORITY);
        fieldInfos[1].setLabel("Vote Priority:");
        fieldInfos[1].setUnit("");
        fieldInfos[1].setHelpTag("otac_vote_prior_hlp");
        fieldInfos[1].setColumn(-1);
        fieldInfos[1].setRow(-1);
        fieldInfos[1].setRowCount(-1);
        fieldInfos[1].setEnabled(true);
        fieldInfos[1].setVisible(true);
        // Three choices. The longest, ANALOG>DIGITAL and DIGITAL>ANALOG, are 14 characters, and
        // the matching attribute allows 16.
        fieldInfos[1].setClist(new String[] { "ANALOG>DIGITAL", "DIGITAL>ANALOG", "FIRST IN" });

        // DGEN.src_base_prior
        fieldInfos[2] = new FieldInfo();
        fieldInfos[2].setFieldName(SRC_BASE_PRIOR);
        fieldInfos[2].setLabel("Source-Based Priority:");
        fieldInfos[2].setUnit("");
        fieldInfos[2].setHelpTag("otac_src_base_hlp");
        fieldInfos[2].setColumn(-1);
        fieldInfos[2].setRow(-1);
        fieldInfos[2].setRowCount(-1);
        fieldInfos[2].setEnabled(true);
        fieldInfos[2].setVisible(true);
        // REPEAT has 6 characters and CONSOLE has 7. The attribute length of 7 fits the longer one
        // exactly.
        fieldInfos[2].setClist(new String[] { "REPEAT", "CONSOLE" });

        // DGEN.diu_repeat
        fieldInfos[3] = new FieldInfo();
        fieldInfos[3].setFieldName(DIU_REPEAT);
        fieldInfos[3].setLabel("Parallel Audio Operation:");
        fieldInfos[3].setUnit("");
        fieldInfos[3].setHelpTag("otac_diu_rpt_hlp");
        fieldInfos[3].setColumn(-1);
        fieldInfos[3].setRow(-1);
        fieldInfos[3].setRowCount(-1);
        fieldInfos[3].setEnabled(true);
        fieldInfos[3].setVisible(true);
        fieldInfos[3].setClist(new String[] { "ENABLED", "DISABLED" });

        // DGEN.console_echo_cancel
        fieldInfos[4] = new FieldInfo();
        fieldInfos[4].setFieldName(CONSOLE_ECHO_CANCEL);
        fieldInfos[4].setLabel("Console Echo Cancel Operation:");
        fieldInfos[4].setUnit("");
        fieldInfos[4].setHelpTag("console_echo_cancel_hlp");
        fieldInfos[4].setColumn(-1);
        fieldInfos[4].setRow(-1);
        fieldInfos[4].setRowCount(-1);
        fieldInfos[4].setEnabled(true);
        fieldInfos[4].setVisible(true);
        // This uses the same two-value list as voice_repeat and diu_repeat. All three attributes
        // are 8 characters wide.
        fieldInfos[4].setClist(new String[] { "ENABLED", "DISABLED" });

        // DGEN.console_echo_cancel_delay
        fieldInfos[5] = new FieldInfo();
        fieldInfos[5].setFieldName(CONSOLE_ECHO_CANCEL_DELAY);
        fieldInfos[5].setLabel("Console Echo Cancel Delay:");
        fieldInfos[5].setUnit("msec");
        fieldInfos[5].setHelpTag("console_echo_cancel_delay_hlp");
        // This is the only millisecond field. Its bounds of 0 to 2000 match its tooltip, and the
        // four-character attribute holds the four digits of 2000.
        fieldInfos[5].setMinValue(0);
        fieldInfos[5].setMaxValue(2000);
        fieldInfos[5].setColumn(-1);
        fieldInfos[5].setRow(-1);
        fieldInfos[5].setRowCount(-1);
        fieldInfos[5].setEnabled(true);
        fieldInfos[5].setVisible(true);

        // DGEN.ana_rep_hang
        fieldInfos[6] = new FieldInfo();
        fieldInfos[6].setFieldName(ANA_REP_HANG);
        fieldInfos[6].setLabel("Voice Repeat Hangtime:");
        fieldInfos[6].setUnit("sec");
        fieldInfos[6].setHelpTag("otac_an_rep_hng_hlp");
        fieldInfos[6].setMinValue(0);
        // The tooltip states 0.0 to 15.0 sec with one decimal place. Counted in tenths, that is 0
        // to 150. The other four hangtime fields use the same bounds.
        fieldInfos[6].setMaxValue(150);
        fieldInfos[6].setColumn(-1);
        fieldInfos[6].setRow(-1);
        fieldInfos[6].setRowCount(-1);
        fieldInfos[6].setEnabled(true);
        fieldInfos[6].setVisible(true);

        // DGEN.ana_con_hang
        fieldInfos[7] = new FieldInfo();
        fieldInfos[7].setFieldName(ANA_CON_HANG);
        fieldInfos[7].setLabel("Voice Console Hangtime:");
        fieldInfos[7].setUnit("sec");
        fieldInfos[7].setHelpTag("otac_an_con_hng_hlp");
        fieldInfos[7].setMinValue(0);
        fieldInfos[7].setMaxValue(150);
        fieldInfos[7].setColumn(-1);
        fieldInfos[7].setRow(-1);
        fieldInfos[7].setRowCount(-1);
        fieldInfos[7].setEnabled(true);
        fieldInfos[7].setVisible(true);

        // DGEN.dig_rep_hang
        fieldInfos[8] = new FieldInfo();
        fieldInfos[8].setFieldName(DIG_REP_HANG);
        // The label is the same as on ana_rep_hang. Only the field name and the tooltip mark this
        // one as digital.
        fieldInfos[8].setLabel("Voice Repeat Hangtime:");
        fieldInfos[8].setUnit("sec");
        fieldInfos[8].setHelpTag("otac_dig_rep_hng_hlp");
        fieldInfos[8].setMinValue(0);
        fieldInfos[8].setMaxValue(150);
        fieldInfos[8].setColumn(-1);
        fieldInfos[8].setRow(-1);
        fieldInfos[8].setRowCount(-1);
        fieldInfos[8].setEnabled(true);
        fieldInfos[8].setVisible(true);

        // DGEN.dig_con_hang
        fieldInfos[9] = new FieldInfo();
        fieldInfos[9].setFieldName(DIG_CON_HANG);
        // The label is the same as on ana_con_hang. The tooltip is what tells the digital field
        // apart.
        fieldInfos[9].setLabel("Voice Console Hangtime:");
        fieldInfos[9].setUnit("sec");
        fieldInfos[9].setHelpTag("otac_dig_con_hng_hlp");
        fieldInfos[9].setMinValue(0);
        fieldInfos[9].setMaxValue(150);
        fieldInfos[9].setColumn(-1);
        fieldInfos[9].setRow(-1);
        fieldInfos[9].setRowCount(-1);
        fieldInfos[9].setEnabled(true);
        fieldInfos[9].setVisible(true);

        // DGEN.dig_datcon_hang
        fieldInfos[10] = new FieldInfo();
        fieldInfos[10].setFieldName(DIG_DATCON_HANG);
        fieldInfos[10].setLabel("Data Console Hangtime:");
        fieldInfos[10].setUnit("sec");
        fieldInfos[10].setHelpTag("otac_dig_datcon_hng_hlp");
        fieldInfos[10].setMinValue(0);
        // This is the last of the five fields bounded 0 to 150. The data console hangtime follows
        // the same rules as the voice ones.
        fieldInfos[10].setMaxValue(150);
        fieldInfos[10].setColumn(-1);
        fieldInfos[10].setRow(-1);
        fieldInfos[10].setRowCount(-1);
        fieldInfos[10].setEnabled(true);
        fieldInfos[10].setVisible(true);

        // DGEN.def_tx_st_addr
        fieldInfos[11] = new FieldInfo();
        fieldInfos[11].setFieldName(DEF_TX_ST_ADDR);
        fieldInfos[11].setLabel("Default Transmitter Steering Address:");
        // The two hex fields set no min or max. Their attributes give a width of 2 and a tooltip
        // range of 00 to 3F.
        fieldInfos[11].setUnit("hex");
        fieldInfos[11].setHelpTag("otac_def_tx_help");
        fieldInfos[11].setColumn(-1);
        fieldInfos[11].setRow(-1);
        fieldInfos[11].setRowCount(-1);
        fieldInfos[11].setEnabled(true);
        fieldInfos[11].setVisible(true);

        // DGEN.ht_hdlc_address
        fieldInfos[12] = new FieldInfo();
        fieldInfos[12].setFieldName(HT_HDLC_ADDRESS);
        fieldInfos[12].setLabel("Hangtime HDLC Address:");
        fieldInfos[12].setUnit("hex");
        fieldInfos[12].setHelpTag("otac_ht_hdlc_help");
        fieldInfos[12].setColumn(-1);
        fieldInfos[12].setRow(-1);
        fieldInfos[12].setRowCount(-1);
        fieldInfos[12].setEnabled(true);
        fieldInfos[12].setVisible(true);

        // set up the attribute information.
        FieldAttribute[] attributes = new FieldAttribute[13];
        formMetadata.setFieldAttributes(attributes);

        // DGEN.voice_repeat
        attributes[0] = new FieldAttribute();
        attributes[0].setFieldName(VOICE_REPEAT);
        attributes[0].setToolTip("Use Up/Dn Arrow Keys To Select Voice Repeat Operation.");
        // The length equals the number of characters in the picture, here 8. Every attribute below
        // keeps this pairing: 16, 7, 8, 8, 4 and 2.
        attributes[0].setLength(8);
        attributes[0].setFieldPicture("!!!!!!!!");

        // DGEN.vote_priority
        attributes[1] = new FieldAttribute();
        attributes[1].setFieldName(VOTE_PRIORITY);
        attributes[1].setToolTip("Use Up/Dn Arrow Keys To Select Vote Priority.");
        attributes[1].setLength(16);
        attributes[1].setFieldPicture("!!!!!!!!!!!!!!!!");

        // DGEN.src_base_prior
        attributes[2] = new FieldAttribute();
        attributes[2].setFieldName(SRC_BASE_PRIOR);
        attributes[2].setToolTip("Use Up/Dn Arrow Keys To Select Source-Based Priority.");
        attributes[2].setLength(7);
        attributes[2].setFieldPicture("!!!!!!!");

        // DGEN.diu_repeat
        attributes[3] = new FieldAttribute();
        attributes[3].setFieldName(DIU_REPEAT);
        attributes[3].setToolTip("Use Up/Dn Arrow Keys To Select Parallel Audio Operation.");
        attributes[3].setLength(8);
        attributes[3].setFieldPicture("!!!!!!!!");

        // DGEN.console_echo_cancel
        attributes[4] = new FieldAttribute();
        attributes[4].setFieldName(CONSOLE_ECHO_CANCEL);
        attributes[4].setToolTip("Use Up/Dn Arrow Keys To Select Console Echo Cancel Operation.");
        attributes[4].setLength(8);
        attributes[4].setFieldPicture("!!!!!!!!");

        // DGEN.console_echo_cancel_delay
        attributes[5] = new FieldAttribute();
        attributes[5].setFieldName(CONSOLE_ECHO_CANCEL_DELAY);
        attributes[5].setToolTip("Enter Console Echo Cancel Delay. Valid Range is 0 to 2000 msec.");
        attributes[5].setLength(4);
        attributes[5].setFieldPicture("UUUU");
        // Range checking is turned on only for the delay and the five hangtime fields, which are
        // the fields whose FieldInfo sets a min and max.
        attributes[5].setRangeCheckingUsed(true);

        // DGEN.ana_rep_hang
        attributes[6] = new FieldAttribute();
        attributes[6].setFieldName(ANA_REP_HANG);
        attributes[6].setToolTip("Enter Analog Voice Repeat Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[6].setLength(4);
        // All five hangtime attributes share this four-character picture, one decimal place and
        // range checking.
        attributes[6].setFieldPicture("##@#");
        attributes[6].setNumberOfDecimals(1);
        attributes[6].setRangeCheckingUsed(true);

        // DGEN.ana_con_hang
        attributes[7] = new FieldAttribute();
        attributes[7].setFieldName(ANA_CON_HANG);
        attributes[7].setToolTip("Enter Analog Voice Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[7].setLength(4);
        attributes[7].setFieldPicture("##@#");
        attributes[7].setNumberOfDecimals(1);
        attributes[7].setRangeCheckingUsed(true);

        // DGEN.dig_rep_hang
        attributes[8] = new FieldAttribute();
        attributes[8].setFieldName(DIG_REP_HANG);
        attributes[8].setToolTip("Enter Digital Voice Repeat Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[8].setLength(4);
        attributes[8].setFieldPicture("##@#");
        attributes[8].setNumberOfDecimals(1);
        attributes[8].setRangeCheckingUsed(true);

        // DGEN.dig_con_hang
        attributes[9] = new FieldAttribute();
        attributes[9].setFieldName(DIG_CON_HANG);
        attributes[9].setToolTip("Enter Dig. Voice Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[9].setLength(4);
        attributes[9].setFieldPicture("##@#");
        attributes[9].setNumberOfDecimals(1);
        attributes[9].setRangeCheckingUsed(true);

        // DGEN.dig_datcon_hang
        attributes[10] = new FieldAttribute();
        attributes[10].setFieldName(DIG_DATCON_HANG);
        attributes[10].setToolTip("Enter Digital Data Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[10].setLength(4);
        attributes[10].setFieldPicture("##@#");
        attributes[10].setNumberOfDecimals(1);
        attributes[10].setRangeCheckingUsed(true);

        // DGEN.def_tx_st_addr
        attributes[11] = new FieldAttribute();
        attributes[11].setFieldName(DEF_TX_ST_ADDR);
        attributes[11].setToolTip("Enter Default Tx Steering Address. Valid Range is 00 to 3F hex.");
        attributes[11].setLength(2);
        // Two characters are enough for the 00 to 3F range given in the tooltip. ht_hdlc_address
        // below has the same width.
        attributes[11].setFieldPicture("!!");

        // DGEN.ht_hdlc_address
        attributes[12] = new FieldAttribute();
        attributes[12].setFieldName(HT_HDLC_ADDRESS);
        attributes[12].setToolTip("Enter Hangtime HDLC Address. Valid Range is 00 to 3F hex.");
        attributes[12].setLength(2);
        attributes[12].setFieldPicture("!!");

        // set up the button actions
        ButtonActionInfo[] buttons = new ButtonActionInfo[1];
        formMetadata.setButtons(buttons);

        buttons[0] = new ButtonActionInfo();
        buttons[0].setActionName(HELP);
        buttons[0].setActionLabel("Help");
        buttons[0].setActionEnabled(true);
        buttons[0].setButtonVisible(true);


        // Nothing is kept between calls, so each caller gets its own FormMetadata and its own
        // arrays.
        return formMetadata;
    }
}
