// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the registry does not
// serve: the component interface that generated bindings pass around. The app declares no instance binding
// adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
