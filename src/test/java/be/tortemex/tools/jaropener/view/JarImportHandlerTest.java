/*
 * Drives the TransferHandler that a JarCatcher installs, using hand-made TransferSupport objects
 * instead of a real drag. One test drops a list whose first file does not exist and whose second
 * is a real jar, and expects listeners to hear only the real jar. The other expects a plain text
 * transfer to be refused by both canImport and importData.
 */
package be.tortemex.tools.jaropener.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import be.tortemex.tools.jaropener.JarReader;
import be.tortemex.tools.jaropener.TestJars;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.TransferHandler;
import javax.swing.TransferHandler.TransferSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarImportHandlerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JarReader reader = new JarReader();

    private JarCatcher catcher = new JarCatcher(reader);

    /**
     * Field initialisers run in order, so the catcher already exists when its handler is fetched.
     */
    private TransferHandler handler = catcher.getTransferHandler();

    @Test
    public void dropOpensTheFirstFileThatReadsAsAJar() throws Exception {
        // missing.jar is only a path in the temporary folder and is never written to disk.
        final List<File> files = Arrays.asList(new File(folder.getRoot(), "missing.jar"),
                TestJars.write(folder.newFile("dropped.jar"), true));
        final List<String> names = new ArrayList<String>();
        reader.addJarSelectionListener(new JarSelectionListener() {
            public void onJarSelection(JarReader jarReader) {
                names.add(jarReader.getJarName());
            }
        });
        // Minimal transferable that offers only the file-list flavor and returns the same list
        // whatever flavor is asked for.
        Transferable fileList = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return files;
            }
        };

        // The return value is not checked; the outcome is judged by which jar names the listener
        // recorded.
        handler.importData(new TransferSupport(catcher, fileList));

        assertEquals(Arrays.asList("dropped.jar"), names);
    }

    @Test
    public void dropWithoutFileListIsRefused() {
        // StringSelection offers string flavors but no file list.
        TransferSupport text = new TransferSupport(catcher, new StringSelection("dropped.jar"));
        assertFalse(handler.canImport(text));
        assertFalse(handler.importData(text));
    }
}
