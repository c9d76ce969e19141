package be.tortemex.tools.jaropener.file;

import java.awt.Component;

/**
 * This interface can function as a TreeBuilder or a JPanelBuilder. It can
 *   be used to create a {@link Component} out of a {@link PackageModel}.
 */
public interface ViewBuilder {
	/**
	 * Builds a new component on each call from the given model.
	 */
	public Component buildView(PackageModel packageModel);
}
