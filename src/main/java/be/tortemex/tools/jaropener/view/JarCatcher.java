/*
 * Panel that receives jar files: it shows an image as the drop area and a NameLabel above it that
 * follows the reader's current jar, and installs a JarImportHandler as its transfer handler.
 * dropFiles tries the given files in order and hands the first one that opens as a JarFile to the
 * shared JarReader.
 */
package be.tortemex.tools.jaropener.view;

import be.tortemex.tools.jaropener.JarReader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JarCatcher extends JPanel {

    private JarReader jarReader;

    private NameLabel nameLabel = new NameLabel();

    private JLabel dragArea = new JLabel();

    private static final Dimension prefSize = new Dimension(200, 150);

    public JarCatcher(JarReader jarReader) {
        super(new BorderLayout());
        this.jarReader = jarReader;

        setMaximumSize(prefSize);
        setMinimumSize(prefSize);

        // The image is looked up relative to this class's package; when it is missing, only a
        // message is printed and the panel has no icon.
        URL imgURL = getClass().getResource("jaropener.jpg");
        if (imgURL != null) {
            dragArea.setIcon(new ImageIcon(imgURL, "drag jar files in here"));
        } else {
            System.err.println("Couldn't find file: jaropener.jpg");
        }

        setTransferHandler(new JarImportHandler());

        jarReader.addJarSelectionListener(nameLabel);

        add(nameLabel, BorderLayout.NORTH);
        add(dragArea, BorderLayout.CENTER);
    }

    public void dropFiles(Collection<File> fileList) {
        // opens the first dropped file that can be read as a jar
        Iterator<File> it = fileList.iterator();
        while(it.hasNext()) {
            try {
                JarFile jarFile = new JarFile(it.next());
                jarReader.setJarFile(jarFile);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
