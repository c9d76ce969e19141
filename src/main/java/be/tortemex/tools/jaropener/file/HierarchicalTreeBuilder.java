package be.tortemex.tools.jaropener.file;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class builds a tree representation of the jar file. The root of 
 *   this tree is the top directory of the jar file.
 */
public class HierarchicalTreeBuilder implements ViewBuilder {
	
	/**
	 * Length of the directory prefix matched by existing nodes; reset for each directory and
	 * advanced by findParent.
	 */
	private int packageNameLength;

	/**
	 * A tree representation of the jar file. The package hierarchy is used
	 *   to create the nodes of the tree: every package becomes a node in
	 *   the tree. The full filename is split up in its path (contents of parent
	 *   node) and file name (contents of child node).  
	 */
	public Component buildView(PackageModel packageModel) {
		
		JTree tree = new JTree();		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
		
		Set<String> directories = packageModel.getDirectories();
		
		// Directories come sorted, so a path such as a/ is handled before a/b/ and its node exists
		// when a/b/ looks for a parent.
		for (String directory: directories) {
			packageNameLength = 0;
			DefaultMutableTreeNode newNode;			
			if (directory.length() == 0) {
				newNode = root;
			} else {
				DefaultMutableTreeNode parent = findParent(directory, root);
				// The node shows only the unmatched tail, e.g. a/b/ placed under node a/ shows b/.
				newNode = new DefaultMutableTreeNode(directory.substring(packageNameLength), true);
				parent.add(newNode);
			}
			ArrayList<JarEntry> entries = packageModel.getFiles(directory);
			TreeSet<String> children = new TreeSet<String>();
			for (JarEntry entry: entries) {
				// Strips the full directory path, leaving the name relative to this node.
				String name = entry.getName().substring(directory.length());
				children.add(name);
			}
			
			for (String name: children) {
				newNode.add(new DefaultMutableTreeNode(name, false));
			}
		}
		
		tree.setModel(new DefaultTreeModel(root));
		tree.setEditable(false);
		tree.setRootVisible(false);		
		
		return tree;
	}
	
	/**
	 * Determines whether there is a directory subnode of root whose name is a prefix
	 *   of the package name. If so, the length of the package name is increased
	 *   with the length of the found node and the search continues below that
	 *   node with the rest of the package name.
	 * @param directory  The package name to find a node that matches
	 * @param root  The node whose children are searched
	 * @return returns the node in which to store the child nodes 
	 */
	private DefaultMutableTreeNode findParent(String directory, DefaultMutableTreeNode root) {
		// Descends into the first directory child whose name starts the remaining path and returns
		// the deepest node reached; file leaves are passed over.
		Enumeration<DefaultMutableTreeNode> children = root.children();
		while(children.hasMoreElements()) {
			DefaultMutableTreeNode next = children.nextElement();
			String nodeName = next.getUserObject().toString();
			if (next.getAllowsChildren() && directory.startsWith(nodeName)) {
				packageNameLength += nodeName.length();
				// Recurses with the matched prefix removed, e.g. a/b/c/ under a/ continues with
				// b/c/.
				return findParent(directory.substring(nodeName.length()), next);
			} 
		}
		return root;
	}
}
