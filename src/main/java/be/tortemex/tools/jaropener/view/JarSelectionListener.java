/*
 * Callback through which a JarReader tells its views that a jar was selected.
 */
package be.tortemex.tools.jaropener.view;

import be.tortemex.tools.jaropener.JarReader;

public interface JarSelectionListener {

    public void onJarSelection(JarReader jarReader);

}
