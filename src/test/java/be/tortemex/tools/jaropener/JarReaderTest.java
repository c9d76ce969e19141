/*
 * Checks that a jar without a manifest still reaches each registered listener in order. A
 * ManifestView is registered first and a recording listener second, so the recording listener only
 * runs if the manifest view copes with the missing manifest.
 */
package be.tortemex.tools.jaropener;

import static org.junit.Assert.assertEquals;

import be.tortemex.tools.jaropener.manifest.ManifestView;
import be.tortemex.tools.jaropener.view.JarSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void jarWithoutManifestStillReachesEveryListener() throws Exception {
		JarReader reader = new JarReader();
		reader.addJarSelectionListener(new ManifestView());
		final List<String> names = new ArrayList<String>();
		reader.addJarSelectionListener(new JarSelectionListener() {
			public void onJarSelection(JarReader jarReader) {
				names.add(jarReader.getJarName() + " " + jarReader.getManifestAttributes().size());
			}
		});
		reader.setJarFile(new JarFile(TestJars.write(folder.newFile("nomf.jar"), false)));
		// Passing false to TestJars writes no manifest, so the attribute count is 0. The single
		// entry shows the recorder ran exactly once.
		assertEquals(Arrays.asList("nomf.jar 0"), names);
	}
}
