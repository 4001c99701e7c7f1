package cn.fenralio.surveyor.model.side;

/**
 * A side-slope section: a fill (embankment) or cut section whose lines start at the roadbed edge
 * moved sideBeginDOffset outward and sideBeginHOffset up.
 */
public class SCS {
    private final String name;
    private final boolean fill;
    private final double sideBeginDOffset;
    private final double sideBeginHOffset;
    private final SideLineElementArray sideLineElements = new SideLineElementArray();

    public SCS(String name, boolean fill, double sideBeginDOffset, double sideBeginHOffset) {
        this.name = name;
        this.fill = fill;
        this.sideBeginDOffset = sideBeginDOffset;
        this.sideBeginHOffset = sideBeginHOffset;
    }

    public String getName() { return name; }
    public boolean isFill() { return fill; }
    public double getSideBeginDOffset() { return sideBeginDOffset; }
    public double getSideBeginHOffset() { return sideBeginHOffset; }
    public SideLineElementArray getSideLineElements() { return sideLineElements; }
}
