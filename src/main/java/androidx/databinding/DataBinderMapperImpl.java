package androidx.databinding;

import android.view.View;

import com.welvivio.myblog.R;
import com.welvivio.myblog.databinding.FragmentNearMeBindingImpl;

/**
 * Maps the app's one data-binding layout to its binding, as the data-binding processor writes it.
 * The root's tag, written into the layout, names the layout version.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_near_me) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_near_me_0".equals(tag)) {
        return new FragmentNearMeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_near_me is invalid. Received: " + tag);
    }
    return null;
  }
}
