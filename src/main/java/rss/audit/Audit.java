package rss.audit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import rss.util.RssConstants;

/**
 * The audit trail: each entry goes to the log, at a level that follows its type.
 */
public class Audit implements RssConstants
{
    private static Logger log = Logger.getLogger(Audit.class.getName());

    /**
     * @param type one of the AUDIT_ types of RssConstants
     * @param file the file that writes the entry
     * @param text the entry
     */
    public static void audit(int type, String file, String text)
    {
        // Only unexpected conditions are logged at WARN. Every other type goes to INFO, written as
        // "file: text".
        log.log(type == AUDIT_UNEXPECTED_CONDITION ? Level.WARN : Level.INFO, file + ": " + text);
    }
}
