package cn.fenralio.surveyor.model.side;

/**
 * How a measured point must move to reach a side slope: rightLeftMove positive to the right,
 * upDownMove positive up, backBreak its distance off the slope surface. A move is invalid where
 * the slope does not reach the point's offset or height.
 */
public class ScsCalResult {
    private final double rightLeftMove;
    private final boolean rightLeftMoveValid;
    private final double upDownMove;
    private final boolean upDownMoveValid;
    private final double backBreak;
    private final boolean backBreakValid;

    public ScsCalResult(double rightLeftMove, boolean rightLeftMoveValid, double upDownMove, boolean upDownMoveValid,
                        double backBreak, boolean backBreakValid) {
        this.rightLeftMove = rightLeftMove;
        this.rightLeftMoveValid = rightLeftMoveValid;
        this.upDownMove = upDownMove;
        this.upDownMoveValid = upDownMoveValid;
        this.backBreak = backBreak;
        this.backBreakValid = backBreakValid;
    }

    public double getRightLeftMove() { return rightLeftMove; }
    public boolean isRightLeftMoveValid() { return rightLeftMoveValid; }
    public double getUpDownMove() { return upDownMove; }
    public boolean isUpDownMoveValid() { return upDownMoveValid; }
    public double getBackBreak() { return backBreak; }
    public boolean isBackBreakValid() { return backBreakValid; }
}
