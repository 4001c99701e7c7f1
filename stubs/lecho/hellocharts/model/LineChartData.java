package lecho.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the patched hellocharts library (no registry serves it): the lines of one chart. */
public class LineChartData {
    private List<Line> lines = new ArrayList<>();

    public LineChartData() {
    }

    public LineChartData(List<Line> lines) {
        setLines(lines);
    }

    public List<Line> getLines() {
        return lines;
    }

    public LineChartData setLines(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<>() : lines;
        return this;
    }
}
