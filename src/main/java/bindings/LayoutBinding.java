/*
 * Base for the hand-made binding classes. It passes the root to ViewDataBinding with no component
 * and no observed fields. It also tags the root, so DataBindingUtil can later find the binding
 * from the view.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings share: their layouts hold views only, no variables or
 * expressions, so there is nothing to bind or observe.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(View root) {
        // Zero local field ids, since nothing is observed.
        super((DataBindingComponent) null, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable was accepted, and that holds for every id.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
