/*
 * Drives a serial-line connection through native RAS routines loaded from the SlipDriver library,
 * after first pushing a fixed packet out of the port with CssSerialPort. Every public operation
 * except slipGetError first calls verifyPcOs. That method maps the os.name property to a code
 * stored in the shared static m_PcOs, which is then passed to each native call. An unmatched name
 * makes the operation return -401 without reaching the native side. slipConnect runs sendPing,
 * which hex-decodes one of two packet strings into the shared m_pingPacket buffer, sends it and
 * closes the port; only on a zero result does it call rasConnect.
 */
package rss.comm.protocol.slip;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.comm.protocol.ascii.CssSerialPort;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class SlipOperation implements RssConstants, RssErrorCodes
{
    //
    // debug info
    //
    private final static String FILE = "SlipOperation";
    //

    //
    //  ping packets
    //
    private static final String m_pingFrontPort           = "C04500003C2CD6000080018BE3C1000005C10000020800445C050004006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869C0";
    private static final String m_pingBackPort           = "C04500003C059100008001B32AC1000004C10000010800415C030009006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869C0";
    /**
     * The front and back pings less the trailing C0 byte; these ras strings are the ones
     * decodePingPacket actually sends.
     */
    private static final String m_rasPingFrontPort           = "C04500003C2CD6000080018BE3C1000005C10000020800445C050004006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869";
    private static final String m_rasPingBackPort           = "C04500003C059100008001B32AC1000004C10000010800415C030009006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869";

    /**
     * Shared by all instances and sized once from the front string. decodePingPacket writes one
     * byte per hex pair into it, so both ras strings must keep the same even length to fill it
     * exactly.
     */
    private static byte [] m_pingPacket = new byte[m_rasPingFrontPort.length()/2];

    /**
     * Read once per instance when it is constructed; verifyPcOs compares it on every call but
     * never re-reads the property.
     */
    private  String             m_osName = System.getProperty ("os.name");
    /**
     * Static and rewritten by every verifyPcOs call, so it holds the outcome of the most recent
     * check made by any instance. Before any check it is -401, and that is what slipGetError
     * passes if no other operation has run first.
     */
    private static int             m_PcOs = -401;


    /**
     * Each of these five native methods takes the OS code from m_PcOs as its last or only
     * argument.
     */
    native private static int rasConnect (int _SlipCom, int _SlipMode, int _portSpeed, int _dwOs);
    native private static int rasConnectMdm (int _SlipCom, int _SlipMode, int _portSpeed, String _pPhoneNumber, int _dwOs);
    native private static int rasHangUp (int _dwOs);
    native private static int rasStatus (int _dwOs);
    native private static String rasGetError (int _dwOs);


    static
    {
    
        // A failed load is reported in a dialog and then swallowed, so the class still
        // initialises. The native methods stay unbound, and calling them raises
        // UnsatisfiedLinkError.
        try
        {
              System.loadLibrary ("SlipDriver");
        }
        catch (UnsatisfiedLinkError e)
        	{
               JOptionPane.showMessageDialog(null, "Error loading the communication library. Please check the system installation", "Error" , JOptionPane.ERROR_MESSAGE); 
        	}
    }


    //*******************************************************************
    /**
     * slipConnectMdm method
     * opens a SLIP connection through a modem
     *
     */
    //*******************************************************************
    public int slipConnectMdm (String _SlipPort, int _SlipSpeed, String _pPhoneNumber, int _SlipMode)
    {

    	Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter slipConnectMdm()");
       
        int res = 0;
        int SlipCom = 0;
        
        // The port name is turned into a number only after the OS check passes. This modem path
        // sends no ping first, unlike slipConnect.
        if (verifyPcOs() == 0)
        {
             SlipCom = getComPortInt(_SlipPort); 
             res = rasConnectMdm (SlipCom ,_SlipMode, _SlipSpeed, _pPhoneNumber, m_PcOs);
        }
        else
        {
            Audit.audit (AUDIT_UNEXPECTED_CONDITION,FILE,"slipConnectMdm: SLIP_UNRECOGNIZED_OS");
            res = -401;
        }

        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit slipConnectMdm()");
    	return res;
    }

    //*******************************************************************
    /**
     * slipConnect method
     * sends a ping over the port, then opens the SLIP connection
     *
     */
    //*******************************************************************
    public int slipConnect (String _SlipPort, int _SlipSpeed, int _SlipMode)
    {
        int SlipCom = 0;
        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter slipConnect()");
        
        int res = 0;
        if (verifyPcOs() == 0)
        {
               
            // send SLIP PING
            res = sendPing (_SlipPort, _SlipSpeed,_SlipMode);
            // The ping port is opened and closed inside sendPing, so it is already released when
            // rasConnect is called. A nonzero result from opening or sending is returned
            // unchanged, and no RAS connection is attempted.
            if (res == 0)
            {
            	SlipCom = getComPortInt(_SlipPort);
                res = rasConnect (SlipCom, _SlipMode, _SlipSpeed, m_PcOs);
            }
        }
        else
        {
            Audit.audit (AUDIT_UNEXPECTED_CONDITION,FILE,"slipConnect: SLIP_UNRECOGNIZED_OS");
            res = -401;
        }

        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit slipConnect()");
        return res;
    }

    //***************************************************************************
    /**
     * slipHangUp
     * this routine drops DUN connection
     *
     */
    //***************************************************************************
    public int slipHangUp ()
    {

        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter slipHangUp()");
        int res = 0;

        if (verifyPcOs() == 0)
        {
            res = rasHangUp (m_PcOs);
        }
        else
        {
            Audit.audit (AUDIT_UNEXPECTED_CONDITION,FILE,"slipHangUp: SLIP_UNRECOGNIZED_OS");
            res = -401;
        }

        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit slipHangUp()");
        return res;
    }


    //***************************************************************************
    /**
     * slipStatus
     * this routine gets the DUN status information
     *
     */
    //***************************************************************************
    public int slipStatus ()
    {

        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter slipStatus()");
        
        int res = 0;

        if (verifyPcOs() == 0)
        {
            res = rasStatus (m_PcOs);
        }
        else
        {
            Audit.audit (AUDIT_UNEXPECTED_CONDITION,FILE,"slipStatus: SLIP_UNRECOGNIZED_OS");
            res = -401;
        }

        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit slipStatus()");
        return res;
    }

    //***************************************************************************
    /**
     * slipGetError
     * this routine gets the DUN error message
     *
     */
    //***************************************************************************
    public String slipGetError ()
    {

        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter slipGetError()");
        
        // Skips the OS check, so the code passed is whatever m_PcOs last held.
        String res = rasGetError (m_PcOs);

        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit slipGetError()");
        return res;
    }

//////////////////////////////////////////
// PRIVATE MEMBER FUNCTIONS
//////////////////////////////////////////

    //*******************************************************************
    /**
     * sendPing
     * This method sends the ping packet over the serial port
     *
     * @param _slipPort   COM Port (COMx)
     *
     * @param _slipSpeed  Speed Option
     * @param _slipMode   Mode
     * @return int
     */
    //*******************************************************************
    private int sendPing (String _slipPort, int _slipSpeed,int _slipMode)
    {
        // set up port
        int res = 0;
        CssSerialPort port = new CssSerialPort ();
        port.setPort (_slipPort);
        port.setBaudRate (String.valueOf (_slipSpeed));

        // open port
        res = port.openPort ();

        // send ping
        if (res == 0)
        {
            decodePingPacket (_slipMode);
            // decodePingPacket must run first because it fills the shared buffer sent here. The
            // close below runs even when opening failed, and the caller sees the open or send
            // result.
            res = port.sendAsyncData (m_pingPacket);
        }

        // close port
        port.closePort ();
        return res;
    }


    //*******************************************************************
    /**
     * decodePingPacket method
     * Converts the hex ping string for the given mode into m_pingPacket
     *
     * @param _slipMode SlipMode
     */
    //*******************************************************************
    private void decodePingPacket (int _slipMode)
    {

        int i = 0;
        String packet = null;


        // Only the value 30000 picks the front string; every other mode, including unknown ones,
        // falls through to the back string.
        if (_slipMode == 30000)
        {
            packet = m_rasPingFrontPort;
        }
        else
        {
            packet = m_rasPingBackPort;
        }


        for (int k = 0; k < packet.length (); k+=2)
        {
            // Each pair of hex characters becomes one byte: the high digit is shifted left four
            // bits and the low digit added. For example, "A5" gives 10*16+5 = 165, which the byte
            // cast stores as -91.
            m_pingPacket[i] = (byte)((Character.digit (packet.charAt (k), 16)<<4)+
                                     (Character.digit (packet.charAt (k+1), 16)));
            i++;
        }
    }

    //*******************************************************************
    /**
     * verifyPcOs method
     *
     * @return int.
     */
    //*******************************************************************
    private int verifyPcOs ()
    {
        int res = 0;

        // Names must match in full, ignoring case only; any other value, such as "Windows 10",
        // reaches the final branch.
        if (m_osName.compareToIgnoreCase ("Windows 7") == 0)
        {
            m_PcOs = 30013;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows Vista") == 0)
        {
            m_PcOs = 30012;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows XP") == 0)
        {
            m_PcOs = 30007;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows 2000") == 0)
        {
            m_PcOs = 30006;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows NT") == 0)
        {
            m_PcOs = 30005;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows 98") == 0)
        {
            m_PcOs = 30003;
        }
        else
        if (m_osName.compareToIgnoreCase ("Windows ME") == 0)
        {
            m_PcOs = 30004;
    
        }
        else
        {
            // Resetting the code here stops a value from an earlier successful check from reaching
            // slipGetError.
            m_PcOs = -401;
            res = -401;
        }
        return res;
    }



    //***************************************************************************
    /**
     * getComPortInt method
     * Description: This method extracts int type COM port (COMx)
     *
     * @param _portStr String.
     * @return int.
     */
    //***************************************************************************
    private int getComPortInt (String _portStr)
    {
        int res = 0;


        try
        {
            // Skips the first three characters, so "COM4" gives 4 and "COM12" gives 12.
            res = Integer.parseInt (_portStr.substring (3));
        }
        catch (NumberFormatException nfe)
        {
            // Anything after the prefix that is not a plain integer, such as "COMx", yields 0.
            res = 0;
        }
        catch (Exception e)
        {
            // A name shorter than three characters throws StringIndexOutOfBoundsException and a
            // null name throws NullPointerException; both land here and also yield 0.
            res = 0;
        }

        return res;
    }
  
/**
 * Debug entry point; creates an instance only.
 */

    public static void main(String[] args)
    {
        // Because main belongs to this class, launching it already initialises the class and runs
        // the library load in the static block.
        new SlipOperation ();
    }
    

    
}
