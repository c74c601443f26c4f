package rss.util;

/**
 * Constants shared by the program: the types of audit entries.
 */
public interface RssConstants
{
    int AUDIT_APP_ENTER_METHOD = 1;
    int AUDIT_APP_EXIT_METHOD = 2;
    /**
     * The only type Audit logs at WARN.
     */
    int AUDIT_UNEXPECTED_CONDITION = 3;
}
