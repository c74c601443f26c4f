package rss.comm.protocol.ascii;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;

import rss.util.RssErrorCodes;

/**
 * A serial port by the system's name (COM4 on Windows, a device path elsewhere). Each call
 * returns 0 for success, an error code otherwise.
 */
public class CssSerialPort implements RssErrorCodes
{
    private String m_portName;
    private int m_baudRate;
    private SerialPort m_port;
    /** When the bytes written last are out on the line, in milliseconds. */
    private long m_sentBy;

    public void setPort(String _portName)
    {
        m_portName = _portName;
    }

    public void setBaudRate(String _baudRate)
    {
        // Throws NumberFormatException on text that is not a whole number. The rate must be
        // positive before sendAsyncData divides by it.
        m_baudRate = Integer.parseInt(_baudRate);
    }

    public int openPort()
    {
        try
        {
            m_port = SerialPort.getCommPort(m_portName);
        }
        catch (SerialPortInvalidPortException e)
        {
            return SERIAL_PORT_OPEN_ERROR;
        }
        m_port.setBaudRate(m_baudRate);
        if (!m_port.openPort())
        {
            // Null marks the port as not open, so closePort skips it.
            m_port = null;
            return SERIAL_PORT_OPEN_ERROR;
        }
        return 0;
    }

    /**
     * Needs an open port. For example, 61 bytes at 9600 baud give 610000 / 9600 = 63 ms after
     * integer division, and the added 1 ms covers the fraction cut off.
     */
    public int sendAsyncData(byte[] _data)
    {
        // A byte takes ten bits on the line.
        m_sentBy = System.currentTimeMillis() + _data.length * 10000L / m_baudRate + 1;
        return m_port.writeBytes(_data, _data.length) == _data.length ? 0 : SERIAL_PORT_WRITE_ERROR;
    }

    /**
     * Closes the port; harmless when it did not open. Closing discards what the line has not
     * sent yet, so it first waits until the bytes written are out.
     */
    public void closePort()
    {
        if (m_port != null)
        {
            try
            {
                Thread.sleep(Math.max(0, m_sentBy - System.currentTimeMillis()));
            }
            catch (InterruptedException e)
            {
                // Keeps the interrupt flag and closes anyway, possibly before the last bytes are
                // out.
                Thread.currentThread().interrupt();
            }
            m_port.closePort();
            m_port = null;
        }
    }
}
