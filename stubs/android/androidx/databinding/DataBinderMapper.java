// Stand-in for the data binding runtime's DataBinderMapper: turns a layout id and its inflated root into
// the generated binding. The app's mapper is androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
