package be.tortemex.tools.jaropener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * Writes the jars the tests open.
 */
public class TestJars {

	/** The last changed time of every entry. */
	public static final long TIME = 1245067200000L;

	/**
	 * Writes a jar holding top.txt, a/Y.txt and a/b/X.class, each holding its own
	 *   name, after the entries of their directories, then the more entries given;
	 *   with a manifest naming Main-Class a.b.X if asked.
	 */
	public static File write(File file, boolean withManifest, String... more) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		JarOutputStream jar;
		if (withManifest) {
			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "a.b.X");
			jar = new JarOutputStream(out, manifest);
		} else {
			jar = new JarOutputStream(out);
		}
		for (String[] names : new String[][] {{"a/", "a/b/", "a/Y.txt", "a/b/X.class", "top.txt"}, more}) {
			for (String name : names) {
				JarEntry entry = new JarEntry(name);
				entry.setTime(TIME);
				jar.putNextEntry(entry);
				if (!entry.isDirectory()) jar.write(name.getBytes("UTF-8"));
				jar.closeEntry();
			}
		}
		jar.close();
		return file;
	}
}
