/*
 * Decides for an item id whether it may be listed and whether it is selected.
 */
package com.solravo.ui.functionconfig;

public interface IFilter {
    boolean isValidate(int id);

    boolean isSelected(int id);

}
