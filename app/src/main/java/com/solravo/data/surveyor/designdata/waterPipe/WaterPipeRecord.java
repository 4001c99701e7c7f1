package com.solravo.data.surveyor.designdata.waterPipe;

/**
 * A water pipe: its name, its path and its cross-sections as text.
 */
public class WaterPipeRecord {

  public String name;
  public String waterPipePath;
  public String waterPipeTcs;
  public String waterPipeTcsMatching;
}
