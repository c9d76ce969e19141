/*
 * Prints the selected jar's main manifest attributes as name:value lines, then every non-directory
 * entry name.
 */
package be.tortemex.tools.jaropener;

import be.tortemex.tools.jaropener.view.JarSelectionListener;

public class ConsoleWriter implements JarSelectionListener {

	public void onJarSelection(JarReader reader) {
		System.out.println("*****Manifest*****");
		for (String[] entry : reader.getManifestEntries()) {
			// The ':' char joins as text because entry[0] is a String.
			System.out.println(entry[0] + ':' + entry[1]);
		}
		System.out.println("*****classes*****");
		for (String fileName : reader.getFileNames()) {
			System.out.println(fileName);
		}
	}
}
