package app.fab;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** The FAB's shape layer: always stateful, so its tint follows the button's state. */
public final class FabShapeDrawable extends MaterialShapeDrawable {
    public FabShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
