package cn.fenralio.surveyor.model.side;

/**
 * One line of a side-slope section. D is the horizontal distance outward from the slope's start
 * point, H the height above it. Type: 0 hill slope, 1 platform, 2 ditch inner side, 3 ditch
 * bottom, 4 ditch outer side, 5 line taken from a drawing.
 */
public class SideLineElement {
    private final String name;
    private final int type;
    private final double beginD;
    private final double beginH;
    private final double endD;
    private final double endH;

    public SideLineElement(String name, int type, double beginD, double beginH, double endD, double endH) {
        this.name = name;
        this.type = type;
        this.beginD = beginD;
        this.beginH = beginH;
        this.endD = endD;
        this.endH = endH;
    }

    public String getName() { return name; }
    public int getType() { return type; }
    public double getBeginD() { return beginD; }
    public double getBeginH() { return beginH; }
    public double getEndD() { return endD; }
    public double getEndH() { return endH; }
}
