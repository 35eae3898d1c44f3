// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the component that binding adapters would be taken from. The project passes it through only.
package androidx.databinding;

public interface DataBindingComponent {
}
