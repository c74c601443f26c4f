package rss.util;

/**
 * Error codes returned by the program's operations; 0 is success.
 */
public interface RssErrorCodes
{
    /**
     * Negative, so never mistaken for success, which is 0.
     */
    int SERIAL_PORT_OPEN_ERROR = -301;
    int SERIAL_PORT_WRITE_ERROR = -302;
}
