package unnamed;

/** A chart view with a content area. */
public interface ContentRectProvider {
}
