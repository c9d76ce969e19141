package be.tortemex.tools.jaropener.file;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * <p>This class builds a tree representation of the jar file. The root of 
 *   this tree is the top directory of the jar file.</p>
 * 
 * <p>This builder does NOT create intermediate directory nodes. Every directory
 *   node has its full path displayed.</p>
 */
public class FlatTreeBuilder implements ViewBuilder {
	
	/**
	 * Each directory node has the full directory path included to identify it;
	 *   the file nodes below it show the file name relative to that directory.
	 */
	public JTree buildView(PackageModel packageModel) {
		JTree tree = new JTree();	
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("ROOT");
		
		
		for(String directory : packageModel.getDirectories()) {
			DefaultMutableTreeNode parent;
			// The empty key is the jar's top directory; its files hang directly under the hidden
			// root.
			if (directory.length() == 0) {
				parent = root;
			} else {
				parent = new DefaultMutableTreeNode(directory, true);
				root.add(parent);
			}
			ArrayList<JarEntry> entries = packageModel.getFiles(directory);
			//Use a treeset so the filenames will be sorted
			TreeSet<String> children = new TreeSet<String>();
			for(JarEntry entry : entries) {
				// Strips the directory prefix, e.g. a/b/C.class under a/b/ becomes C.class.
				String name = entry.getName().substring(directory.length());
				children.add(name);
			}
			
			for (String name: children) {
				parent.add(new DefaultMutableTreeNode(name, false));
			}
		}
		
		tree.setModel(new DefaultTreeModel(root));
		tree.setEditable(false);
		// The root is hidden, so each directory shows as a top-level node with its full path.
		tree.setRootVisible(false);
		return tree;
	}

}
