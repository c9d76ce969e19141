package be.tortemex.tools.jaropener.file;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;

/**
 * This class is a structured way to store the package structure of a jar
 *   file. Each directory of the jar file is stored as a key. A {@link JarEntry}
 *   refering to a file in the corresponding directory, is stored as a value.
 */
public class PackageModel {

	private final String DIR_SEPARATOR = "/";
	/**
	 * Sorted keys give a stable directory order, with the top directory as the empty string first.
	 */
	private TreeMap<String, ArrayList<JarEntry>> sortedMap;
	
	public PackageModel() {
		sortedMap = new TreeMap<String, ArrayList<JarEntry>>();
	}
	
	/**
	 * Add a file to the package model. If no directory entries
	 *   were added before this file, the directory will be added
	 *   to the collection.
	 *   
	 * @param entry  the file to add
	 */
	public void addFile(JarEntry entry) {
		if (entry == null) return;
		String name = entry.getName();
		// The directory keeps its trailing slash; e.g. a/b/C.class gives a/b/, a top-level file
		// gives the empty string.
		int i = name.lastIndexOf(DIR_SEPARATOR)+1;
		String dir = name.substring(0, i);
		// Makes sure the list exists before the add below.
		addDirectory(dir);
		sortedMap.get(dir).add(entry);
	}
	
	/**
	 * Add a directory entry to the package structure. 
	 * @param name the name of the directory
	 */
	public void addDirectory(String name) {
		if (name == null) return;
		// Existing keys keep their list, so adding a directory twice does not drop its files.
		if (sortedMap.get(name) == null) {
			sortedMap.put(name, new ArrayList<JarEntry>());
		}
	}

	Set<String> getDirectories() {
		// Live key view of the map, in sorted order.
		return sortedMap.keySet();
	}

	/**
	 * Return the list of all {@link JarEntry} objects in the given directory,
	 *   or null if the directory is unknown. The returned list is the one
	 *   stored in this model.
	 * @param directory the name of the directory from which to read
	 * @return  a list with all jar entries
	 */
	ArrayList<JarEntry> getFiles(String directory) {
		return sortedMap.get(directory);
	}
}
