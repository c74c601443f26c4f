package rss.gui.shell;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.apache.log4j.Logger;

public class SplashScreen extends JFrame {

    private static Logger log = Logger.getLogger(SplashScreen.class.getName());

    /**
     * This bar keeps its default model, so values given to setProgress are held within 0 to 100.
     */
    private JProgressBar m_progressBar = new JProgressBar();
    private JPanel m_southPanel = new JPanel();
    /**
     * The button starts disabled in init and is enabled only in enableClose.
     */
    private JButton m_continueButton = new JButton("Continue");

    /**
     * Height of the south band. The frame height in init is 331 plus this, which gives 386 pixels.
     */
    private final int SOUTHPANEL_HEIGHT = 55;
    private final int PROGRESS_BAR_WIDTH = 400;
    private final String TITLE = "Radio Service Software";
    private final String COPYRIGHTS = "(c) Copyright Example Radio Company (2011) All Rights Reserved.";
    /**
     * Create the splash screen.
     */
    public SplashScreen() {
        init();
    }

    /**
     * @param value Sets the value of the progress bar.
     */
    public void setProgress(int value) {
        m_progressBar.setValue(value);
    }

    /**
     * Call this method when the splash screen can be closed, ie when
     * the application has completely loaded. This enables the continue
     * button, which closes the splash screen and shows the main window.
     */
    public void enableClose() {
        // Both listeners do the same two steps in the same order: close this frame, then ask the
        // RssMain singleton to show.
        m_continueButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SplashScreen.this.dispose();
                RssMain.getInstance().show();
            }
        });
        m_continueButton.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                SplashScreen.this.dispose();
                RssMain.getInstance().show();
            }
        });
        m_continueButton.setEnabled(true);
        // Focus moves to the button so that its key listener gets key presses without a click
        // first.
        m_continueButton.requestFocus();  
    }

    /**
     * Initialize the form.
     */
    private void init() {
        setTitle(TITLE);
        URL logo = SplashScreen.class.getResource("/images/winrss_logo_32x32.png");
        if (logo != null) {
            ImageIcon icon = new ImageIcon(logo);
            setIconImage(icon.getImage());
        }
        MediaTracker tracker = new MediaTracker(this);
        URL resource = getClass().getResource("/images/rss_splash_screen.png");
        JComponent background = null;
        JLabel label, copyrightLabel;
        if(resource != null) {
            try {
                Image image = Toolkit.getDefaultToolkit().getImage(resource);
                // waitForID blocks until the image has loaded, so the image is ready before the
                // panel that paints it is built. An interrupt is only logged at debug level, and
                // construction goes on with whatever has loaded.
                tracker.addImage(image, 0);
                try {
                    tracker.waitForID(0);
                } catch (InterruptedException e) {
                    if(log.isDebugEnabled()) log.debug("Cannot track image load.", e);
                }
                // The background panel has no layout manager, so each label below is placed with
                // explicit bounds measured from the panel's insets.
                background = new SplashScreenBackground(image);
                Insets inset = background.getInsets();
                label = new JLabel(" Version: R14.10.00");
                Font boldFont = label.getFont().deriveFont(Font.BOLD, 12);
                label.setForeground(Color.WHITE);
                label.setFont(boldFont);
                Dimension size = label.getPreferredSize();
                label.setBounds(inset.left + 5, inset.top + 240, size.width, size.height);
                background.add(label);

                label = new JLabel(" Part Number: RVN5002");
                boldFont = label.getFont().deriveFont(Font.BOLD, 12);
                label.setForeground(Color.WHITE);
                label.setFont(boldFont);
                size = label.getPreferredSize();
                label.setBounds(inset.left + 5, inset.top + 280, size.width, size.height);                
                background.add(label);

                copyrightLabel = new JLabel(COPYRIGHTS);
                copyrightLabel.setForeground(Color.WHITE);
                copyrightLabel.setFont(copyrightLabel.getFont().deriveFont((float)12));
                size = copyrightLabel.getPreferredSize();
                copyrightLabel.setBounds(((516 - size.width) / 2), inset.top + 315, size.width, size.height); 
                background.add(copyrightLabel);
            } catch (Exception e) {
                background = new JLabel("Win RSS");
                log.fatal("Error constructing the splash panel, image: [/images/rss_splash_screen.png].", e);
            }
        }else{
            background = new JLabel("Win RSS");
            log.fatal("Unable to find the image [/images/rss_splash_screen.png].");
        }
        // Setup the controls.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(background, BorderLayout.CENTER);
        m_progressBar.setPreferredSize(new Dimension(PROGRESS_BAR_WIDTH, (int) m_progressBar.getPreferredSize().getHeight()));
        // The band takes the content pane's preferred width at this point, and that width already
        // includes the background added above.
        m_southPanel.setPreferredSize(new Dimension((int) getContentPane().getPreferredSize().getWidth(), SOUTHPANEL_HEIGHT));
        m_southPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 1.0f;
        c.weighty = 1.0f;
        c.insets = new Insets(1, 1, 1, 1);
        m_southPanel.add(m_progressBar, c);
        // Row 1 puts the button directly under the progress bar.
        c.gridy = 1;
        m_southPanel.add(m_continueButton, c);
        m_southPanel.setBackground(new Color(64, 0, 255));
        m_continueButton.setEnabled(false);
        getContentPane().add(m_southPanel, BorderLayout.SOUTH);
        // Decorations must be removed before the frame becomes displayable, so this call comes
        // before sizing and showing.
        setUndecorated(true);
        int width = 516;
        int height = 331 + (int) m_southPanel.getPreferredSize().getHeight();
        setSize(width, height);
        setLocationRelativeTo(null);
    }

    /**
     * Draws the splash screen image and the text on top of the background.
     */
    public class SplashScreenBackground extends JPanel {

        private Image image;

        public SplashScreenBackground(Image image) {
            this.image = image;
            // The panel is not opaque, so the superclass paint does not fill the background over
            // the image drawn just before it.
            setOpaque(false);
            setLayout(null);
        }

        @Override
        public void paintComponent(Graphics g) {
            // Paint the image at the top left corner, behind the labels
            g.drawImage(image, 0, 0, this);
            super.paintComponent(g);
        }
    }
}
