/*
 * Presents a manifest Attributes map as a two-column Swing table, copying each entry into one row
 * when built, with the name in column 0 and the value in column 1. Only the value column reports
 * itself editable, and getAttributes returns the map passed in.
 */
package be.tortemex.tools.jaropener.manifest;

import java.util.Map;
import java.util.jar.Attributes;

import javax.swing.table.DefaultTableModel;

public class ManifestTableModel extends DefaultTableModel {

    private final String columnNames[] = {"name", "value"};

    private Attributes attributes;

    public ManifestTableModel(Attributes attributes) {
        // Sizing the model to one row per attribute first lets the loop fill rows by index, so a
        // map with 3 entries fills rows 0 to 2.
        super(attributes.size(), 2);
        this.attributes = attributes;
        int i = 0;
        for(Map.Entry<Object, Object> e : attributes.entrySet()) {
            setValueAt(e.getKey(), i, 0);
            setValueAt(e.getValue(), i, 1);
            ++i;
        }
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        /*can't edit key column*/
        if(column == 1)
            return true;
        else
            return false;
    }

    public Attributes getAttributes() {
        return attributes;
    }

}
