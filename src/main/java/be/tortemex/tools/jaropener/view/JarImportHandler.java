/*
 * Accepts drag-and-drop transfers that carry a file list and passes that list to the component the
 * drop landed on, which is cast to JarCatcher. importData calls canImport again as its guard, so a
 * transfer without the file-list flavor is refused before any data is read.
 */
package be.tortemex.tools.jaropener.view;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * Accepts drops of file lists and hands the dropped files to the
 *   {@link JarCatcher} they were dropped on.
 */
public class JarImportHandler extends TransferHandler {

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            List<File> files = (List<File>) support.getTransferable()
                    .getTransferData(DataFlavor.javaFileListFlavor);
            ((JarCatcher) support.getComponent()).dropFiles(files);
            return true;
        } catch (UnsupportedFlavorException e) {
            // A transfer that cannot deliver the file list prints its stack trace and falls
            // through to return false.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
