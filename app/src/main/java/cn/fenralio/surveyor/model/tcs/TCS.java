/*
 * A named tunnel cross-section that owns its outline element list. Its id is fixed after
 * construction, while name and default middle offset can change.
 */
package cn.fenralio.surveyor.model.tcs;

/**
 * A tunnel cross-section: its outline elements and the default offset of its centre off the
 * middle line.
 */
public class TCS {
    /**
     * The no-argument constructor leaves id and name empty and the offset at 0.
     */
    private String id = "";
    private String name = "";
    private double defaultMiddleOffset;
    /**
     * Made once per section and handed out by getTCSElementList, so elements are added to it in
     * place.
     */
    private final TcsElementArray tcsElementList = new TcsElementArray();

    public TCS() {
    }

    public TCS(String id, String name, double defaultMiddleOffset) {
        this.id = id;
        this.name = name;
        this.defaultMiddleOffset = defaultMiddleOffset;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getDefaultMiddleOffset() { return defaultMiddleOffset; }
    public void setDefaultMiddleOffset(double defaultMiddleOffset) { this.defaultMiddleOffset = defaultMiddleOffset; }
    public TcsElementArray getTCSElementList() { return tcsElementList; }
}
