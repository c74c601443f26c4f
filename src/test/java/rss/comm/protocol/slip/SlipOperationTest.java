/*
 * Checks SlipOperation end to end over a pseudo-terminal pair from socat: the code under test
 * writes to one end, and the test reads the far end to compare bytes. Each SlipOperation is built
 * while os.name is set to a chosen value, which selects between the working path and a refusal
 * with -401. Audit entries are caught on the root logger for each test, and main is run in child
 * JVMs to see how it ends.
 */
package rss.comm.protocol.slip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import rss.util.RssErrorCodes;

/**
 * Runs the link through the SlipDriver stand-in, made under a Windows os.name, and a socat pty
 * pair standing in for the serial line.
 */
public class SlipOperationTest {

    /** The front-port and back-port pings as they go out: a leading C0 and a 60-byte IP packet. */
    private static final String FRONT_PING = "C04500003C2CD6000080018BE3C1000005C10000020800445C050004006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869";
    private static final String BACK_PING = "C04500003C059100008001B32AC1000004C10000010800415C030009006162636465666768696A6B6C6D6E6F7071727374757677616263646566676869";

    private static Process socat;
    private static String port, farEnd;

    private final StringWriter auditTrail = new StringWriter();
    /**
     * The layout prints the level and then the message, so an entry reads like "INFO
     * SlipOperation: Enter slipConnect()".
     */
    private final WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), auditTrail);

    @BeforeClass
    public static void startLine() throws Exception {
        File dir = Files.createTempDirectory("slip").toFile();
        port = dir + "/port";
        farEnd = dir + "/far";
        // Raw mode without echo passes bytes through unchanged, so what is written to port comes
        // out at farEnd exactly.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + farEnd).start();
        // socat makes the links after it starts; this waits at most 100 × 50 ms, five seconds, for
        // both to exist.
        for (int i = 0; i < 100 && !(new File(port).exists() && new File(farEnd).exists()); i++) Thread.sleep(50);
    }

    @AfterClass
    public static void stopLine() {
        socat.destroy();
    }

    @Before
    public void setUp() {
        // Attached to the root logger so that entries from Audit's own logger reach it too.
        Logger.getRootLogger().addAppender(appender);
    }

    @After
    public void tearDown() {
        Logger.getRootLogger().removeAppender(appender);
        // Hangs up so that no connection outlasts the test; the result is not checked, since the
        // test may already have hung up.
        slipOn("Windows 7").slipHangUp();
    }

    /** A SlipOperation made under the given os.name; the serial library keeps the real one. */
    private static SlipOperation slipOn(String osName) {
        String realOsName = System.getProperty("os.name");
        System.setProperty("os.name", osName);
        try {
            return new SlipOperation();
        } finally {
            // Restored in finally, so the real name is back even if the constructor throws.
            System.setProperty("os.name", realOsName);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        // For a Byte, %X adds 256 to a negative value, so the byte -64 prints as C0 rather than
        // with a sign.
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    /**
     * readFully blocks until 61 bytes arrive; the timeout turns a missing ping into a failure
     * instead of a hang.
     */
    @Test(timeout = 20000)
    public void connectSendsThePingOfTheModeThenConnects() throws Exception {
        SlipOperation slip = slipOn("Windows 7");
        try (DataInputStream far = new DataInputStream(new FileInputStream(farEnd))) {
            for (int mode : new int[] { 30000, 30001 }) {
                assertEquals(0, slip.slipConnect(port, 9600, mode));
                byte[] ping = new byte[61];
                far.readFully(ping);
                assertEquals(mode == 30000 ? FRONT_PING : BACK_PING, hex(ping));
                assertEquals(1, slip.slipStatus());
                // Hanging up between the modes lets the second connect go through instead of being
                // refused as already up.
                assertEquals(0, slip.slipHangUp());
            }
        }
        assertEquals(0, slip.slipStatus());
        assertTrue(auditTrail.toString().contains("INFO SlipOperation: Enter slipConnect()"));
        assertTrue(auditTrail.toString().contains("INFO SlipOperation: Exit slipHangUp()"));
    }

    @Test
    public void driverReportsTheStateOfTheConnection() {
        SlipOperation slip = slipOn("Windows 7");
        assertEquals(0, slip.slipConnectMdm("COM4", 9600, "5551234", 30000));
        assertEquals(1, slip.slipStatus());
        // A second connect while one is up fails and sets the text that slipGetError returns; a
        // second hang-up does the same.
        assertTrue(slip.slipConnectMdm("COM4", 9600, "5551234", 30000) != 0);
        assertEquals("A connection is already up", slip.slipGetError());
        assertEquals(0, slip.slipHangUp());
        assertTrue(slip.slipHangUp() != 0);
        assertEquals("No connection to hang up", slip.slipGetError());
        assertTrue(slip.slipConnectMdm("COM4", 9600, "", 30000) != 0);
        assertEquals("No phone number to dial", slip.slipGetError());
        assertEquals(0, slip.slipStatus());
    }

    @Test
    public void portThatWontOpenReturnsItsErrorWithoutConnecting() {
        SlipOperation slip = slipOn("Windows 7");
        // A path with nothing behind it keeps the port from opening; the open error comes back
        // unchanged and the status stays 0.
        assertEquals(RssErrorCodes.SERIAL_PORT_OPEN_ERROR, slip.slipConnect(port + "-missing", 9600, 30000));
        assertEquals(0, slip.slipStatus());
    }

    @Test
    public void unrecognisedOsIsRefusedAndAudited() {
        SlipOperation slip = slipOn("Linux");
        // Each call gives -401 and leaves a WARN entry naming the method.
        assertEquals(-401, slip.slipConnect(port, 9600, 30000));
        assertEquals(-401, slip.slipConnectMdm(port, 9600, "5551234", 30000));
        assertEquals(-401, slip.slipHangUp());
        assertEquals(-401, slip.slipStatus());
        for (String method : new String[] { "slipConnect", "slipConnectMdm", "slipHangUp", "slipStatus" }) {
            assertTrue(auditTrail.toString().contains("WARN SlipOperation: " + method + ": SLIP_UNRECOGNIZED_OS"));
        }
    }

    @Test
    public void mainLoadsTheDriverOrShowsTheError() throws Exception {
        assertEquals(0, debugStart(System.getProperty("java.library.path")).waitFor());
        Process withoutDriver = debugStart("/nonexistent");
        // Reading stderr to its end waits for the child to close it; a headless JVM throws
        // HeadlessException where the error dialog would show, and the child then exits with 1.
        assertTrue(new String(withoutDriver.getErrorStream().readAllBytes()).contains("HeadlessException"));
        assertEquals(1, withoutDriver.waitFor());
    }

    /** SlipOperation.main in a headless JVM, where the error dialog throws instead of showing. */
    private static Process debugStart(String libraryPath) throws Exception {
        // Uses the same Java home and classpath as the test, so the child runs this build of the
        // code.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-Djava.library.path=" + libraryPath, "-cp", System.getProperty("java.class.path"),
                SlipOperation.class.getName()).start();
    }
}
