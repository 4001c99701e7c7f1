package com.solravo.adapter;

/**
 * An entry of a SelectAdapter: it remembers whether it is the selected one.
 */
public class SelectAdapterItem {
  private boolean selected = false;

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
