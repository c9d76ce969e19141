package be.tortemex.tools.jaropener;

import be.tortemex.tools.jaropener.file.PackageModel;
import be.tortemex.tools.jaropener.view.JarSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * A JarReader reads manifest entries and jar file entries from a {@link JarFile}.
 */
public class JarReader {
	
	/**
	 * Notified in the order added on every setJarFile call; a listener added twice is notified
	 * twice.
	 */
	private List<JarSelectionListener> jarSelectionListeners;
	private JarFile jar;
	
	public JarReader() {
		jarSelectionListeners = new ArrayList<JarSelectionListener>();
		jar = null;
	}

	/**
	 * Add a JarSelectionListener. Every listener is notified when the jar file
	 *   changes.
	 * @param listener the listener that must be notified when the jar file changes
	 */
	public void addJarSelectionListener(JarSelectionListener listener) {
		jarSelectionListeners.add(listener);		
	}
	
	/**
	 * Listeners are notified while the jar is open and it is closed right after, so any reading
	 * must happen inside onJarSelection.
	 */
	public void setJarFile(JarFile value) throws IOException{
		jar = value;
		
		for(JarSelectionListener l: jarSelectionListeners){
			l.onJarSelection(this);
		}		
		jar.close();
	}

	/**
	 * Falls back to an empty Attributes set when the jar has no manifest or
	 *   the manifest cannot be read.
	 */
	public Attributes getManifestAttributes() {
		try {
			Manifest manifest = jar.getManifest();
			if (manifest != null) return manifest.getMainAttributes();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new Attributes();
	}
	
	
	/**
	 * Returns a two-dimensional array containing the manifest entry-value pairs. Returns
	 *   an empty array if there is no jar file or the jar file has no manifest.
	 * @return the manifest entry-value pairs
	 */
	public String[][] getManifestEntries() {
		if (jar == null) return new String[0][0];
		Manifest manifest = null;
		try {
			manifest = jar.getManifest();
		} catch (IOException e) {
			e.printStackTrace();
			return new String[0][0];
		}
		
		if (manifest == null) 
			return new String[0][0];
		
		Attributes attributes = manifest.getMainAttributes();
		// One row per main attribute, holding name then value; e.g. three attributes give a 3x2
		// array.
		String[][] attarray = new String[attributes.size()][2];
		int index = 0;
		for (Map.Entry<Object,Object> entry: attributes.entrySet()) {
			attarray[index][0] = entry.getKey().toString();
			attarray[index][1] = entry.getValue().toString();
			index++;
		}
		
		return attarray;
	}
	
	/**
	 * Returns a list of the file names in the jar file.
	 * @return  A list of the file names in the jar file
	 */
	public List<String> getFileNames() {
		if (jar == null) return new ArrayList<String>();
		ArrayList<String> fileNames = new ArrayList<String>();
		
		Enumeration<JarEntry> entries = jar.entries();
		while(entries.hasMoreElements()) {
			JarEntry e = entries.nextElement();
			// Directory entries are skipped, so the list holds only file paths such as
			// a/b/C.class.
			if (!e.isDirectory()) fileNames.add(e.getName());
		}
		
		return fileNames;
	}

	/**
	 * Determine the structure of the packages. The returned package model
	 *   reflects the contents of the jar file.
	 *   
	 * @return A model of the structure of the packages and files of the jar file.
	 */
	public PackageModel getPackageStructure() {
		// Returns null, not an empty model, when no jar is set.
		if (jar == null) return null;

		Enumeration<JarEntry> entries = jar.entries();

		PackageModel packageModel = new PackageModel();
		
		while (entries.hasMoreElements()) {
			JarEntry e = entries.nextElement();
			// Directory entries register their own key even when empty; files register theirs
			// through addFile.
			if (e.isDirectory()) {
				packageModel.addDirectory(e.getName());
			} else {
				packageModel.addFile(e);
			}
		}
		return packageModel;
	}
	
	public String getJarName(){
		String name = jar.getName();
		// Keeps the part after the last separator, e.g. /tmp/x.jar gives x.jar; with no separator
		// the whole name is kept.
		int ch = System.getProperty("file.separator").charAt(0);
		return name.substring(name.lastIndexOf(ch)+1);
	}
}
