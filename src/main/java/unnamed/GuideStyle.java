package unnamed;

/** The withdraw-tier guide tip of GuideComponent, under the name PassTxTaskDialogFragment uses. */
public class GuideStyle extends GuideComponent {
}
