/*
 * Menu action that opens a file chooser over the frame, limited by JarFileFilter, and hands the
 * chosen file, opened as a JarFile, to the shared JarReader.
 */
package be.tortemex.tools.jaropener.view.menu;

import be.tortemex.tools.jaropener.JarReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.jar.JarFile;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class FileSelector implements ActionListener {

    private JarReader jarReader;

    private JFrame frame;

    /**
     * One chooser is kept per selector, so it reopens in the folder last used.
     */
    private JFileChooser fileChooser = new JFileChooser();

    public FileSelector(JFrame frame, JarReader jarReader) {
        this.jarReader = jarReader;
        this.frame     = frame;

        fileChooser.setFileFilter(new JarFileFilter());
    }

    public void actionPerformed(ActionEvent event) {

        int returnVal = fileChooser.showOpenDialog(frame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            try {
                jarReader.setJarFile(new JarFile(fileChooser.getSelectedFile()));
            } catch (IOException e) {
                // A file that cannot be opened is only logged; the reader is not called.
                e.printStackTrace();
            }
        }
    }
}
