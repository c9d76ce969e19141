/*
 * Chooser filter that lists directories, so users can browse, and files whose path ends in
 * lowercase ".jar".
 */
package be.tortemex.tools.jaropener.view.menu;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class JarFileFilter extends FileFilter {

    @Override
    public String getDescription() {
        return "jar files";
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory() || file.getPath().endsWith(".jar")) {
            return true;
        }
        return false;
    }
}
