// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime
// is not served): the app defines no binding adapters, so the component has nothing in it.
package androidx.databinding;

public interface DataBindingComponent {
}
