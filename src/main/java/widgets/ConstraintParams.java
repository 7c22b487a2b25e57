package widgets;

import androidx.constraintlayout.solver.widgets.Barrier;

/** The solver's barrier widget, with the margin that constraint.attr.BarrierHelper keeps for it. */
public class ConstraintParams extends Barrier {
    public int margin;
}
